/*
 * Lets the user rate a rescue with one to five stars and submit the rating. initView reads the
 * rescuer name and store id from the launching intent, shows the name, starts the bar at five
 * stars, and installs a listener that turns each whole-star rating into startId plus a colored
 * caption. Tapping m_determine posts the user id, token, store_id and startId and handles the
 * PersonIndexBean reply, while m_return just closes the screen.
 */
package com.velrerio.woqukaiche.rescue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.PersonIndexBean;
import com.velrerio.woqukaiche.quguang.bean.AssessBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(value = R.layout.activity_recue_assess)

public class RecueAssessActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_dianpu)
    LinearLayout mDianpu;
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_xianshi_text)
    TextView mXianshiText;
    private List<AssessBean.DataBean.Star1Bean> countBean1 = new ArrayList<>();
    private List<AssessBean.DataBean.Star2Bean> countBean2 = new ArrayList<>();
    private List<AssessBean.DataBean.Star3Bean> countBean3 = new ArrayList<>();
    private List<AssessBean.DataBean.Star4Bean> countBean4 = new ArrayList<>();
    private List<AssessBean.DataBean.Star5Bean> countBean5 = new ArrayList<>();
    String washcoupon_id;
    String selectid = "";
    String icon = "";
    String mTitles = "";
    String store_id = "";
    /**
     * Defaults to 5 to match setStar(5.0f) in initView, so submitting without moving the bar sends
     * "5".
     */
    int startId = 5;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        // Both extras are read without checks. A missing "title" appears as the text null after
        // the prefix, and a missing store_id leaves that field null.
        mTitles = getIntent().getStringExtra("title");
        store_id = getIntent().getStringExtra("store_id");
        mTitle.setText("救援人员：" + mTitles);
        title.setText("评价");
        ratingbar.setStar(5.0f);
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Only the exact values 1.0 to 5.0 match a branch. A fractional rating such as 3.5
                // changes neither startId nor the caption, so the last whole rating is the one
                // that gets submitted.
                selectid = "";
                if (ratingCount == 1.0f) {
                    startId = 1;
                    mXianshiText.setText("太差了，非常不满意");
                    mXianshiText.setTextColor(0xffB22222);//色值
                } else if (ratingCount == 2.0f) {
                    startId = 2;
                    mXianshiText.setText("挺差的，不满意");
                    mXianshiText.setTextColor(0xffFC7474);//色值
                } else if (ratingCount == 3.0f) {
                    // For example, a rating of 3.0 sets startId to 3 and shows this caption in the
                    // grey color below. The colors are ARGB ints with full alpha.
                    startId = 3;
                    mXianshiText.setText("一般吧，还可以");
                    mXianshiText.setTextColor(0xff7A7A7A);//色值
                } else if (ratingCount == 4.0f) {
                    startId = 4;
                    mXianshiText.setText("比较满意，仍可改善");
                    mXianshiText.setTextColor(0xffFFB24E);//色值
                } else if (ratingCount == 5.0f) {
                    startId = 5;
                    mXianshiText.setText("非常满意，太棒了");
                    mXianshiText.setTextColor(0xff71B6FD);//色值
                }
            }
        });
    }

    //根据selectid切换提交按钮状态
    private void setTrue() {

        // selectid is compared with equals, so it must never be null, and both its initializer and
        // the rating listener keep it a string.
        if (selectid.equals("")) {
            mDetermine.setBackgroundResource(R.mipmap.tijiao_huise);
            mDetermine.setEnabled(false);
        } else {
            mDetermine.setBackgroundResource(R.mipmap.author_bg);
            mDetermine.setEnabled(true);
        }

    }

    @OnClick({R.id.m_return, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_determine:
                commintTi();
                break;
        }
    }

    //提交
    private void commintTi() {

        // The rating is sent as text (startId 4 becomes "4"), together with the id and token read
        // from UserInfoUtils when the button is tapped.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, PersonIndexBean.class, mLine, false, new IUpdateUI<PersonIndexBean>() {
            @Override
            public void update(PersonIndexBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Prefixing with an empty string turns the code into text, so the check works
                // whatever type getCode returns. A null code becomes "null" and falls to the else
                // branch.
                if (("" + bean.getCode()).equals("200")) {
                    toast(bean.getMsg());
                    finish();
                } else {
                    // A 500 reply clears the stored user info before the message is shown. Other
                    // non-200 codes only show the message and keep the screen open.
                    if (("" + bean.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(RecueAssessActivity.this);
                    }
                    toast(bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

            }
        }).post("http://api.carapp.example/Api/Rescue/evaluateRescue", W_RequestParams.resuceAssess(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), store_id, startId + ""), false);
    }

}
