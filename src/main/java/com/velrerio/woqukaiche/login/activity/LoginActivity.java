/*
 * Runs the phone-and-password sign-in screen. onClick either opens another screen or validates the
 * phone and a non-empty password and then calls login. On a "200" reply, login stores the user id,
 * token, first-login flag and store flag through UserInfoUtils and calls sendRegisterid. That
 * method reads the id and token back and posts them with the JPush registration id. The screen
 * finishes only after that second "200".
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
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.RegisterBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    private Intent mIntent;
    /**
     * These fields stay package-private because the injector in this package assigns them
     * directly.
     */
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_login)
    TextView mLogin;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_code_login)
    TextView mCodeLogin;
    @InjectView(R.id.m_forget_pass)
    TextView mForgetPass;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Set from JPush in onCreate and sent later by sendRegisterid so the server can link this
     * device's push id to the user.
     */
    String registrationid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registrationid = JPushInterface.getRegistrationID(this);
    }

    /**
     * Only ids that appear both here and in the injector's listeners reach the switch. Any other
     * id matches no case and does nothing.
     */
    @OnClick({R.id.m_close, R.id.m_determine, R.id.m_forget_pass, R.id.m_login, R.id.m_code_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // finish only schedules removal of this screen, so the MainActivity start with index 0
            // that follows still runs.
            case R.id.m_close:
                finish();
                mIntent = new Intent(LoginActivity.this, MainActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            // Registration replaces this screen instead of stacking on it.
            case R.id.m_login:
                mIntent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_determine:
                // The phone is checked first. For example, a valid phone with an empty password
                // shows the password prompt and sends nothing.
                if (WHelperUtil.isMobileRight(LoginActivity.this, mPhone.getText().toString())) {
                    if (mPass.getText().toString().equals("")) {
                        toast("请输入密码");
                    } else {
                        login();
                    }
                } else {
                    toast("请填写正确有效的手机号");
                }
                break;
            // Forgot-password opens on top without finishing, so backing out returns here.
            case R.id.m_forget_pass:
                mIntent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_code_login:
                mIntent = new Intent(LoginActivity.this, CodeLoginActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    /**
     * The request body is built from the phone and password text at the moment post runs. A failed
     * request makes the loading manager show its retry state.
     */
    private void login() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(LoginActivity.this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                // The session values must be stored before sendRegisterid, because that method
                // reads the id and token from UserInfoUtils rather than from this reply. For other
                // codes, only the server message is shown.
                if (registerBean.getCode().equals("200")) {
                    UserInfoUtils.setId(LoginActivity.this, registerBean.getData().getUser_id());
                    UserInfoUtils.setUserToken(LoginActivity.this, registerBean.getData().getUser_token());
                    UserInfoUtils.setIsfirst(LoginActivity.this, registerBean.getData().getFirst_login());
                    UserInfoUtils.setIsshop(LoginActivity.this, registerBean.getData().getIs_store());
                    AhTost.toast(LoginActivity.this, registerBean.getMsg());
                    sendRegisterid();
                } else {
                    AhTost.toast(LoginActivity.this, registerBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Public/passLogin",
                W_RequestParams.login(mPhone.getText().toString(), mPass.getText().toString()),true,false);
    }

    /**
     * A non-"200" reply or a failure here leaves the user on the login screen even though the
     * session values are already stored.
     */
    private void sendRegisterid() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(LoginActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (registerBean.getCode().equals("200")) {
                    finish();
                } else {
                    AhTost.toast(LoginActivity.this, registerBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Rescue/addUserAlias",
                W_RequestParams.send_registerid(UserInfoUtils.getId(LoginActivity.this),UserInfoUtils.getUserToken(LoginActivity.this),registrationid),true,true);
    }
}
