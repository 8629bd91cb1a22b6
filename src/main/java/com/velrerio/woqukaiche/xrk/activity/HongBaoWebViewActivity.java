/*
 * Opens a full-screen web page for the signed-in user, drawn under a transparent status bar with
 * dark icons, using the same window setup as the guide screen.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.InjectView;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import java.lang.reflect.Field;

@AhView(R.layout.activity_hong_bao_web_view)
public class HongBaoWebViewActivity extends BaseActivity{
    @InjectView(R.id.m_webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTintResource(0);
        // 6.0设置状态栏字体颜色
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //  设置透明状态栏, 这样才能让 ContentView 向上
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On API 23 and up this second call replaces the earlier flags, so LAYOUT_STABLE is
            // dropped and a light status bar is requested instead.
            if (currentApiVersion >= Build.VERSION_CODES.M)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        /*透明状态栏*/
        try {
            View decorView = this.getWindow().getDecorView();

            // If the decor view's own class has no such field, the exception is only printed and
            // the page still loads.
            Field declaredField = decorView.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
            declaredField.setAccessible(true);
            declaredField.setInt(decorView, Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The id from UserInfoUtils is appended as the user_id query value, so the page content
        // depends on who is signed in.
        mWebView.loadUrl("http://api.carservice.example/Api/Active/active?user_id="+ UserInfoUtils.getId(this));
    }
}
