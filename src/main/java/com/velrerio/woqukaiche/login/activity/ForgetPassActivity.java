/*
 * Checks a phone number and SMS code as the first step of resetting a forgotten password. After
 * local checks on the number and a non-empty code, one POST goes to the password code-check
 * endpoint. On a "200" reply, the returned user id and token are handed to SetNewPassActivity as
 * the "id" and "token" intent extras. The other buttons close the screen, request a code, or show
 * the same no-code popup layout that the code-login screen uses.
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
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.CodeLoginBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_forget_pass)
public class ForgetPassActivity extends BaseActivity {
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_coden)
    TextView mCoden;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_queding)
    Button mQueding;

    private Intent mIntent;
    private CustomPopWindow codePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.m_close, R.id.m_coden, R.id.m_no_code, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                this.finish();
                break;
            case R.id.m_coden:
                // A code is requested only for a number that WHelperUtil accepts; mCoden fills
                // both view parameters of the helper.
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else {
                    WHelperUtil.initHttpYzm(this, mPhone.getText().toString(), mCoden, mCoden);
                }
                break;
            case R.id.m_no_code:
                obtPopWindow();
                break;
            case R.id.m_queding:
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("手机号格式不正确");
                } else if (mCode.getText().length() == 0) {
                    toast("请填写验证码");
                } else {
                    // codeLogin here posts to the password code-check endpoint and stores nothing
                    // locally, unlike the method of the same name on the code-login screen.
                    codeLogin();
                }
                break;
        }
    }

    //验证码
    private void codeLogin() {
        // Loading and retry state are tied to mCoden here, so sendFail's retry view belongs to
        // that view's manager.
        AsyHttpClicenUtils.getNewInstance(mCoden).asyHttpClicenUtils(this, CodeLoginBean.class, mCoden, false, new IUpdateUI<CodeLoginBean>() {
            @Override
            public void update(CodeLoginBean bean, LoadingAndRetryManager manager) {
                // Any code other than "200" shows the server message and keeps the user on this
                // screen.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(ForgetPassActivity.this, bean.getMsg());
                } else {
                    AhTost.toast(ForgetPassActivity.this, bean.getMsg());
                    mIntent = new Intent(ForgetPassActivity.this, SetNewPassActivity.class);
                    // The id and token travel only as intent extras; nothing is written through
                    // UserInfoUtils.
                    mIntent.putExtra("id", bean.getData().getUser_id());
                    mIntent.putExtra("token", bean.getData().getUser_token());
                    // This screen is not finished, so going back from SetNewPassActivity returns
                    // here with the fields still filled.
                    startActivity(mIntent);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A transport failure shows no toast, only the retry view on mCoden's manager.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carapp.example/Api/Public/findPassCodeCheck", W_RequestParams.forGetPass(mPhone.getText().toString(),
                mCode.getText().toString()), false);
    }

    private void initView() {

    }

    //无验证码弹框
    private void obtPopWindow() {
        // Inflated with a null parent, so the popup root's layout params are dropped and the
        // builder's size decides the window size.
        View view = LayoutInflater.from(this).inflate(R.layout.ui_alert_view_code, null);
        // A later popup replaces the reference, so the button dismisses
        // whichever popup was opened last. Width is fixed at 700 with wrap-content height,
        // centered with the background dimmed.
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(700, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mNoCode, Gravity.CENTER, 0, 0);
        // The dismiss button is found inside the inflated popup view, because it belongs to that
        // layout and not to the activity.
        TextView call = (TextView) view.findViewById(R.id.tvBtnRight);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }

}
