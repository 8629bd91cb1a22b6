/*
 * Shows a success screen. onCreate sets the title, hides the return icon and reads the order_id
 * extra. The click handler then either opens order details for that id or goes to MainActivity.
 * The order id read in initView is the only state carried from the starting intent to the buttons.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_pay_success)
public class PaySuccessActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_order)
    Button mOrder;
    @InjectView(R.id.m_index)
    Button mIndex;
    private Intent mIntent;

    String order_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("预约成功");
        mReturn.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent and overwrites the "" default, so
        // order_id may be null when it is put into the details intent.
        order_id=getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.m_index, R.id.m_order, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_order:
                mIntent=new Intent(PaySuccessActivity.this, OrderDetailesActivity.class);
                // The order id is sent under the key "type". order_type "2" and ispay "1" are
                // fixed values passed along with it.
                mIntent.putExtra("type",order_id);
                mIntent.putExtra("order_type","2");
                mIntent.putExtra("ispay","1");

                startActivity(mIntent);
                // This screen closes after opening details, so going back from there skips it. The
                // index button below opens MainActivity with index 0 and leaves this screen on the
                // stack.
                finish();
                break;
            case R.id.m_index:
                mIntent = new Intent(PaySuccessActivity.this, MainActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);

                break;
        }
    }
}
