/*
 * Shows a web-based activity page for the current user under a transparent, content-behind status
 * bar. onCreate first adjusts the window. It then fills the header, shows the right-hand "award
 * record" link and loads the page with the user's id in the query. The back key walks back through
 * the page's own history before leaving the screen. The header's return view closes the screen,
 * and the right view opens the award-record activity.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.setting.HuodongJiluActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import java.lang.reflect.Field;

@AhView(R.layout.activity_huo_dong)
public class HuoDongActivity extends BaseActivity {

    @InjectView(R.id.m_webView)
    WebView mWebView;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    String id = "";
    String titles = "";
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTintResource(0);
        // From API 21 the layout extends under the status bar. The translucent-status flag is
        // cleared because a window with it set ignores the transparent color given by
        // setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This call replaces the flags set above rather than adding to them. On API 23 and
                // later the result is LIGHT_STATUS_BAR plus LAYOUT_FULLSCREEN, so the bar gets
                // dark icons and LAYOUT_STABLE is dropped.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        }
        // Reaches a hidden DecorView field by reflection. If the class or field is absent on a
        // given device, the exception is caught and printed and onCreate goes on to initViwe.
        try {
            // Clear the semi-transparent status bar tint via reflection
            View decor = getWindow().getDecorView();
            Field field = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(decor, Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViwe();
    }


    private void initViwe() {
        title.setText("活动中心");
        mRight.setText("获奖记录");
        mRight.setVisibility(View.VISIBLE);
        // The user id is appended unencoded as the only query parameter, for example user_id=15
        // gives "...active?user_id=15".
        mWebView.loadUrl("https://api.carapp.example/Api/Active/active" +
                "?user_id=" + UserInfoUtils.getId(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the web view has history to return to. Only on the first loaded
        // page does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                mIntent = new Intent(this, HuodongJiluActivity.class);
                startActivity(mIntent);
                break;

        }
    }
}
