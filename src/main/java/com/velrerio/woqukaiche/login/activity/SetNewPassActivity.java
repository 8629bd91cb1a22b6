/*
 * Lets the user choose a new password. initView reads the "id" and "token" extras from the
 * launching Intent. onClick checks the two password entries before codeLogin posts both extras
 * with the new password. A "200" reply closes this screen and opens LoginActivity.
 */
package com.velrerio.woqukaiche.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_set_new_pass)
public class SetNewPassActivity extends BaseActivity {

    private Intent mIntent;
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_get_pass_to)
    EditText mGetPassTo;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    /**
     * Both stay null if the launching Intent lacks that extra, and they are sent as read.
     */
    String id;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        token = getIntent().getStringExtra("token");
    }

    @OnClick({R.id.m_close, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_determine:
                // For example, password "abc" with an empty confirmation skips the middle branch,
                // reaches the final else and shows the empty-new-password prompt. Two non-empty
                // entries must match before isPass runs.
                if (mPass.getText().length() == 0) {
                    toast("请输入登录密码");
                } else if (mPass.getText().length() != 0 && mGetPassTo.getText().length() != 0) {
                    if (mPass.getText().toString().equals(mGetPassTo.getText().toString())) {
                        // isPass sees the trimmed text, while the equality check above and the
                        // request use the untrimmed text.
                        if (WHelperUtil.isPass(mPass.getText().toString().trim())) {
                            codeLogin();
                        } else {
                            toast("请按要求设定密码");
                        }
                    } else {
                        toast("两次密码不一致");
                    }
                } else {
                    toast("新密码不能为空");
                }
                break;
        }
    }

    private void codeLogin() {
        // The helper is handed the confirm button here, where the other screens hand it mLine. A
        // failed request makes the loading manager show its retry state.
        AsyHttpClicenUtils.getNewInstance(mDetermine).asyHttpClicenUtils(SetNewPassActivity.this, BaseBean.class, mDetermine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                // finish only schedules removal, so the toast and the LoginActivity start after it
                // still run.
                if (registerBean.getCode().equals("200")) {
                    finish();
                    AhTost.toast(SetNewPassActivity.this, registerBean.getMsg());
                    mIntent = new Intent(SetNewPassActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                } else {
                    AhTost.toast(SetNewPassActivity.this, registerBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Personal/setNewPass",
                W_RequestParams.forgetCommint(id, token, mPass.getText().toString()),false);
    }
}
