/*
 * Shows a screen with a fixed title and three clickable views. The return view and m_shape both
 * close the screen, and m_finsh opens the ShareSDK default share UI with a fixed title, message
 * and link.
 */
package com.velrerio.woqukaiche.rescue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.utils.ShareSDKUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(value = R.layout.activity_dui_yuan_success)
public class DuiYuanSuccessActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_shape)
    TextView mShape;
    @InjectView(R.id.m_finsh)
    Button mFinsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView calls setText on title, so it must run after super.onCreate, where the injected
        // views are expected to be bound. Otherwise title would still be null.
        initView();
    }
    private void initView() {
        title.setText("救援成功");
    }
    @OnClick({R.id.m_finsh,R.id.m_return, R.id.m_shape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_shape:
                finish();
                break;
            case R.id.m_finsh:
                // The instance call with this activity comes before the static share call. In that
                // call the third argument is an empty string and the fifth is null.
                ShareSDKUtils.getInstance(DuiYuanSuccessActivity.this);
                ShareSDKUtils.useDefaultGUI
                ("救援成功", "任何时间，只要有我们，您和您的车都会安全回家，快来下载我趣开车加入我们", "", "http://api.carapp.example/Api/Active/rescueShare", null);
                break;
        }
    }
}
