/*
 * Recharges the account balance through one of two payment channels. A ClassEvenBean posted on the
 * default EventBus sets payType and updates the channel row. Tapping confirm posts the amount with
 * payType: "1" takes the WeChat route and any other value takes the Alipay route. Both routes
 * store the returned recharge id in pay_id and hand the server data to the payment SDK, which
 * reports back through payCallBack. On success the activity posts pay_id to a confirmation
 * endpoint, closes the balance screen and opens the success screen.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;
import aohuan.com.payment.weixin.pay.PayUtils;
import aohuan.com.payment.zhifubao.ALPayClass;
import aohuan.com.payment.zhifubao.PayCallBack;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.alichongPayBean;
import com.velrerio.woqukaiche.my.bean.chongPayBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_chong_zhi)
public class ChongZhiActivity extends BaseActivity implements PayCallBack {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_bank_img)
    ImageView mBankImg;
    @InjectView(R.id.m_bank_num)
    TextView mBankNum;
    @InjectView(R.id.m_bank_right)
    ImageView mBankRight;
    @InjectView(R.id.m_select_bank)
    LinearLayout mSelectBank;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_chongzhi)
    LinearLayout mChongzhi;

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so channel choices made while the style
        // screen is on top still reach this activity. The bus drops its reference once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        title.setText("充值");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.m_return, R.id.m_select_bank, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_select_bank:
                mIntent = new Intent(this, ChongZhiStyleActivity.class);
                // The current payType goes out as the "type" extra.
                mIntent.putExtra("type", payType);
                startActivity(mIntent);
                break;
            case R.id.m_queding:
                WHelperUtil.getButton(this, mQueding);
                // Only an empty or whitespace-only amount is rejected here; any other trimmed text
                // is sent to the server unchecked.
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请输入充值金额");
                    return;
                }
                // payType starts as "1", so the WeChat route is used when no channel has been
                // chosen.
                if (payType.equals("1")) {
                    weChatPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    /**
     * On code "200" with data, the prepay id, sign, timestamp (turned into a String by
     * concatenation) and nonce go to startWxPay, with this activity as the callback. A non-"200"
     * code shows the server message instead.
     */
    private void weChatPay() {
        AsyHttpClicenUtils httpUtils = AsyHttpClicenUtils.getNewInstance(mChongzhi);
        httpUtils.asyHttpClicenUtils(this, chongPayBean.class, mChongzhi, false, new IUpdateUI<chongPayBean>() {
            @Override
            public void update(chongPayBean selectOrderListBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!selectOrderListBean.getCode().equals("200")) {
                    AhTost.toast(ChongZhiActivity.this, selectOrderListBean.getMsg());
                    return;
                }
                if (selectOrderListBean.getData() != null) {
                    pay_id = selectOrderListBean.getData().getRecharge_id();
                    PayUtils.getInstance().startWxPay(ChongZhiActivity.this, ChongZhiActivity.this, selectOrderListBean.getData().getPrepay_id(), selectOrderListBean.getData().getSign(), "" + selectOrderListBean.getData().getTimestamp(), selectOrderListBean.getData().getNoncestr());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // On a failed request the loading manager shows its retry state; no payment
                // starts.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Personal/rechargeToApp", W_RequestParams.yuePay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), payType, mEdit.getText().toString().trim()), false, false);
    }

    /**
     * Same request as weChatPay. The response instead supplies payUrl, which is handed to
     * ALPayClass with this activity as the callback.
     */
    private void aliPay() {
        AsyHttpClicenUtils httpUtils = AsyHttpClicenUtils.getNewInstance(mChongzhi);
        httpUtils.asyHttpClicenUtils(this, alichongPayBean.class, mChongzhi, false, new IUpdateUI<alichongPayBean>() {
            @Override
            public void update(alichongPayBean selectOrderListBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!selectOrderListBean.getCode().equals("200")) {
                    AhTost.toast(ChongZhiActivity.this, selectOrderListBean.getMsg());
                    return;
                }
                if (selectOrderListBean.getData() != null) {
                    if (selectOrderListBean.getData() != null) {
                        pay_id = selectOrderListBean.getData().getRecharge_id();
                        ALPayClass.getInstance().pay(ChongZhiActivity.this, ChongZhiActivity.this, selectOrderListBean.getData().getPayUrl());
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Personal/rechargeToApp", W_RequestParams.yuePay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), payType, mEdit.getText().toString().trim()), false, false);
    }

    /**
     * Starts as "1" and is replaced by the bean's id on each selection. The icon below follows the
     * bean's cardType, a separate field.
     */
    String payType="1";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ClassEvenBean bean) {
        mBankNum.setText(bean.getCompanyType());
        payType=bean.getId();
        // Only cardType "1" or "2" changes the icon; any other value leaves the previous image.
        if (bean.getCardType().equals("1")) {
            mBankImg.setImageResource(R.mipmap.pay_wechat);
        } else if (bean.getCardType().equals("2")) {
            mBankImg.setImageResource(R.mipmap.pay_alipay);
        }

    }

    /**
     * 0 is treated as success, 1 as failure and 2 as cancellation; any other result is ignored.
     */
    @Override
    public void payCallBack(int result) {
        switch (result) {
            case 0:
                // pay_id must already hold the recharge id from the earlier request. This
                // confirmation post starts before the activity finishes, and its result is
                // ignored.
                yueChongETCPay();
                toast("支付成功");
                // Closing the balance screen means leaving the success screen does not land back
                // on the old balance.
                AccountYueActivity.instance.finish();
                mIntent=new Intent(this,ChongZhiSuccessActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case 1:
                toast("支付失败");
                break;
            case 2:
                toast("取消支付");
                break;

        }
    }

    /**
     * Holds the recharge id from the latest successful rechargeToApp response; it stays "" until
     * one arrives.
     */
    String pay_id="";

    /**
     * Posts user id, token and pay_id. Both update and sendFail are empty, so neither the outcome
     * nor a failure changes anything on screen.
     */
    private void yueChongETCPay() {
        AsyHttpClicenUtils httpUtils = AsyHttpClicenUtils.getNewInstance(mChongzhi);
        httpUtils.asyHttpClicenUtils(this, BaseBean.class, mChongzhi, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean loginbean, LoadingAndRetryManager loadingAndRetryManager) {
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carservice.example/Api/Personal/checkRechargeOk", W_RequestParams.yuepayEtcPay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), pay_id), false, false);
    }
}
