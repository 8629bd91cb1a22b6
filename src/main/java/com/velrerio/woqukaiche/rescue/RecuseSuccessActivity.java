/*
 * Confirms a finished rescue and lets the user close it, share it or go on to rate it. initView
 * reads the name and id extras, and onClick branches on the clicked view's id; only the finish
 * button passes those extras on.
 */
package com.velrerio.woqukaiche.rescue;

import android.content.Intent;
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

@AhView(R.layout.activity_recuse_success)
public class RecuseSuccessActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_shape)
    TextView mShape;
    @InjectView(R.id.m_finsh)
    Button mFinsh;
    @InjectView(R.id.m_no_assess)
    Button mNoAssess;
    /**
     * These start empty but are replaced in initView; getStringExtra returns null when an extra is
     * missing, so both can end up null.
     */
    String  name = "";
    String id ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }
    private void initView() {
        title.setText("救援成功");
         name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.m_return, R.id.m_shape, R.id.m_finsh,R.id.m_no_assess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            // m_shape closes the screen exactly like m_return.
            case R.id.m_shape:
                finish();
                break;
            // m_no_assess opens the share dialog with a fixed title, text and link, and leaves
            // this screen open.
            case R.id.m_no_assess:

                ShareSDKUtils.getInstance(this);
                ShareSDKUtils.useDefaultGUI("救援成功", "今天，多亏了有他们，我才能赶上家里的晚饭，辛苦了救援队员们，下载我趣开车快来试试吧", "", "http://api.service.example/Api/Active/rescueShare", null);

                break;
            case R.id.m_finsh:
                // finish() only marks the screen for closing, so the lines below still run; the
                // assessment screen gets id as store_id and name as title.
                finish();
                Intent mintent = new Intent(RecuseSuccessActivity.this,RecueAssessActivity.class);
                mintent.putExtra("store_id",id);
                mintent.putExtra("title",name);
                startActivity(mintent);
                break;
        }
    }
}
