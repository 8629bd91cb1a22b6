// Stand-in for the maker's Alipay client: no billing here, so every payment answers not paid
// (PayCallBack.PAY_FAILED) on the main thread.
package aohuan.com.payment.zhifubao;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ALPayClass {
    private static final ALPayClass INSTANCE = new ALPayClass();

    private ALPayClass() {
    }

    public static ALPayClass getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, final PayCallBack callBack, String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.payCallBack(PayCallBack.PAY_FAILED);
            }
        });
    }
}
