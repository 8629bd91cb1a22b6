/*
 * Shows a screen whose only behaviour is to fill mText with the string returned by
 * MyJni.getString() when the button is tapped. Md5Activity$$ViewInjector.inject fills the
 * @InjectView fields and routes the button tap here. The layout is named by the AhView annotation.
 */
package com.velrerio.woqukaiche.home.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.MyJni;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_md5)
public class Md5Activity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_text)
    TextView mText;
    @InjectView(R.id.m_buttp)
    Button mButtp;

    String str = "123456789";
    String md5Str = "";
    String sha1Str = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @OnClick(R.id.m_buttp)
    public void onClick() {
        // Each tap replaces the text with the result of a new call; nothing is kept between taps.
        mText.setText(MyJni.getString());
    }
}
