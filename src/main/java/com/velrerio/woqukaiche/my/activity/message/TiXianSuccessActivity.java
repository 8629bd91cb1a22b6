/*
 * Shows a withdrawal success screen and, however the user leaves it, sends them on to
 * AccountYueActivity. Its title and right-hand button text are set in code. The return image, the
 * right-hand 完成 button and the hardware back key each start AccountYueActivity and finish this
 * screen, so this screen does not stay on the back stack.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

//提现成功界面

@AhView(R.layout.activity_ti_xian_success)

public class TiXianSuccessActivity extends BaseActivity {
    /**
     * Holds the Intent from the latest navigation; a new one is built on each tap or key press.
     */
    private Intent mIntent;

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

    private void initView() {
        title.setText("提现成功");
        mRight.setText("完成");
        // Shows the right-hand view so that the 完成 tap handled in onClick can be made.
        mRight.setVisibility(View.VISIBLE);
    }


    //点击事件
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.m_return:
                mIntent = new Intent(TiXianSuccessActivity.this, AccountYueActivity.class);
                startActivity(mIntent);
                finish();
                break;
            //完成
            case R.id.m_right:
                // Calling finish before startActivity does not cancel the start, because finish
                // only marks the activity to close once this handler returns; both buttons
                // therefore end the same way.
                finish();
                mIntent = new Intent(TiXianSuccessActivity.this, AccountYueActivity.class);
                startActivity(mIntent);
                break;
        }
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the key press navigates, not the release. Returning true consumes it, so
                // the superclass's back handling does not also run.
                if (msg.getAction() == KeyEvent.ACTION_DOWN) {
                    mIntent = new Intent(TiXianSuccessActivity.this, AccountYueActivity.class);
                    startActivity(mIntent);
                    finish();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                if (msg.getAction() == KeyEvent.ACTION_DOWN) ;
                break;
        }
        // Other keys, and a back-key release, fall through to the default handling.
        return super.onKeyDown(keyCode, msg);
    }
}
