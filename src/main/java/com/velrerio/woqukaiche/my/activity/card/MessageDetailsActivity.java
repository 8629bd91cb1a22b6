/*
 * Shows one message's title, time and content, fetched by the id passed in the launching intent.
 * initView reads the id once in onCreate. onResume posts the details request each time the screen
 * comes back to the front and fills the three views when the server answers "200" with data.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.os.Bundle;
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
import com.velrerio.woqukaiche.my.bean.MessageDetailsBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_message_details)
public class MessageDetailsActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_content)
    TextView mContent;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        title.setText("消息详情");
        // getStringExtra returns null when the intent has no "id" extra, which replaces the empty
        // default; the request is still sent.
        id=getIntent().getStringExtra("id");
    }
    String id="";
    /**
     * Posts the detail request with the user id, token and message id; mLine hosts the loading and
     * retry states.
     */
    private void getDateInfor(){
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                MessageDetailsBean.class, mLine,
                false, new IUpdateUI<MessageDetailsBean>() {
                    @Override
                    public void update(MessageDetailsBean s, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!s.getCode().equals("200")){
                            AhTost.toast(MessageDetailsActivity.this,s.getMsg());
                            return;
                        }else {
                            // A "200" reply with null data leaves the views as they were.
                            if (s.getData()!=null){
                                    mTitle.setText(s.getData().getTitle());
                                    mContent.setText(s.getData().getMessage_content());
                                    // The raw message time is formatted by WHelperUtil.times
                                    // before it is shown.
                                    mTime.setText(WHelperUtil.times(s.getData().getMessage_time()));

                            }
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                        // A network failure shows the retry state over mLine and leaves the text
                        // views unchanged.
                        loadingAndRetryManager.showRetry();

                    }
                }).post("http://api.carservice.example/Api/Personal/messageDetial", W_RequestParams.myMessageDetais(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this),id),false);

    }
    @OnClick({R.id.m_return})
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the details each time the screen
        // resumes, including the first time it appears.
        getDateInfor();
    }
}
