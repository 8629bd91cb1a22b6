/*
 * Shows an agreement page in a WebView, choosing the page by the "id" intent extra. While the page
 * has history, the back key steps back through it before the screen is closed.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.InjectView;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_recuse_xieyi)
public class RecuseXieyiActivity extends BaseActivity {
    @InjectView(R.id.m_webView)
    WebView mWebView;
    String id="";
    String titles="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViwe();
    }
    private void initViwe() {
        // Without an "id" extra this is null, and the concatenation below then puts the text
        // "null" into the URL.
        id = getIntent().getStringExtra("id");
        mWebView.loadUrl("http://web.service.example/Api/Agreement/agreement?eid="+id);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is page history; otherwise the default handling closes
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
