/*
 * Shows a QR code for the string passed as the "code" extra, together with the "time" extra as
 * text. The bitmap is built at the exact pixel size of mCode, which is only known after layout, so
 * drawing is deferred with a posted Runnable. The fields are bound beforehand through
 * ZxingDetailsActivity$$ViewInjector.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.utils.ZXingUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_zxing_details)
public class ZxingDetailsActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_code)
    ImageView mCode;
    @InjectView(R.id.dotted_line)
    View dottedLine;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_lie_isgone)
    LinearLayout mLieIsgone;
    @InjectView(R.id.m_jilu)
    TextView mJilu;
    @InjectView(R.id.m_istrue)
    LinearLayout mIstrue;
    /**
     * text and time hold the Intent extras. width and height stay 0 until the posted Runnable
     * reads mCode's laid-out size.
     */
    String text = "", time;
    int width = 0,height=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("洗车券二维码");
        text = getIntent().getStringExtra("code");
        time = getIntent().getStringExtra("time");
        mTime.setText(time);
        // Posting to mCode runs this after its layout pass, so getWidth and getHeight return the
        // real size instead of 0. The QR bitmap then matches the view exactly.
        mCode.post(new Runnable() {
            @Override
            public void run() {
                 height=mCode.getHeight();
                 width=mCode.getWidth();
                Log.e("AS",width+"AAAA");
                mJilu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                Bitmap bmp = ZXingUtils.createQRImage(text, width, height);
                mCode.setImageBitmap(bmp);
            }
        });
    }

    @OnClick({R.id.m_return, R.id.m_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
        }
    }
}
