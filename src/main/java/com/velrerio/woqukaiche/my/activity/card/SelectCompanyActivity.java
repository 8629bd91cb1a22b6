/*
 * Lets the user choose between company "1" and company "2" and reports the choice through
 * EventBus. initView reads the "type" extra into isSelect and shows the matching check mark. A tap
 * on either row changes both isSelect and the marks, and the confirm button posts classBean with
 * that value as its company type and then finishes.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_select_company)
public class SelectCompanyActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_shihua_se)
    ImageView mShihuaSe;
    @InjectView(R.id.m_shihua)
    LinearLayout mShihua;
    @InjectView(R.id.m_shiyou_se)
    ImageView mShiyouSe;
    @InjectView(R.id.m_shiyou)
    LinearLayout mShiyou;


    /**
     * Defaults to "1", but initView replaces it with the "type" extra before any click can be
     * handled.
     */
    String isSelect = "1";//1，是石化    2，是石油

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("选择加油卡公司");
        mRight.setVisibility(View.VISIBLE);
        // The extra must be present, because equals is called on it. Any value other than "1"
        // shows the second company's mark, yet isSelect keeps the raw value; for example, type "3"
        // shows the second mark but posts "3" if confirmed at once.
        isSelect = getIntent().getStringExtra("type");
        if (isSelect.equals("1")) {
            mShihuaSe.setVisibility(View.VISIBLE);
            mShiyouSe.setVisibility(View.GONE);
        } else {
            mShihuaSe.setVisibility(View.GONE);
            mShiyouSe.setVisibility(View.VISIBLE);
        }
        mRight.setText("确定");
    }

    @OnClick({R.id.m_return, R.id.m_shiyou, R.id.m_right, R.id.m_shihua})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_shiyou://石油
                isSelect = "2";
                mShihuaSe.setVisibility(View.GONE);
                mShiyouSe.setVisibility(View.VISIBLE);
                break;
            // Only the company type is set on classBean here; the post happens before finish.
            case R.id.m_right://提交
                classBean.setCompanyType(isSelect);
                EventBus.getDefault().post(classBean);//推送数据
                finish();
                break;
            case R.id.m_shihua://石化
                isSelect = "1";
                mShihuaSe.setVisibility(View.VISIBLE);
                mShiyouSe.setVisibility(View.GONE);
                break;
        }
    }

    ClassEvenBean classBean = new ClassEvenBean();
}
