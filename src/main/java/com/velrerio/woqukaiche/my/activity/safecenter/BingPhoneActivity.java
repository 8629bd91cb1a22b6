/*
 * Shows the phone number passed in the "phone" extra, spaced for reading, and on confirm hands the
 * unspaced number to SafeVerificationActivity with type "1" before closing itself.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_bing_phone)
public class BingPhoneActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.m_safe_authentication)
    LinearLayout mSafeAuthentication;
    @InjectView(R.id.m_queding)
    Button mQueding;
    private Intent mIntent;
    /**
     * Both hold "-1" only until initView replaces them from the intent.
     */
    String phone = "-1";
    String nextPhone = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("绑定手机号");
        nextPhone = getIntent().getStringExtra("phone");
        // Splits the number 3-4-4, so "12345678901" shows as "123 4567 8901". The extra must have
        // at least 11 characters, and any beyond the eleventh are not shown.
        phone = nextPhone.substring(0, 3) + " " + nextPhone.substring(3, 7) + " " + nextPhone.substring(7, 11);
        mPhoneNum.setText(phone);
    }

    @OnClick({R.id.m_return, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_queding:
                mIntent = new Intent(this, SafeVerificationActivity.class);
                mIntent.putExtra("type","1");
                // Passes nextPhone, not the spaced display string, and finishes so back skips this
                // screen.
                mIntent.putExtra("phone",nextPhone);
                startActivity(mIntent);
                finish();
                break;
        }

    }
}
