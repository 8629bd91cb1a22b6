/*
 * Holds the views of an order confirmation screen: customer, company, phone, vehicle, payment
 * style, discount, price and count. The views are bound by JiaYouAConfirmActivity$$ViewInjector.
 * onCreate only sets the title, and clicks on four views are routed to onClick.
 */
package com.velrerio.woqukaiche.home.activity;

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

@AhView(R.layout.activity_jia_you_aconfirm)
public class JiaYouAConfirmActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_company_name)
    TextView mCompanyName;
    @InjectView(R.id.m_company)
    LinearLayout mCompany;
    @InjectView(R.id.m_line)
    View mLine;
    @InjectView(R.id.m_name_au)
    TextView mNameAu;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.n_phone_au)
    TextView nPhoneAu;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_kehu_type_au)
    TextView mKehuTypeAu;
    @InjectView(R.id.m_kehu_type)
    TextView mKehuType;
    @InjectView(R.id.m_car_type)
    TextView mCarType;
    @InjectView(R.id.m_pay_style)
    LinearLayout mPayStyle;
    @InjectView(R.id.m_car_quan)
    TextView mCarQuan;
    @InjectView(R.id.m_zhekou)
    LinearLayout mZhekou;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_count)
    TextView mCount;
    @InjectView(R.id.m_goumai)
    Button mGoumai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses title, so it has to run after super.onCreate, once the views are bound.
        initView();
    }

    private void initView() {
        title.setText("确认订单");
    }

    /**
     * These four ids match the views the injector wires to onClick. Each has its own case, and
     * none of them changes any state.
     */
    @OnClick({R.id.m_return, R.id.m_pay_style, R.id.m_zhekou, R.id.m_goumai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                break;
            case R.id.m_pay_style:
                break;
            case R.id.m_zhekou:
                break;
            case R.id.m_goumai:
                break;
        }
    }
}
