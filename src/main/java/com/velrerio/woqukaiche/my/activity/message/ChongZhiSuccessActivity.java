/*
 * Shows the top-up success screen with a done action. Leaving by the back icon, the done text or
 * the hardware back key opens AccountYueActivity and closes this screen in every case. initView
 * sets the header text and makes the right-hand text visible as the done button.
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

@AhView({R.layout.activity_chong_zhi_success})
public class ChongZhiSuccessActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        title.setText("充值成功");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("完成");
    }





    // Both buttons do the same thing. finish() only marks the activity to close, so starting
    // AccountYueActivity right after it still takes effect.
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                mIntent = new Intent(ChongZhiSuccessActivity.this, AccountYueActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_right:
                finish();
                mIntent = new Intent(ChongZhiSuccessActivity.this, AccountYueActivity.class);
                startActivity(mIntent);
                break;
        }
    }


    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Handling the back key's down event here and returning true replaces the default pop back
        // to the previous screen with the jump to AccountYueActivity; other keys fall through to
        // super.
        if (keyCode==event.KEYCODE_BACK&& event.getAction()==event.ACTION_DOWN){
            mIntent = new Intent(ChongZhiSuccessActivity.this, AccountYueActivity.class);
            startActivity(mIntent);
            finish();
            return true;
        }else if (keyCode==event.KEYCODE_DEL){
            event.getAction();
        }
        return super.onKeyDown(keyCode,event);
    }

}
