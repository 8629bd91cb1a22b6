/*
 * Shows an image guide on the first launch and otherwise forwards straight to MainActivity.
 * onCreate reads the first-run flag. On the first run it makes the status bar transparent with
 * dark icons, fills the background banner, wires enter and skip, and then clears the flag. On
 * later runs it passes any "type" extra on to MainActivity and closes itself. The enter/skip
 * delegate reuses that forwarding, and onResume repaints the background banner white each time the
 * screen returns.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.SharedDataUtils;

import java.lang.reflect.Field;

@AhView(R.layout.activity_guide)
public class GuideActivity extends BaseActivity{

    @InjectView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    @InjectView(R.id.banner_guide_foreground)
    BGABanner bannerGuideForeground;
    @InjectView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @InjectView(R.id.btn_guide_enter)
    TextView btnGuideEnter;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedDataUtils.getIsFirstApp(this)) {

            setStatusBarTintResource(0);
            // 6.0设置状态栏字体颜色
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //  设置透明状态栏, 这样才能让 ContentView 向上
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setSystemUiVisibility replaces the whole flag set, so on API 23 and up this
                // second call drops LAYOUT_STABLE. It keeps LAYOUT_FULLSCREEN and adds a light
                // status bar, which draws dark icons on the transparent bar.
                if (currentApiVersion >= Build.VERSION_CODES.M)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            /*透明状态栏*/
            try {
                View decorView = this.getWindow().getDecorView();

                // getDeclaredField looks only at the decor view's own class. Where that field does
                // not exist, the lookup throws and the catch only prints the trace, leaving the
                // status bar as set above.
                Field declaredField = decorView.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
                declaredField.setAccessible(true);
                declaredField.setInt(decorView, Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            processLogic();
            setListener();
            SharedDataUtils.setIsFirstApp(this,false);
        } else {
            /*不是第一次就直接进MainActivity*/
            mIntent = new Intent(GuideActivity.this, MainActivity.class);
            if(getIntent().getStringExtra("type")!=null) {
                mIntent.putExtra("type", getIntent().getStringExtra("type"));
            }
            startActivity(mIntent);
            finish();
        }

    }

    private void setListener() {



        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {

                // onCreate clears the first-run flag right after wiring this delegate, so by the
                // time enter or skip is tapped this check normally passes and MainActivity opens.
                if (!SharedDataUtils.getIsFirstApp(GuideActivity.this)) {
                    /*不是第一次就直接进MainActivity*/
                    mIntent = new Intent(GuideActivity.this, MainActivity.class);
                    if(getIntent().getStringExtra("type")!=null) {
                        mIntent.putExtra("type", getIntent().getStringExtra("type"));
                    }

                    startActivity(mIntent);
                    finish();
                }


            }
        });

    }
    private void processLogic() {

        // The arguments are the largest (720 x 1280) and smallest (320 x 640) size at which the
        // banner decodes the three local guide images; CENTER_CROP fills the view and trims the
        // overflow.
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide_1a, R.mipmap.guide_2b, R.mipmap.guide_3c);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }
}
