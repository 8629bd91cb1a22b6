/*
 * Lets the user pick a card type for a company type passed in by the caller and reports the choice
 * through EventBus. initView reads the "type" and "companyType" extras, labels three rows for
 * company "1" or five for company "2", and preselects the row matching the incoming type. Row taps
 * call selectPay to show a single check mark and store the zero-based row index in isSelect. The
 * confirm button copies companyType and isSelect into classBean, posts it and finishes, except for
 * company "1" with the third row chosen, where a dialog appears instead.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.bean.selectTypeItemBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.view.DialogUtils;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_select_card_type)
public class SelectCardTypeActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_text11)
    TextView mText11;
    @InjectView(R.id.m_shihua_se1)
    ImageView mShihuaSe1;
    @InjectView(R.id.m_text1)
    LinearLayout mText1;
    @InjectView(R.id.m_shihua22)
    TextView mShihua22;
    @InjectView(R.id.m_shihua_se2)
    ImageView mShihuaSe2;
    @InjectView(R.id.m_shihua2)
    LinearLayout mShihua2;
    @InjectView(R.id.m_card_type3)
    TextView mCardType3;
    @InjectView(R.id.m_shihua_se3)
    ImageView mShihuaSe3;
    @InjectView(R.id.m_shihua3)
    LinearLayout mShihua3;
    @InjectView(R.id.m_card_type4)
    TextView mCardType4;
    @InjectView(R.id.m_shihua_se4)
    ImageView mShihuaSe4;
    @InjectView(R.id.m_shihua4)
    LinearLayout mShihua4;
    @InjectView(R.id.m_card_type5)
    TextView mCardType5;
    @InjectView(R.id.m_shihua_se5)
    ImageView mShihuaSe5;
    @InjectView(R.id.m_shihua5)
    LinearLayout mShihua5;
    private Intent mIntent;
    private List<String> mType = new ArrayList();
    private List<selectTypeItemBean> selectTypeItemBeen = new ArrayList<>();
    String type = "";
    /**
     * Zero-based index of the chosen row, held as a string; "-1" means none. It stays "-1" if the
     * incoming type matches no case, so confirming at once then posts "-1".
     */
    String isSelect = "-1";
    /**
     * Replaced by the "companyType" extra in initView; this default only exists before that runs.
     */
    String companyType = "0"; // 1是石化  2是石油

    private RecyclerBaseAdapter<selectTypeItemBean> mBankCardAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields, so they must already be bound when it runs.
        initView();

    }

    private void initView() {
        title.setText("选择加油卡类型");
        mRight.setVisibility(View.VISIBLE);
        // Both extras must be present, because equals is called on them directly and a missing one
        // throws NullPointerException.
        type = getIntent().getStringExtra("type");
        companyType = getIntent().getStringExtra("companyType");
        // Company "1" shows only three rows; rows 4 and 5 are hidden, so onClick can only reach
        // rows 1 to 3.
        if (companyType.equals("1")) {
            mText11.setText("实名卡");
            mShihua22.setText("本公司副卡");
            mCardType3.setText("其他公司副卡");
            mShihua4.setVisibility(View.GONE);
            mShihua5.setVisibility(View.GONE);
            // Incoming types "1" to "3" map straight to rows 1 to 3; for example, type "2" calls
            // selectPay(2) and sets isSelect to "1". Any other type selects no row.
            if (type.equals("1")) {
                selectPay(1);
                isSelect = "0";
            } else if (type.equals("2")) {
                selectPay(2);
                isSelect = "1";
            } else if (type.equals("3")) {
                selectPay(3);
                isSelect = "2";
            }
        } else if (companyType.equals("2")) {
            mText11.setText("昆仑卡");
            mShihua22.setText("恩师卡");
            mCardType3.setText("天使卡");
            mShihua4.setVisibility(View.VISIBLE);
            mShihua5.setVisibility(View.VISIBLE);
            mCardType4.setText("生肖卡");
            mCardType5.setText("平安卡");
            // Types "4" to "8" map to rows 1 to 5 by subtracting 3; for example, type "7" calls
            // selectPay(4) and sets isSelect to "3".
            if (type.equals("4")) {
                selectPay(1);
                isSelect = "0";
            } else if (type.equals("5")) {
                selectPay(2);
                isSelect = "1";
            } else if (type.equals("6")) {
                selectPay(3);
                isSelect = "2";
            } else if (type.equals("7")) {
                selectPay(4);
                isSelect = "3";
            } else if (type.equals("8")) {
                selectPay(5);
                isSelect = "4";
            }

        }
    }


    /**
     * Each row case pairs selectPay(n) with isSelect = n - 1, which keeps the visible mark and the
     * stored index in step. Any change to a row's number must update both.
     */
    @OnClick({R.id.m_return, R.id.m_shihua2, R.id.m_right, R.id.m_text1, R.id.m_shihua3, R.id.m_shihua4, R.id.m_shihua5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_shihua2:
                selectPay(2);
                isSelect = "1";
                break;
            case R.id.m_right:
                // Company "1" with the third row chosen posts nothing. The dialog's right button
                // opens MainActivity with index 0 and its left button does nothing; in neither
                // case is this activity finished.
                if (companyType.equals("1") && isSelect == "2") {
                    new DialogUtils(SelectCardTypeActivity.this, "提示", "本系统暂不支持对其他公司副卡的充值，是否返回首页？", "", "取消", "确定") {
                        @Override
                        public void doClickLeft() {
                        }

                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(SelectCardTypeActivity.this, MainActivity.class);
                            mIntent.putExtra("index", 0);
                            startActivity(mIntent);
                        }
                    };
                } else {
                    // The same classBean instance is filled and posted on every confirm, so
                    // subscribers receive that one object. finish runs only after the post.
                    classBean.setCompanyType(companyType);
                    classBean.setCardType(isSelect);
                    EventBus.getDefault().post(classBean);//推送数据
                    finish();
                }
                break;
            case R.id.m_text1:
                selectPay(1);
                isSelect = "0";
                break;
            case R.id.m_shihua3:
                selectPay(3);
                isSelect = "2";
                break;
            case R.id.m_shihua4:
                selectPay(4);
                isSelect = "3";
                break;
            case R.id.m_shihua5:
                selectPay(5);
                isSelect = "4";
                break;
        }
    }

    /**
     * A single instance, created along with the activity and reused by every confirm in onClick.
     */
    ClassEvenBean classBean = new ClassEvenBean();

    /**
     * Shows the check mark of row i and hides the other four; an i outside 1 to 5 changes nothing.
     * For company "1", rows 4 and 5 are hidden, so their marks never appear.
     */
    private void selectPay(int i) {
        if (i == 1) {
            mShihuaSe1.setVisibility(View.VISIBLE);
            mShihuaSe2.setVisibility(View.GONE);
            mShihuaSe3.setVisibility(View.GONE);
            mShihuaSe4.setVisibility(View.GONE);
            mShihuaSe5.setVisibility(View.GONE);
        } else if (i == 2) {
            mShihuaSe1.setVisibility(View.GONE);
            mShihuaSe2.setVisibility(View.VISIBLE);
            mShihuaSe3.setVisibility(View.GONE);
            mShihuaSe4.setVisibility(View.GONE);
            mShihuaSe5.setVisibility(View.GONE);
        } else if (i == 3) {
            mShihuaSe1.setVisibility(View.GONE);
            mShihuaSe2.setVisibility(View.GONE);
            mShihuaSe3.setVisibility(View.VISIBLE);
            mShihuaSe4.setVisibility(View.GONE);
            mShihuaSe5.setVisibility(View.GONE);
        } else if (i == 4) {
            mShihuaSe1.setVisibility(View.GONE);
            mShihuaSe2.setVisibility(View.GONE);
            mShihuaSe3.setVisibility(View.GONE);
            mShihuaSe4.setVisibility(View.VISIBLE);
            mShihuaSe5.setVisibility(View.GONE);
        } else if (i == 5) {
            mShihuaSe1.setVisibility(View.GONE);
            mShihuaSe2.setVisibility(View.GONE);
            mShihuaSe3.setVisibility(View.GONE);
            mShihuaSe4.setVisibility(View.GONE);
            mShihuaSe5.setVisibility(View.VISIBLE);
        }
    }
}
