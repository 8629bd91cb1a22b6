/*
 * Loads a web page chosen by the "id" extra into a WebView and makes the Back key move through the
 * WebView's history before it leaves the screen.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.InjectView;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_xiche_shuoming)
public class XicheShuomingActivity extends BaseActivity {

    @InjectView(R.id.m_webView)
    WebView mWebView;
    String id = "";
    String titles = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViwe();
    }

    private void initViwe() {
        id = getIntent().getStringExtra("id");
        // id is appended as is, with no encoding; a missing extra becomes the text "null" through
        // string concatenation.
        mWebView.loadUrl("http://api.agreements.example/Api/Agreement/agreement?eid=" + id);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the WebView has history; otherwise the default Back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
