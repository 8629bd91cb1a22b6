/*
 * Shows a page with a fixed title and a WebView whose content MyWebViewUtil sets up from the
 * "shopId" intent extra. The return button finishes the activity.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.view.MyWebViewUtil;

/**
 * @desc 网页页面
 */
@AhView(R.layout.activity_my_web_view)
public class MyWebViewActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * title must already be bound when this runs, which is why it is called after super.onCreate.
     */
    private void initView() {

        title.setText("扫描结果页");

        MyWebViewUtil   mMyWebViewUtil = new MyWebViewUtil();
        // The util receives the WebView's id, not the field, together with the raw extra, which is
        // null when the launch intent has no "shopId".
        mMyWebViewUtil.myWebViewUtil(this,R.id.m_webView, getIntent().getStringExtra("shopId"));

    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
