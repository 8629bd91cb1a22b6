/*
 * Runs account registration with a phone number, an SMS code and a password. onClick checks the
 * phone before requesting a code, and checks phone, code and password in that order before calling
 * register. A "200" register reply stores the session values through UserInfoUtils, sets
 * SharedDataUtils' ishuodong flag to false and calls sendRegisterid. That method reads the stored
 * id and token and posts them with the JPush registration id. A "200" reply to it opens
 * MainActivity at index 0.
 */
package com.velrerio.woqukaiche.login.activity;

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

import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.RegisterBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.SharedDataUtils;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_regist)
public class RegistActivity extends BaseActivity {
    /**
     * Holds whichever navigation Intent was built last; each click or callback replaces it.
     */
    private Intent mIntent;
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_xieyi)
    TextView mXieyi;
    @InjectView(R.id.m_login)
    TextView mLogin;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_coden)
    TextView mCoden;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    static WHelperUtil.Count count;
    /**
     * Set from JPush in onCreate and sent later by sendRegisterid.
     */
    String registrationid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registrationid = JPushInterface.getRegistrationID(this);
        initView();
    }

    private void initView() {

    }

    /**
     * Only ids that appear both here and in the injector's listeners reach the switch. Any other
     * id has no case and does nothing.
     */
    @OnClick({R.id.m_close, R.id.m_determine, R.id.m_xieyi, R.id.m_login, R.id.m_coden})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            // The login and registration screens replace each other instead of stacking.
            case R.id.m_login:
                mIntent = new Intent(RegistActivity.this, LoginActivity.class);
                startActivity(mIntent);
                finish();
                break;
            // Opens XicheShuomingActivity with the extra "id" set to the string "1", leaving this
            // screen underneath.
            case R.id.m_xieyi:
                mIntent = new Intent(RegistActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "1");
                startActivity(mIntent);
                break;
            // Checks stop at the first failure, so only one prompt appears. For example, a valid
            // phone with an empty code shows the code prompt and the password is never checked.
            case R.id.m_determine:
                if (!WHelperUtil.isMobileRight(RegistActivity.this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else if (mCode.getText().toString().length() == 0) {
                    toast("请填写验证码");
                } else if (!WHelperUtil.isPass(mPass.getText().toString())) {
                    toast("请按要求设定密码");
                } else {
                    //初始化注册
                    register();
                }
                break;
            // A code is requested only for a phone that passes isMobileRight. mCoden is passed in
            // both view arguments of the helper.
            case R.id.m_coden:
                if (!WHelperUtil.isMobileRight(RegistActivity.this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else {
                    WHelperUtil.initHttpYzm(RegistActivity.this, mPhone.getText().toString(), mCoden, mCoden);
                }
                break;
        }
    }




    /**
     * The phone, code and password text are read when the request is built. A failed request makes
     * the loading manager show its empty state, not the retry state the other calls here use.
     */
    private void register() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(RegistActivity.this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                // The id and token must be stored before sendRegisterid, because it reads them
                // back from UserInfoUtils.
                if (registerBean.getCode().equals("200")) {
                    UserInfoUtils.setId(RegistActivity.this, registerBean.getData().getUser_id());
                    UserInfoUtils.setUserToken(RegistActivity.this, registerBean.getData().getUser_token());
                    UserInfoUtils.setIsfirst(RegistActivity.this, registerBean.getData().getFirst_login());
                    UserInfoUtils.setIsshop(RegistActivity.this, registerBean.getData().getIs_store());
                    SharedDataUtils.setIshuodong(RegistActivity.this, false);
                    AhTost.toast(RegistActivity.this, registerBean.getMsg());
                    sendRegisterid();

                } else {
                    AhTost.toast(RegistActivity.this, registerBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showEmpty();
            }
        }).post("https://api.carservice.example/Api/Public/register",
                W_RequestParams.register(mPhone.getText().toString(), mCode.getText().toString(), mPass.getText().toString()),false);
    }

    /**
     * On "200" it starts MainActivity but does not finish this screen. For other codes it shows
     * the server message.
     */
    private void sendRegisterid() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(RegistActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (registerBean.getCode().equals("200")) {
                    mIntent = new Intent(RegistActivity.this, MainActivity.class);
                    mIntent.putExtra("index", 0);
                    startActivity(mIntent);
                } else {
                    AhTost.toast(RegistActivity.this, registerBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Rescue/addUserAlias",
                W_RequestParams.send_registerid(UserInfoUtils.getId(RegistActivity.this),UserInfoUtils.getUserToken(RegistActivity.this),registrationid),true,false);
    }

}
