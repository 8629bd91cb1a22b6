// Stand-in for the maker's WeChat Pay helper: no billing here, so every payment answers not paid
// (PayCallBack.PAY_FAILED) on the main thread.
package aohuan.com.payment.weixin.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import aohuan.com.payment.zhifubao.PayCallBack;

public final class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    private PayUtils() {
    }

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void startWxPay(Activity activity, final PayCallBack callBack, String prepayId, String sign,
                           String timestamp, String nonceStr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.payCallBack(PayCallBack.PAY_FAILED);
            }
        });
    }
}
