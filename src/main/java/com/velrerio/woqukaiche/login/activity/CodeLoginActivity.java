/*
 * Runs the SMS-code login screen: the user enters a phone number, asks for a code, then submits
 * the phone number and the code together. A "200" login reply stores the user id, the token and
 * two flags through UserInfoUtils. A second request then registers this device's JPush
 * registration id for that user, and MainActivity opens only if that request also returns "200".
 * The other buttons close the screen, open registration or password login, or show a help popup. A
 * transport failure in either request switches mLine's loading manager to its retry view.
 */
package com.velrerio.woqukaiche.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.CodeLoginBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_code_login)
public class CodeLoginActivity extends BaseActivity {
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_login)
    TextView mLogin;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_coden)
    TextView mCoden;
    @InjectView(R.id.m_pass_login)
    TextView mPassLogin;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    private Intent mIntent;
    private CustomPopWindow codePopWindow;
    /**
     * Read only by sendRegisterid, so the value sent is the one fetched when the screen was
     * created, not one fetched at login time.
     */
    String registrationid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//获取当前登陆设备的Registrationid
        registrationid = JPushInterface.getRegistrationID(this);
    }

    @OnClick({R.id.m_close, R.id.m_login, R.id.m_coden, R.id.m_determine, R.id.m_no_code, R.id.m_pass_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_login:
                mIntent = new Intent(this, RegistActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_coden:
                // The number is checked locally before any request, so a code is asked for only
                // when WHelperUtil accepts the number; mCoden fills both view parameters of the
                // helper.
                if(!WHelperUtil.isMobileRight(this,mPhone.getText().toString())){
                    toast("请填写正确有效的手机号");
                }else {
                    WHelperUtil.initHttpYzm(this,mPhone.getText().toString(),mCoden,mCoden);
                }
                break;
            case R.id.m_pass_login:
                mIntent = new Intent(this, LoginActivity.class);
                startActivity(mIntent);
                // finish() after starting LoginActivity takes this screen off the back stack,
                // unlike the m_login case, which leaves it under registration.
                finish();
                break;
            case R.id.m_no_code:
                obtPopWindow();
                break;
            case R.id.m_determine:
                if(!WHelperUtil.isMobileRight(this,mPhone.getText().toString())){
                    toast("请填写正确有效的手机号");
                }else if(mCode.getText().toString().length() == 0){
                    toast("请填写验证码");
                }else {
                    codeLogin();
                }
                break;
        }
    }

    //无验证码弹框
    private void obtPopWindow(){
        // Inflated with a null parent, so the popup layout's root params are dropped and the
        // builder's size call decides the window size.
        View view = LayoutInflater.from(this).inflate(R.layout.ui_alert_view_code,null);
        // Each opening overwrites the field, so the dismiss button closes whichever popup was
        // opened last. Width is fixed at 700 with wrap-content height, centered and with the
        // background dimmed to 0.7.
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(700, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mNoCode, Gravity.CENTER,0,0);
        // tvBtnRight is looked up in the inflated popup view, not the activity, because it belongs
        // to the popup layout.
        TextView call = (TextView) view.findViewById(R.id.tvBtnRight);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }

    //验证码登录
    private void codeLogin(){
        // The request is tied to mLine, whose LoadingAndRetryManager is the one sendFail shows the
        // retry view on.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, CodeLoginBean.class, mLine, false, new IUpdateUI<CodeLoginBean>() {
            @Override
            public void update(CodeLoginBean bean, LoadingAndRetryManager manager) {
                // Only the code string "200" counts as success; any other code shows the server
                // message and stores nothing.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(CodeLoginActivity.this,bean.getMsg());
                } else {
                    // The id and token must be stored before sendRegisterid runs, because that
                    // method reads them back from UserInfoUtils to build its parameters.
                    UserInfoUtils.setId(CodeLoginActivity.this,bean.getData().getUser_id());
                    UserInfoUtils.setUserToken(CodeLoginActivity.this,bean.getData().getUser_token());
                    UserInfoUtils.setIsfirst(CodeLoginActivity.this,bean.getData().getFirst_login());
                    UserInfoUtils.setIsshop(CodeLoginActivity.this,bean.getData().getIs_store());
                    AhTost.toast(CodeLoginActivity.this,bean.getMsg());
                    // Navigation waits for this second request, so if registering the alias fails
                    // the user data is already stored but the screen stays put.
                    sendRegisterid();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // Transport failures show no toast; the manager bound to mLine switches to its
                // retry view instead.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carapp.example/Api/Public/codeLogin", W_RequestParams.codeLogin(mPhone.getText().toString(),
                mCode.getText().toString()),false);
    }

    //设置设备id
    private void sendRegisterid(){
        // Sends the stored user id and token together with the registration id captured in
        // onCreate.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(CodeLoginActivity.this,bean.getMsg());
                } else {
                    // This screen is not finished after starting MainActivity, so going back from
                    // MainActivity returns to this login form.
                    mIntent = new Intent(CodeLoginActivity.this, MainActivity.class);
                    mIntent.putExtra("index",0);
                    startActivity(mIntent);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carapp.example/Api/Rescue/addUserAlias",W_RequestParams.send_registerid(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this),
                registrationid),true,false);
    }



}
