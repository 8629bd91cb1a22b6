/*
 * Shows a scan result page: the title is fixed, the text shows the "shopId" extra after a label,
 * and the back icon closes the screen.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_main3)
public class Main3Activity extends BaseActivity {


    @InjectView(R.id.m_text)
    TextView mText;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("扫描结果页");

        // A missing extra is concatenated as the text null, so the label is then followed by the
        // word null.
        mText.setText("扫码结果："+getIntent().getStringExtra("shopId"));
    }



    @OnClick(R.id.m_return)
    public void onClick() {
        finish();

    }
}
