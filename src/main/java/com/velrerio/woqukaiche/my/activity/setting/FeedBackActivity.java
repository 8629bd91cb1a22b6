/*
 * Collects a feedback text and an optional contact detail and posts them, together with the stored
 * user id and token. Submission starts from the right-hand title text, which initView makes
 * visible. Empty feedback is refused with a toast before any request is made. A reply with code
 * "200" closes the screen and shows the server's message; any other code shows the message and
 * keeps the screen open.
 */
package com.velrerio.woqukaiche.my.activity.setting;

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

@AhView(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_lianxi_style)
    EditText mLianxiStyle;
    @InjectView(R.id.m_user_xieyi)
    LinearLayout mUserXieyi;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        title.setText("意见反馈");
        // The submit text has to be visible before it can be tapped.
        mRight.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
               finish();
                break;
            case R.id.m_right:
                // Only an exactly empty string is rejected: text made only of spaces still goes
                // through, and the contact field is never checked.
                if (mEdit.getText().toString().equals("")) {
                    toast("反馈内容不能为空");
                }else {
                    getDateInfor();
                }
                break;
        }
    }

    /**
     * The texts are read when the request is built, so edits made while it is in flight are not
     * sent. The retry state belongs to mLine.
     */
    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(FeedBackActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                // Only the string "200" counts as success; every other code leaves the user on the
                // form to edit and resubmit.
                if (bean.getCode().equals("200")) {
                    finish();
                    AhTost.toast(FeedBackActivity.this, bean.getMsg() );
                } else {
                    AhTost.toast(FeedBackActivity.this, bean.getMsg() );
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                // A failed request shows the retry state; the form is left as it was.
                manager.showRetry();
            }
        }).post("http://api.service.example/Api/Personal/opinionSubmit",  W_RequestParams.myFeedBack(UserInfoUtils.getId(FeedBackActivity.this),  UserInfoUtils.getUserToken(FeedBackActivity.this),mEdit.getText().toString(), mLianxiStyle.getText().toString() ), false);
    }
}
