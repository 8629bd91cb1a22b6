/*
 * Screen for editing the user's nickname. mRight is shown and acts as the submit button. An empty
 * name produces a toast. Any other text is posted with the user's id and token. A "200" reply
 * shows the server message and closes the screen. Any other code shows the message and keeps the
 * screen open, and a transport failure shows the retry state.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.os.Bundle;
import android.view.View;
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
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_updatenick_name)
public class UpdatenickNameActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("修改昵称");
        // mRight is set visible here, so the submit control can be seen on this screen.
        mRight.setVisibility(View.VISIBLE);
    }

    private void getDate() {
        // The name is read from mName when the request is built, with no trimming.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean s, LoadingAndRetryManager manager) {
                // A reply whose code is not "200" shows its message and returns, so the screen
                // stays open for another try.
                if (!s.getCode().equals("200")) {
                    AhTost.toast(UpdatenickNameActivity.this, s.getMsg());
                    return;
                }
                // Unlike the password screen, success here does not check getData(). Any "200"
                // reply closes the screen.
                toast(s.getMsg());
                finish();
            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager manager) {
                // A transport failure shows the manager's retry state rather than a toast.
                manager.showRetry();
            }
        }).post("https://api.app.example/Api/Personal/userInfoEdit", W_RequestParams.alertNickname(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mName.getText().toString()), false);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Only an exactly empty string is rejected. A name of two spaces passes this check
                // and is sent as it is.
                if (mName.getText().toString().equals("")) {
                    toast("昵称不能为空");
                } else {
                    getDate();
                }
                break;
            // Only m_return and m_right are registered by @OnClick, so any other id does nothing.
            default:
                break;
        }
    }

}
