/*
 * Lists the past car-wash vouchers of the current user. onCreate runs initView, which titles the
 * screen, adds a footer to the list and posts the user id and token to the wash-history endpoint.
 * A "200" reply fills countBean, builds a new adapter over it and picks the empty or content
 * state. Other codes toast the server message, and failures show retry. Each row shows only a
 * status stamp and either the use time or the validity range.
 */
package com.velrerio.woqukaiche.my.activity.card;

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
import com.velrerio.woqukaiche.my.bean.XicheHistoryItem;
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

/**
 * 历史洗车券
 */
@AhView(R.layout.activity_history_xiche)
public class HistoryXicheActivity extends BaseActivity {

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
    private View cardFooterView;

    private RecyclerBaseAdapter<XicheHistoryItem.DataBean> mCountCardAdapter = null;
    /**
     * Shared by the reply handler, which fills it, and the adapter, which reads rows from it by
     * position.
     */
    private List<XicheHistoryItem.DataBean> countBean = new ArrayList<XicheHistoryItem.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("历史洗车券");
        getFooterView();
        getDate();
    }

    private void getFooterView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        //给列表加入一个尾布局;
        mList.addFooterView(cardFooterView);
    }

    private void getDate() {
        // Emptied before each request so that results from an earlier load are not kept alongside
        // the new ones.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, XicheHistoryItem.class, mLine, false, new IUpdateUI<XicheHistoryItem>() {
            @Override
            public void update(XicheHistoryItem historyDaijinBean, LoadingAndRetryManager loadingAndRetryManager) {
                if(!historyDaijinBean.getCode().equals("200")){// 如果 不是200
                    AhTost.toast(HistoryXicheActivity.this, historyDaijinBean.getMsg());
                    return;
                }
                // A null data field leaves the list and the loading state untouched.
                if(historyDaijinBean.getData()!=null){
                    List<XicheHistoryItem.DataBean> mCountCardItem = historyDaijinBean.getData();
                    countBean.addAll(mCountCardItem);
                    // Built after addAll so the adapter starts with the full reply; even an empty
                    // reply gets a fresh adapter.
                    getCountCardDate();
                    if(historyDaijinBean.getData().size()==0){//如果数组是空的
                        loadingAndRetryManager.showEmpty();
                    }else {
                        loadingAndRetryManager.showContent();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // The exception type is not examined, so every failure leads to the same retry
                // view.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.coupon-app.example/Api/Coupon/couponWashHistory", W_RequestParams.DaijinList(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this)),false);
    }

    private void getCountCardDate() {

        // Uses the item_history_xiche row layout; unlike the voucher screen, no amount, name or
        // package text is set.
        mCountCardAdapter = new RecyclerBaseAdapter<XicheHistoryItem.DataBean>(this, mList,countBean, R.layout.item_history_xiche) {

            @Override
            public void convert(com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder holder, XicheHistoryItem.DataBean xisheBean, int i) {
                ImageView imageView = holder.getView(R.id.m_shiyong);
                // Status "1" means used and shows the used stamp with the formatted use time. Any
                // other value shows the expired stamp with the start and end times joined by '-'.
                if(countBean.get(i).getCoupon_status().equals("1")){
                    imageView.setImageResource(R.mipmap.history_sy);
                    holder.setText(R.id.m_time,"使用时间："+ WHelperUtil.times(countBean.get(i).getUse_time()));//使用时间
                }else {
                    imageView.setImageResource(R.mipmap.history_gq);
                    holder.setText(R.id.m_time,"有效期限："+ WHelperUtil.timesTo(countBean.get(i).getStart_time())+"-" + WHelperUtil.timesTo(countBean.get(i).getEnd_time()));//有效期限
                }


            }

            // Taps on a row do nothing.
            @Override
            protected void OnItemClick(RecycleHolder viewHolder, XicheHistoryItem.DataBean xisheBean, int position) {

            }
        };
        mList.setAdapter(mCountCardAdapter);

    }

    /**
     * The injector binds this to the back button, and it closes this screen.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
