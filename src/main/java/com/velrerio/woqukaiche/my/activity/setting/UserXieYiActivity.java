/*
 * Screen titled as the user agreement that opens XicheShuomingActivity for whichever row is
 * tapped, passing a fixed string id for each row. Its view fields are filled by
 * UserXieYiActivity$$ViewInjector. Every bound click lands in onClick(View), which switches on the
 * view id; the return image finishes the activity instead of opening anything.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_user_xie_yi)
public class UserXieYiActivity extends BaseActivity {

    /**
     * Holds the last Intent built by onClick. Each branch replaces it before starting the
     * activity, so it carries no state between taps.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to title, so the views must already be bound at this point or setText
        // throws a NullPointerException.
        initView();
    }

    private void initView() {
        title.setText("用户协议");
    }

    @OnClick({R.id.m_return, R.id.m_user_xieyi,R.id.m_set_zhifu,R.id.m_set_jiayou,
            R.id.m_set_xiche,R.id.m_set_daijinquan})
    public void onClick(View view) {
        // Row-to-extra mapping: m_user_xieyi sends "1", m_set_zhifu sends "7", m_set_jiayou "2",
        // m_set_xiche "5" and m_set_daijinquan "3". An id outside these cases does nothing.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_user_xieyi:
                mIntent = new Intent(UserXieYiActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "1");
                startActivity(mIntent);
                break;
            case R.id.m_set_zhifu:
                mIntent = new Intent(UserXieYiActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "7");
                startActivity(mIntent);
                break;
            case R.id.m_set_jiayou:
                mIntent = new Intent(UserXieYiActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "2");
                startActivity(mIntent);
                break;
            case R.id.m_set_xiche:
                mIntent = new Intent(UserXieYiActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "5");
                startActivity(mIntent);
                break;
            case R.id.m_set_daijinquan:
                mIntent = new Intent(UserXieYiActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "3");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * These fields are package-private because the injector in the same package assigns them
     * directly; making them private would stop it compiling.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_user_xieyi)
    LinearLayout mUserXieyi;
    @InjectView(R.id.m_set_zhifu)
    LinearLayout mSetZhifu;
    @InjectView(R.id.m_set_daijinquan)
    LinearLayout mSetDaijinquan;
    @InjectView(R.id.m_set_xiche)
    LinearLayout mSetXiche;
    @InjectView(R.id.m_set_jiayou)
    LinearLayout mSetJiayou;

}
