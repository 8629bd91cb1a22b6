/*
 * Shows a confirmation screen after real-name verification: it titles the page, reveals the
 * right-hand text, and closes itself when either the return icon or that text is tapped.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_authen_success)
public class AuthenSuccessActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Uses title and mRight, so it must run only after the views are bound.
     */
    private void initView() {
        title.setText("实名认证成功");
        mRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        // Both handled ids lead to finish, so either control simply leaves the screen.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                finish();
                break;
        }
    }
}
