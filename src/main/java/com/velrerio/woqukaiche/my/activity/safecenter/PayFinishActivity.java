/*
 * Shows the result of a completed payment from four string extras: payment method code, amount, a
 * flag for a promotional popup, and order id. The method code becomes a label and the amount gets
 * a currency suffix. When the flag is "1", a full-screen popup is shown once the layout is
 * attached. Two buttons leave the screen, one to the order's detail page and one to the home tab,
 * and each finishes this activity so back does not return here.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_pay_finish)
public class PayFinishActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_order)
    Button mOrder;
    @InjectView(R.id.m_index)
    Button mIndex;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_style)
    TextView mStyle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    String payStyle = "";
    String num = "";
    String shoudan = "";
    String order_id = "";

    private CustomPopWindow countPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The caller must supply payStyle and shoudan. Both are compared with equals on their own
        // value, so a missing extra arrives as null.
        payStyle = getIntent().getStringExtra("payStyle");
        num = getIntent().getStringExtra("num");
        shoudan = getIntent().getStringExtra("shoudan");
        order_id = getIntent().getStringExtra("order_id");

        // Codes "1" to "4" map to WeChat, Alipay, UnionPay online and balance payment. Any other
        // value is shown as given, for example "5" displays "5".
        if (payStyle.equals("1")) {
            mStyle.setText("微信支付");
        } else if (payStyle.equals("2")) {
            mStyle.setText("支付宝支付");
        } else if (payStyle.equals("3")) {
            mStyle.setText("银联在线支付");
        } else if (payStyle.equals("4")) {
            mStyle.setText("余额支付");
        } else {
            mStyle.setText(payStyle);
        }
        // The amount is shown as sent plus the yuan sign, so "88.00" displays "88.00元" with no
        // number formatting.
        mNum.setText(num + "元");
        title.setText("支付成功");

        Log.e("123", "AAA" + shoudan);


        // Posting to mLine waits until the view is attached. A popup shown straight from onCreate
        // would have no window to attach to yet.
        mLine.post(new Runnable() {
            @Override
            public void run() {
                if (shoudan.equals("1")) {
                    obtPopWindow();
                }
            }
        });

    }

    @OnClick({R.id.m_return, R.id.m_order, R.id.m_index})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_order://查看订单
                mIntent = new Intent(this, OrderDetailesActivity.class);
                // The order id travels under the key "type", not "order_id", with order_type and
                // ispay both set to "1".
                mIntent.putExtra("type", order_id);
                mIntent.putExtra("order_type", "1");
                mIntent.putExtra("ispay", "1");
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_index://返回首页
                mIntent = new Intent(this, MainActivity.class);
                // Index 0 is passed as an int extra for MainActivity to read. finish then removes
                // this screen from the back stack.
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                finish();
                break;

        }
    }


    /**
     * Fills the screen with a dimmed-background promotional popup.
     */
    private void obtPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_huodong_two, null);
        countPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mLine, Gravity.CENTER, 0, 0);
        ImageView mClose = (ImageView) contentView.findViewById(R.id.m_huodong_close);
        ImageView mRigeist = (ImageView) contentView.findViewById(R.id.m_rigeist);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countPopWindow.dissmiss();
            }
        });
        // The register image only dismisses the popup, the same as the close image; neither starts
        // another screen.
        mRigeist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countPopWindow.dissmiss();
            }
        });
    }
}
