/*
 * Collects a user's name and ID number, checks them locally, and submits them with the stored user
 * id and token to the realName endpoint. onClick runs the checks in order and calls getDate only
 * when all of them pass. getDate's callback either shows the server message and stays, or, on code
 * "200", opens BingTraderActivity and closes this screen. A transport failure puts the request's
 * view into its retry state.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_authentication)
public class AuthenticationActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_name_ru)
    EditText mNameRu;
    @InjectView(R.id.m_name)
    LinearLayout mName;
    @InjectView(R.id.m_authentication)
    EditText mAuthentication;
    @InjectView(R.id.m_idcard)
    LinearLayout mIdcard;
    @InjectView(R.id.m_authentication_go)
    Button mAuthenticationGo;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_authentication_no)
    LinearLayout mAuthenticationNo;
    @InjectView(R.id.m_name_yin)
    TextView mNameYin;
    @InjectView(R.id.m_id_yin)
    TextView mIdYin;
    @InjectView(R.id.m_authentication_yes)
    LinearLayout mAuthenticationYes;


    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("实名认证");
    }

    @OnClick({R.id.m_return, R.id.m_authentication_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_authentication_go:
                // Checks stop at the first failure, so only one toast appears: an empty name
                // first, then a name WHelperUtil.isChineseStr rejects, then an ID number
                // WHelperUtil.isIDCard rejects.
                if (mNameRu.getText().length() == 0) {
                    toast("请填写姓名");
                } else {
                    if (!WHelperUtil.isChineseStr(mNameRu.getText().toString())) {
                        toast("请填写正确有效个人姓名");
                    } else if (!WHelperUtil.isIDCard(mAuthentication.getText().toString())) {
                        toast("请填写正确有效身份证");
                    } else {
                        getDate();
                    }
                }
                break;
        }
    }

    private void getDate() {
        // mAuthenticationNo is the view the HTTP helper is built on and given, and the response is
        // parsed into BaseBean; the name and ID number are read again from the fields at send
        // time.
        AsyHttpClicenUtils.getNewInstance(mAuthenticationNo).asyHttpClicenUtils(this, BaseBean.class, mAuthenticationNo, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager manager) {
                // Success is the exact string "200"; any other code shows the server's message and
                // leaves the form as it is so the user can correct it.
                if (!baseBean.getCode().equals("200")) {
                    AhTost.toast(AuthenticationActivity.this, baseBean.getMsg());
                    return;
                } else {
                    toast(baseBean.getMsg());
                    // On success the message is shown, BingTraderActivity is started and this
                    // activity finishes, so back does not return to the form.
                    mIntent = new Intent(AuthenticationActivity.this, BingTraderActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                // No message is shown on failure; the manager's retry state is the only feedback.
                manager.showRetry();
            }
        }).post("http://api.carservice.example/Api/Personal/realName", W_RequestParams.SafeRenZheng(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mNameRu.getText().toString(), mAuthentication.getText().toString()), false);
    }
}
