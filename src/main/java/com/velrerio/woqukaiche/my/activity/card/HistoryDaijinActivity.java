/*
 * Shows the past cash vouchers of the user whose id and token UserInfoUtils supplies. onCreate
 * runs initView, which sets the title, adds a footer row to the list and then posts that id and
 * token to the coupon history endpoint. On a "200" reply the items are appended to countBean, a
 * new adapter is built over that list, and the loading manager shows the empty or content state.
 * Other codes show the server message as a toast, and a failed request shows retry. The adapter
 * reads each row from countBean by position.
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
import com.velrerio.woqukaiche.my.bean.HistoryDaijinBean;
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
 * 历史代金券
 */
@AhView(R.layout.activity_history_daijin)
public class HistoryDaijinActivity extends BaseActivity {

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

    /**
     * Rebuilt on every successful load and handed countBean itself, so the rows show whatever that
     * list holds.
     */
    private RecyclerBaseAdapter<HistoryDaijinBean.DataBean> mCountCardAdapter = null;
    private List<HistoryDaijinBean.DataBean> countBean = new ArrayList<HistoryDaijinBean.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        title.setText("历史代金券");
        // The footer is added before getDate, so it is on the list before any adapter is set.
        getFooterView();
        getDate();


    }

    private void getDate() {
        // Clearing first stops a repeated load from appending the same vouchers twice.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, HistoryDaijinBean.class, mLine, false, new IUpdateUI<HistoryDaijinBean>() {
            @Override
            public void update(HistoryDaijinBean historyDaijinBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than the string "200" ends here with a toast and leaves the
                // loading view in the state it already had.
                if (!historyDaijinBean.getCode().equals("200")) {// 如果 不是200
                    AhTost.toast(HistoryDaijinActivity.this, historyDaijinBean.getMsg());
                    return;
                }

                if (historyDaijinBean.getData() != null) {
                    List<HistoryDaijinBean.DataBean> mCountCardItem = historyDaijinBean.getData();
                    countBean.addAll(mCountCardItem);
                    // The adapter is built only after addAll, so it starts with the full list. It
                    // is rebuilt even for an empty reply, which then shows no rows.
                    getCountCardDate();
                    if (historyDaijinBean.getData().size() == 0) {//如果数组是空的
                        loadingAndRetryManager.showEmpty();
                    } else {
                        loadingAndRetryManager.showContent();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // Network or parse failures show the retry state, and countBean stays empty from
                // the clear in getDate.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.coupon-app.example/Api/Coupon/couponsHistory", W_RequestParams.DaijinList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    private void getFooterView() {

        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        //给列表加入一个尾布局;
        mList.addFooterView(cardFooterView);
    }

    private void getCountCardDate() {
        mCountCardAdapter = new RecyclerBaseAdapter<HistoryDaijinBean.DataBean>(this, mList, countBean, R.layout.item_history_daijin) {

            @Override
            public void convert(com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder holder, HistoryDaijinBean.DataBean dataBean, int i) {
                // The amount is cut at its first '.', so "50.00" passes "50" to getNum, and the
                // value needs a dot for this cut. countBean.get(i) and dataBean are the same item
                // here.
                holder.setText(R.id.m_price, WHelperUtil.getNum(countBean.get(i).getCoupon_money().substring(0, dataBean.getCoupon_money().indexOf("."))));//抵用金额
                holder.setText(R.id.m_content, "●" + countBean.get(i).getCoupon_name());//抵用内容
                // The same cut is applied to the minimum order. "0.00" becomes "0", which reads as
                // usable at any amount, while "100.00" gives "满100可用".
                if(countBean.get(i).getMinorder_money().substring(0, dataBean.getMinorder_money().indexOf(".")).equals("0")){
                    holder.setText(R.id.m_majian, "● 任意金额可用");//满减金额
                }else {
                    holder.setText(R.id.m_majian, "● 满" + countBean.get(i).getMinorder_money().substring(0, dataBean.getMinorder_money().indexOf(".")) + "可用");//满减金额
                }
                ImageView imageView = holder.getView(R.id.m_shiyong);
                // goods_id "1" is labelled as package A, and every other value, including
                // unexpected ones, is labelled B.
                if (countBean.get(i).getGoods_id().equals("1")) {
                    holder.setText(R.id.m_shiyong_taocan, "● A套餐-"+countBean.get(i).getSetmeal_name()+"可用");
                } else {
                    holder.setText(R.id.m_shiyong_taocan, "● B套餐-"+countBean.get(i).getSetmeal_name()+"可用");
                }
                // Status "1" shows the used stamp and the use time. Any other status shows the
                // expired stamp and the start-to-end validity range.
                if (countBean.get(i).getCoupon_status().equals("1")) {
                    imageView.setImageResource(R.mipmap.history_sy);
                    holder.setText(R.id.m_time, "使用时间：" + WHelperUtil.times(countBean.get(i).getUse_time()));//使用时间
                } else {
                    imageView.setImageResource(R.mipmap.history_gq);
                    holder.setText(R.id.m_time, "有效期限：" + WHelperUtil.timesTo(countBean.get(i).getStart_time()) + "-" + WHelperUtil.timesTo(countBean.get(i).getEnd_time()));//有效期限
                }

            }

            @Override
            protected void OnItemClick(RecycleHolder viewHolder, HistoryDaijinBean.DataBean dataBean, int position) {

            }
        };
        mList.setAdapter(mCountCardAdapter);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
