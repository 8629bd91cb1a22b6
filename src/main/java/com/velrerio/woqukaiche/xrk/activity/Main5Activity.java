package com.velrerio.woqukaiche.xrk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.activity.PaySuccessActivity;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.message.ChongZhiSuccessActivity;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PayFinishActivity;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.aliPayResultBean;
import com.velrerio.woqukaiche.my.bean.etcAliRelustBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_main5)
public class Main5Activity extends BaseActivity{


    @InjectView(R.id.m_webView)
    WebView mWebView;
    /**
     * Filled from the intent in initView; getStringExtra gives null when an extra is absent, so
     * the empty defaults hold only until then.
     */
    String  urls="";
    String  order_id="";
    private Intent mIntent;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Selects the check in onRestart: "1" runs aliPay, "4" runs yueChongETCPay, and any other
     * value runs aliETCPay.
     */
    String order_pay="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        urls=getIntent().getStringExtra("url");
        order_pay=getIntent().getStringExtra("order_type");
        order_id=getIntent().getStringExtra("order_id");
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
//WebView加载web资源
        mWebView.setWebViewClient(new MyCustomWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
mWebView.loadUrl(urls);


    }

    public class MyCustomWebViewClient extends WebViewClient{

        /**
         * Routes each navigation: wallet schemes go to an external app, and everything else is
         * loaded into mWebView. Returning true in both cases tells the WebView that this method
         * has handled the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在这里可以进行截取URL值的处理。用来判断是否是支付宝，或者是微信支付的

            try {
                if (url.startsWith("alipays://") || url.startsWith("weixin://")) {

                    //调用支付宝或微信app
                    Intent intent = new Intent(Intent.ACTION_VIEW,

                            Uri.parse(url));

                    startActivity(intent);
                    isFirst=true;
                    return true;
                }
            } catch (Exception e) {

                return false;
            }

            // Loading other URLs by hand keeps them in this WebView; the true below stops the
            // WebView from also loading them itself.
            mWebView.loadUrl(url);

            return true;

        }
    }

    /**
     * Asks checkOrderIsPay whether order_id has been paid, sending the stored user id and token; a
     * failed request shows the retry view in mLie.
     */
    private void aliPay() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, aliPayResultBean.class, mLie,
                        false , new IUpdateUI<aliPayResultBean>() {
                            @Override
                            public void update(aliPayResultBean upDataObject, LoadingAndRetryManager loadingAndRetryManager) {
                                // Code "401" sends the user to the order's detail screen with
                                // ispay set to "1". A "200" with data opens the payment-finished
                                // screen, while a "200" without data leaves this screen as it is.
                                // Any other code only shows the server message.
                                if (upDataObject.getCode().equals("401")) {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                    mIntent = new Intent(Main5Activity.this, OrderDetailesActivity.class);
                                    mIntent.putExtra("type", upDataObject.getData().getOrder_id());
                                    mIntent.putExtra("order_type", order_pay);
                                    mIntent.putExtra("ispay", "1");
                                    startActivity(mIntent);
                                    finish();
                                } else if (upDataObject.getCode().equals("200")) {
                                    if (upDataObject.getData() != null) {
                                        mIntent = new Intent(Main5Activity.this, PayFinishActivity.class);
                                        mIntent.putExtra("payStyle", upDataObject.getData().getPay_style());
                                        // Appending an empty string turns the amount into text, so
                                        // for example 12.5 is sent as "12.5".
                                        mIntent.putExtra("num", upDataObject.getData().getPay_money() + "");
                                        mIntent.putExtra("shoudan", upDataObject.getData().getOrder_first());
                                        mIntent.putExtra("order_id", upDataObject.getData().getOrder_id() + "");
                                        startActivity(mIntent);

                                        finish();
                                    }

                                } else {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                }

                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                                loadingAndRetryManager.showRetry();
                            }
                        })
                .post("http://api.carservice.example/Api/Handle/checkOrderIsPay", W_RequestParams.myaliPay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), order_id), false,false);
    }

    /**
     * Follows the same flow as aliPay against checkOrderIsPayETC; a "200" with data opens the
     * pay-success screen carrying only the order id.
     */
    private void aliETCPay() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, etcAliRelustBean.class, mLie,
                        false, new IUpdateUI<etcAliRelustBean>() {
                            @Override
                            public void update(etcAliRelustBean upDataObject, LoadingAndRetryManager loadingAndRetryManager) {

                                if (upDataObject.getCode().equals("401")) {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                    mIntent = new Intent(Main5Activity.this, OrderDetailesActivity.class);
                                    mIntent.putExtra("type", upDataObject.getData().getOrder_id());
                                    mIntent.putExtra("order_type", order_pay);
                                    mIntent.putExtra("ispay", "1");
                                    startActivity(mIntent);
                                    finish();
                                } else if (upDataObject.getCode().equals("200")) {

                                    if (upDataObject.getData() != null) {
                                        mIntent = new Intent(Main5Activity.this, PaySuccessActivity.class);
                                        mIntent.putExtra("order_id", upDataObject.getData().getOrder_id() + "");
                                        startActivity(mIntent);
                                        finish();
                                    }

                                } else {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                }

                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                                loadingAndRetryManager.showRetry();
                            }
                        })
                .post("http://api.carservice.example/Api/Handle/checkOrderIsPayETC", W_RequestParams.myaliEtcPay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), order_id), false, false);

    }

    /**
     * Set when a wallet link has been handed off; nothing here clears it, so once set, every later
     * restart repeats the payment check.
     */
    boolean isFirst=false;
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, such as after the wallet
        // app is left; without a prior hand-off nothing is checked.
        if (!isFirst) {
            return;
        }

        if (order_pay.equals("1")){
            aliPay();
        }else if (order_pay.equals("4")){
            yueChongETCPay();

        }else {
            aliETCPay();
        }

    }

    /**
     * Asks checkRechargeOk about the balance top-up for order_id. "401" and any unexpected code go
     * back to the balance screen, and "200" closes that screen's saved instance and opens the
     * top-up success screen.
     */
    private void yueChongETCPay() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, BaseBean.class, mLie,
                        false, new IUpdateUI<BaseBean>() {
                            @Override
                            public void update(BaseBean upDataObject, LoadingAndRetryManager loadingAndRetryManager) {

                                if (upDataObject.getCode().equals("401")) {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                    // finish only marks this activity to close, so the
                                    // startActivity call after it still runs.
                                    finish();
                                    mIntent = new Intent(Main5Activity.this, AccountYueActivity.class);
                                    startActivity(mIntent);

                                } else if (upDataObject.getCode().equals("200")) {

                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());

                                    toast("支付成功");

                                    // Closes the balance screen through its static instance, so it
                                    // is not left behind the success screen.
                                    AccountYueActivity.instance.finish();

                                    mIntent = new Intent(Main5Activity.this, ChongZhiSuccessActivity.class);
                                    startActivity(mIntent);
                                    finish();

                                } else {
                                    AhTost.toast(Main5Activity.this, upDataObject.getMsg());
                                    finish();
                                    mIntent = new Intent(Main5Activity.this, AccountYueActivity.class);
                                    startActivity(mIntent);
                                }

                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                                loadingAndRetryManager.showRetry();
                            }
                        })
                .post("http://api.carservice.example/Api/Personal/checkRechargeOk", W_RequestParams.yuepayEtcPay(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), order_id), false, false);

    }
}
