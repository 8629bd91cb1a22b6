/*
 * Shows a success page whose title is set in onCreate. Both the back arrow and the finish button
 * close the activity.
 */
package com.velrerio.woqukaiche.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

/**
 * 核销成功
 */
@AhView(R.layout.activity_he_xiao_success)
public class HeXiaoSuccessActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_finsh)
    Button mFinsh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("核销成功");

    }

    /**
     * Both cases call finish(), so the two buttons behave the same.
     */
    @OnClick({R.id.m_return, R.id.m_finsh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_finsh:
                finish();
                break;
        }
    }
}
