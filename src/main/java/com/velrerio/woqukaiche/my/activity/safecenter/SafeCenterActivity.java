/*
 * Shows the account's security settings and opens a follow-up screen for each one. On create and
 * again on every resume, getDate posts the user id and token. On code 200 it fills in the masked
 * phone, the verification label and icon, the pay-password label and the salesman name, and stores
 * phone, isRenzheng and isBangding. onClick reads those stored strings to choose which activity to
 * start, so taps before the first reply see the initial values "-1", "-1" and "0". A reply code of
 * 500 clears the cache and opens LoginActivity.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.bean.SafeCenterBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.DataCleanManager;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_safe_center)
public class SafeCenterActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.m_safe_phone)
    LinearLayout mSafePhone;
    @InjectView(R.id.m_authentication)
    TextView mAuthentication;
    @InjectView(R.id.m_safe_authentication)
    LinearLayout mSafeAuthentication;
    @InjectView(R.id.m_safe_login_pass)
    LinearLayout mSafeLoginPass;
    @InjectView(R.id.m_pay_pa0ss)
    TextView mPayPa0ss;
    @InjectView(R.id.m_safe_pay_pass)
    LinearLayout mSafePayPass;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_no_trader)
    TextView mNoTrader;
    @InjectView(R.id.m_safe_trader)
    LinearLayout mSafeTrader;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_isgone)
    ImageView mIsgone;
    @InjectView(R.id.m_pass_text)
    TextView mPassText;
    /**
     * Holds getSalesman_name from the last reply, where "0" means no salesman. The initial "0"
     * lets the trader row open BingTraderActivity before any data arrives.
     */
    String isBangding = "0";
    private Intent mIntent;
    /**
     * Passed as the "phone" extra to BingPhoneActivity and SafeVerificationActivity. It stays "-1"
     * until a 200 reply with data has been applied.
     */
    String phone = "-1";
    /**
     * Holds the last getUser_identitycheck value. "-1" shows that no reply has been applied yet,
     * which onClick uses to trigger a reload.
     */
    String isRenzheng ="-1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("安全中心");
        // onResume also calls getDate, and Android runs onResume right after onCreate, so a fresh
        // launch sends this request twice.
        getDate();
    }

    /**
     * Dispatches on the clicked view's id. The six ids listed are the rows whose listeners the
     * injector wires to this method.
     */
    @OnClick({R.id.m_return, R.id.m_safe_phone, R.id.m_safe_authentication, R.id.m_safe_login_pass, R.id.m_safe_pay_pass, R.id.m_safe_trader})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_safe_phone:
                // Sends phone as stored, so before the first reply BingPhoneActivity receives
                // "-1".
                mIntent = new Intent(SafeCenterActivity.this,BingPhoneActivity.class);
                mIntent.putExtra("phone",phone);
                startActivity(mIntent);
                break;
            case R.id.m_safe_authentication:
                // Only "0" opens authentication and the verified "1" the success page. "-1" (not
                // loaded yet) asks the server again; every other value shows the already-verified
                // toast.
                if(isRenzheng.equals("0")){
                    mIntent = new Intent(this,AuthenticationActivity.class);
                    startActivity(mIntent);
                }else if(isRenzheng.equals("1")){
                    mIntent = new Intent(this,AuthenSuccessActivity.class);
                    startActivity(mIntent);
                }else if(isRenzheng.equals("-1")){
                    getDate();
                }else {
                    toast("已通过认证");
                }

                break;
            case R.id.m_safe_login_pass:
                mIntent = new Intent(SafeCenterActivity.this,UpdatePassActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_safe_pay_pass:
                   // Type "2" makes SafeVerificationActivity send an SMS check to this phone.
                   // After a 200 reply it opens SetPassActivity.
                   mIntent = new Intent(SafeCenterActivity.this,SafeVerificationActivity.class);
                   mIntent.putExtra("type","2");
                   mIntent.putExtra("phone",phone);
                   startActivity(mIntent);
                break;
            case R.id.m_safe_trader:
                // Example: with isRenzheng "0" the user goes to AuthenticationActivity first. With
                // "1", or with "-1" before data arrives, isBangding decides: "0" opens
                // BingTraderActivity, and any other value, that is a salesman name, shows the
                // already-bound toast.
                if(isRenzheng.equals("0")){
                    mIntent = new Intent(this,AuthenticationActivity.class);
                    startActivity(mIntent);
                }else {
                    if(isBangding.equals("0")){//未绑定
                        mIntent = new Intent(SafeCenterActivity.this,BingTraderActivity.class);
                        startActivity(mIntent);
                    }else {
                        toast("业务员已绑定");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 安全中心请求数据
     */
    private void getDate() {

        // Each call builds a new client bound to mLine. The update callback receives the reply
        // already parsed as a SafeCenterBean.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, SafeCenterBean.class, mLine,false, new IUpdateUI<SafeCenterBean>() {
                    @Override
                    public void update(SafeCenterBean beans, LoadingAndRetryManager manager) {
                        // Concatenating with "" turns the code into a String whatever its declared
                        // type, so the numeric and text forms of 200 compare equal.
                        if (("" + beans.getCode()).equals("200")) {
                            // A 200 reply whose data is null changes no label or field and shows
                            // no message.
                            if (beans.getData() != null) {
                                //电话号码
                                mPhoneNum.setText(WHelperUtil.getStarString(beans.getData().getUser_tel(), 3, 7));
                                // The label above gets the number through getStarString with 3 and
                                // 7. phone keeps it unmasked for the extras sent by onClick.
                                phone = beans.getData().getUser_tel();
                                // Stored before the labels are chosen. onClick later branches on
                                // this same string.
                                isRenzheng = beans.getData().getUser_identitycheck();
                                //是否认证
                                if(beans.getData().getUser_identitycheck().equals("1")){
                                    // Only "1" shows the mIsgone icon and the verified label.
                                    // Every other value, including "0", hides the icon and shows
                                    // the not-verified label.
                                    mIsgone.setVisibility(View.VISIBLE);
                                    mAuthentication.setText("已认证");
                                }else {
                                    mIsgone.setVisibility(View.GONE);
                                    mAuthentication.setText("未认证");
                                }

                                if(beans.getData().getUser_paypass().equals("1")){
                                    //1 代表设置过支付密码
                                    mPayPa0ss.setText("修改");
                                }else {
                                    //未设置
                                    mPayPa0ss.setText("未设置");
                                }
                                //业务员绑定
                                isBangding = beans.getData().getSalesman_name();
                                // Example: "0" shows the not-bound label. Any other string is
                                // shown as the salesman's name and makes the trader row show the
                                // already-bound toast.
                                if(beans.getData().getSalesman_name().equals("0")){
                                    mNoTrader.setText("未绑定");
                                }else {
                                    mNoTrader.setText(beans.getData().getSalesman_name());
                                }
                            }
                        } else {
                            // On 500 the cache is cleared and LoginActivity is started, but this
                            // screen is not finished. The server message is toasted for 500 and
                            // for every other code that is not 200.
                            if (("" + beans.getCode()).equals("500")) {
                                DataCleanManager.clearAllCache(getApplicationContext());
                                mIntent = new Intent(SafeCenterActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(SafeCenterActivity.this, beans.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType erroType, LoadingAndRetryManager manager) {

                    }
                }).post("https://api.carapp.example/Api/Safe/safeCenter", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the labels after the user returns from the phone,
        // authentication, password or trader screens.
        getDate();
    }



}
