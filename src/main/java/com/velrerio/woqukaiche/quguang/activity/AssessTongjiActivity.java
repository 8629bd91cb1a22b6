/*
 * Shows review statistics for the id passed in the launching Intent: good, middle and bad counts,
 * a star rating, and a grid of tip tags with their counts. onCreate stores the id and sets the
 * title. Each onResume posts a request with the user id, token and that id, so the figures reload
 * whenever the screen returns to the foreground. On a "200" response the text views and rating bar
 * are filled, and a non-empty tips list replaces countBean and is drawn by showHotData. Other
 * codes toast the server message, and a failed request shows the retry view managed around mLine.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.os.Bundle;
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
import com.velrerio.woqukaiche.quguang.bean.ChaKanAssessBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.singletagview.SingleTagView;
import com.zhy.toolsutils.view.singletagview.Tag;
import com.zhy.toolsutils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_assess_tongji)
public class AssessTongjiActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.m_hot_grid)
    SingleTagView mHotGrid;
    @InjectView(R.id.m_true_ass)
    TextView mTrueAss;
    @InjectView(R.id.m_zhong_ass)
    TextView mZhongAss;
    @InjectView(R.id.m_bad_ass)
    TextView mBadAss;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Backing list for the tag grid. It is cleared and refilled only when a successful response
     * carries tips, so a later response with no tips leaves the old tags in place.
     */
    private List<ChaKanAssessBean.DataBean.AllTipsBean> countBean = new ArrayList<>();

    /**
     * initView overwrites this with the "id" extra, which is null when the Intent has no such
     * extra.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The id is read here, in onCreate, which runs before onResume, so it is set before the
        // first request is sent.
        id = getIntent().getStringExtra("id");
        title.setText("评价统计");
    }

    private  void getDateInfor(){
        // Loading and retry states are attached to mLine, and the parsed response reaches update
        // as a ChaKanAssessBean.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, ChaKanAssessBean.class,mLine, false, new IUpdateUI<ChaKanAssessBean>() {

            @Override
            public void update(ChaKanAssessBean chaKanAssessBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than "200" only toasts the message, so the counts, stars and tags
                // keep whatever they showed before.
                if (!chaKanAssessBean.getCode().equals("200")){
                    AhTost.toast(AssessTongjiActivity.this,chaKanAssessBean.getMsg());
                }else {
                    if (chaKanAssessBean.getData()!=null){
                        // Each count is appended to a fixed label; for example, good_count 12
                        // shows the good label followed by 12.
                        mTrueAss.setText("好评："+chaKanAssessBean.getData().getGood_count());
                        mZhongAss.setText("中评："+chaKanAssessBean.getData().getMidle_count());
                        mBadAss.setText("差评："+chaKanAssessBean.getData().getBad_count());
                        ratingbar.setStar(chaKanAssessBean.getData().getStar_num());
                       // The grid is rebuilt only when the tips list has at least one entry.
                       if(chaKanAssessBean.getData().getAllTips().size()!=0){
                           List<ChaKanAssessBean.DataBean.AllTipsBean> allTips= chaKanAssessBean.getData().getAllTips();
                           // Clearing before addAll keeps repeated onResume loads from duplicating
                           // tags.
                           countBean.clear();
                           countBean.addAll(allTips);
                           showHotData();
                       }


                    }


                }

            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {
                // A transport failure shows only the retry view, with no toast.
                loadingAndRetryManager.showRetry();
            }
        }).post("http://api.carwash.example/Api/Washcar/myWashStoreEvaluate",W_RequestParams.myHexiao(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),id)
                ,false);
    }

    /**
     * Builds one unchecked Tag per countBean entry, using the index as its id and "name（count）" as
     * its title. For example, a tip named clean with count 5 becomes "clean（5）". The grid is put
     * in multi-select mode before the tags are set.
     */
    private void showHotData() {
        List<Tag> tags = new ArrayList<>();
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(countBean.get(i).getTips_name()+"（"+countBean.get(i).getCount()+"）");
            // 1-2 stars: bad, 3 stars: neutral, otherwise good
            if (countBean.get(i).getTips_star().equals("1")||countBean.get(i).getTips_star().equals("2")){
                tag.setBackgroundResId(R.drawable.car_shop_bad);
                tag.setTextColor(0xfffc7474);
            }else if (countBean.get(i).getTips_star().equals("3")){
                tag.setBackgroundResId(R.drawable.car_shop_zhong);
                tag.setTextColor(0xffadadad);
            }else {
                // This branch also catches any tips_star outside "1" to "3", for example "0" or an
                // unexpected string.
                tag.setBackgroundResId(R.drawable.car_shop_true);
                tag.setTextColor(0xff72b7fd);
            }
            tag.setChecked(false);
            tags.add(tag);
        }
        // The whole tag list is handed over in one call after each rebuild.
        mHotGrid.setTags(tags,R.drawable.etc_car_type,R.layout.item_car_ass);
        // The listener body is empty, so a tapped tag triggers no action in this activity.
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isCheck) {
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Calling the request here instead of in onCreate makes the statistics refresh every time
        // the screen is shown again.
        getDateInfor();
    }
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
