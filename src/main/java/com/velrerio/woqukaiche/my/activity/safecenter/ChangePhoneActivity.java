/*
 * Lets a logged-in user move the account to a new phone number. The user enters the number,
 * requests a verification code for it, types the code and presses confirm. Confirm posts user id,
 * token, number and code to the server's new-tel check endpoint. A reply code of "200" shows the
 * server message and closes the screen; any other code only shows the message. A "no code" link
 * opens a centered help popup that its right button closes. All clicks go through onClick, which
 * switches on the view id.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_change_phone)
public class ChangePhoneActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_edt_phone)
    EditText mEdtPhone;
    @InjectView(R.id.m_get_phone)
    RelativeLayout mGetPhone;
    @InjectView(R.id.m_edt_code)
    EditText mEdtCode;
    @InjectView(R.id.m_btn_code)
    Button mBtnCode;
    @InjectView(R.id.m_get_code)
    RelativeLayout mGetCode;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    /**
     * Kept as a field so the popup button's listener can dismiss it. Each tap on the no-code link
     * builds and stores a new one.
     */
    private CustomPopWindow codePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("更换手机号");

    }

    /**
     * Sends the confirm request. The number and code are read from the two edit texts at the
     * moment of the call, so edits made after validation in onClick are what get sent.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class,
                mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Success is the string "200" exactly. A code such as "201" falls to the else
                // branch and keeps the screen open.
                if (bean.getCode().equals("200")) {
                    toast(bean.getMsg());
                    finish();
                } else {
                    AhTost.toast(ChangePhoneActivity.this, bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A transport failure only switches mLine's loader to its retry state. No toast is
                // shown and the screen stays open.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carapp.example/Api/Safe/editTelNewCheck", W_RequestParams.changePhone(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this),
                mEdtPhone.getText().toString(), mEdtCode.getText().toString()), false);

    }

    @OnClick({R.id.m_btn_code, R.id.m_no_code, R.id.m_queding, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_no_code:
                obtPopWindow();
                break;

            case R.id.m_btn_code://获取验证码
                // The number is checked before any code is requested. An invalid number never
                // reaches initHttpYzms, which receives mBtnCode and mLine along with the number.
                if (WHelperUtil.isMobileRight(this, mEdtPhone.getText().toString())) {
                    WHelperUtil.initHttpYzms(this, mEdtPhone.getText().toString(), mBtnCode, mLine);
                } else {
                    toast("手机号格式不正确");
                }
                break;

            case R.id.m_queding:
                // Confirm checks the number first and returns early. The code field is only
                // checked for being non-empty, not for its format.
                if (!WHelperUtil.isMobileRight(this, mEdtPhone.getText().toString())) {
                    toast("手机号格式不正确");
                    return;
                }
                if (mEdtCode.getText().length() == 0) {
                    toast("请填写验证码");
                } else {
                    getDate();
                }
                break;
            case R.id.m_return:
                finish();
                break;

        }
    }


    /**
     * Inflates the code-help layout into a popup with a dimmed background at 0.7 alpha. The popup
     * has a fixed width of 700, a height that wraps its content, and is shown centered.
     */
    private void obtPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ui_alert_view_code, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(700, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mBtnCode, Gravity.CENTER, 0, 0);

        TextView mButton = (TextView) contentView.findViewById(R.id.tvBtnRight);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup built by the most recent obtPopWindow call.
                codePopWindow.dissmiss();
            }
        });
    }
}
