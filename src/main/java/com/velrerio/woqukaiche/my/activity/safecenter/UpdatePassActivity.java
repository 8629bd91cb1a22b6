/*
 * Screen for changing the login password. It has three masked inputs, and the confirm button
 * checks them in a fixed order. Only when every check passes does getDate post the user's id and
 * token with the old and new passwords. The reply callback shows the server's message for any code
 * other than "200". It closes the screen only when the code is "200" and data is non-null. A
 * transport failure switches the loading manager to its retry state.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_update_pass)
public class UpdatePassActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_pass_old)
    EditText mPassOld;
    @InjectView(R.id.m_pass_new)
    EditText mPassNew;
    @InjectView(R.id.m_pass_new1)
    EditText mPassNew1;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("重置登录密码");
        // PasswordTransformationMethod masks the typed characters of all three inputs.
        mPassOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPassNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPassNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * The password inputs are listed here, so taps on them reach onClick, but their cases below do
     * nothing.
     */
    @OnClick({R.id.m_return, R.id.m_determine, R.id.m_pass_old, R.id.m_pass_new, R.id.m_pass_new1})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.m_return:
                finish();
                break;
            case R.id.m_pass_old:
                break;
            case R.id.m_pass_new:
                break;
            case R.id.m_pass_new1:
                break;
            case R.id.m_determine:
                // The checks run top to bottom and only the first failing one shows a toast. With
                // old "abc", new "abc" and confirm "xyz", the old-equals-new branch fires before
                // the mismatch check is reached.
                if (mPassOld.getText().toString().length() == 0) {
                    toast("请输入登录密码");
                } else if (mPassNew.getText().toString().length() == 0 || mPassNew1.getText().toString().length() == 0) {
                    toast("新密码不能为空");
                } else if (mPassOld.getText().toString().equals(mPassNew.getText().toString()) || mPassOld.getText().toString().equals(mPassNew1.getText().toString())) {
                    toast("新密码不能老密码一致");
                } else if (!mPassNew.getText().toString().equals(mPassNew1.getText().toString())) {
                    toast("两次密码不一致");
                } else if (!WHelperUtil.isPass(mPassNew.getText().toString().trim())) {
                    toast("请按要求设定密码");
                } else {
                    getDate();
                }
                break;
        }
    }

    private void getDate() {
        // The reply is parsed into BaseBean. The password values are read from the inputs when the
        // request is built.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean s, LoadingAndRetryManager manager) {
                // code is compared as the string "200". Any other value shows the server message
                // and leaves the screen open.
                if (!s.getCode().equals("200")) {
                    AhTost.toast(UpdatePassActivity.this, s.getMsg());
                    return;
                }
                // A "200" reply with null data does nothing: there is no toast and the screen
                // stays open.
                if (s.getData() != null) {
                    AhTost.toast(UpdatePassActivity.this, s.getMsg());
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager manager) {
                // On failure no toast is shown. The retry view from the manager is shown instead.
                manager.showRetry();
            }
        }).post("https://api.app.example/Api/Safe/editPassword", W_RequestParams.alertPass(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPassOld.getText().toString(), mPassNew.getText().toString()), false);
    }

}
