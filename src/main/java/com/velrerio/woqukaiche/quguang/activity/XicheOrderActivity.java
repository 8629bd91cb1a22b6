/*
 * Lists the signed-in user's car-wash records and lets the user open a review screen for records
 * not yet reviewed. onCreate sets the title and adds a footer view to the list. Each onResume
 * posts the stored user id and token, replaces countBean with the returned records, rebuilds the
 * adapter over it and switches the loading manager between its empty and content states. Tapping a
 * row's review button passes that record's store image, name, store id and coupon id to
 * AssessActivity.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.quguang.bean.AssessListBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_xiche_order)
public class XicheOrderActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Reused by each review-button click to hold the Intent it starts.
     */
    private Intent mIntent;
    private RecyclerBaseAdapter<AssessListBean.DataBean> mCountCardAdapter = null;
    /**
     * The single list that each rebuilt adapter reads, cleared and refilled by every successful
     * response.
     */
    private List<AssessListBean.DataBean> countBean = new ArrayList<>();
    private View cardFooterView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("洗车记录");
        getFooterView();
    }

    /**
     * Runs once from onCreate, so resumes that rebuild the adapter do not add the footer again.
     */
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    /**
     * Runs on every resume; each answer replaces the records, so they are not appended twice.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, AssessListBean.class
                , mLine, false, new IUpdateUI<AssessListBean>() {
                    @Override
                    public void update(AssessListBean item, LoadingAndRetryManager manager) {
                        // A non-200 code only shows the message as a toast, and the list keeps its
                        // previous rows. A 200 with null data changes nothing, not even the empty
                        // or content state.
                        if (item.getCode().equals("200")) {
                            if (item.getData() != null) {
                                List<AssessListBean.DataBean> data = item.getData();
                                countBean.clear();
                                countBean.addAll(data);
                                getCountCardDate();
                                // Zero records show the empty view, and one or more show the
                                // content. The adapter is still rebuilt first, so an empty answer
                                // also clears the old rows.
                                if (item.getData().size() == 0) {
                                    manager.showEmpty();
                                } else {
                                    manager.showContent();
                                }
                            }
                        } else {
                            AhTost.toast(XicheOrderActivity.this, item.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loading) {
                        loading.showRetry();
                    }
                }).post("https://api.carwash.example/Api/Washcar/myWashLog",
                W_RequestParams.DaijinList(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this)), false);
    }

    private void getCountCardDate() {
        // convert reads fields through both item and countBean.get(p), so both must be the record
        // at position p of countBean.
        mCountCardAdapter = new RecyclerBaseAdapter<AssessListBean.DataBean>(this, mList,
                countBean, R.layout.item_xiche_jilu) {
            @Override
            public void convert(final RecycleHolder holder, final AssessListBean.DataBean item,
                                   int p) {
                ImageLoad.loadImgDefault(XicheOrderActivity.this,
                        (ImageView) holder.getView(R.id.m_car_pho),
                        item.getStore_img_head());
                holder.setText(R.id.m_title,
                        countBean.get(p).getStore_name());
                holder.setText(R.id.m_xiche_time,
                        "生成时间：" + WHelperUtil.times(countBean.get(p).getUse_time()));
                // is_pingjia "0" shows the review button and hides the m_assess_no view, and any
                // other value does the reverse. is_pingjia must not be null, since equals is
                // called on it.
                if (countBean.get(p).getIs_pingjia().equals("0")) {
                    holder.getView(R.id.m_assess).setVisibility(View.VISIBLE);
                    holder.getView(R.id.m_assess_no).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.m_assess).setVisibility(View.GONE);
                    holder.getView(R.id.m_assess_no).setVisibility(View.VISIBLE);
                }
                // The listener is set on every bind and captures this bind's item, so a recycled
                // view opens the review screen for the row it now shows.
                holder.getView(R.id.m_assess).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(XicheOrderActivity.this, AssessActivity.class);
                        mIntent.putExtra("icon", item.getStore_img_head());
                        mIntent.putExtra("title", item.getStore_name());
                        mIntent.putExtra("store_id", item.getStore_id());
                        mIntent.putExtra("washcoupon_id", item.getWashcoupon_id());
                        startActivity(mIntent);
                    }
                });

            }


            // Row taps do nothing; only the review button acts.
            @Override
            protected void OnItemClick(RecycleHolder holder, AssessListBean.DataBean item, int p) {

            }
        };
        mList.setAdapter(mCountCardAdapter);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        this.finish();
    }

    /**
     * Also runs on return from AssessActivity, so a record reviewed there is reloaded with its
     * current is_pingjia value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDate();
    }
}
