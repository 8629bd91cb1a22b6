/*
 * Full-screen web page viewer: it loads the address passed as the "id" extra. While the page has
 * history, the back key steps back through it, and otherwise it closes the screen.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.InjectView;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_daijin_shuo_ming)
public class DaijinShuoMingActivity extends BaseActivity {
    @InjectView(R.id.m_webView)
    WebView mWebView;
    String  id = "";
    String titles ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViwe();
    }

    private void initViwe() {
        // The "id" extra is used directly as the URL to load.
        id = getIntent().getStringExtra("id");
        mWebView.loadUrl(id);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
