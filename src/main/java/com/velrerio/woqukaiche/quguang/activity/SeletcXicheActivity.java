/*
 * Lists the user's wash coupons so one can be chosen and shown as a code. Each row shows the
 * validity range and a use button that opens ZxingDetailsActivity with the coupon number and the
 * same validity text. The data loads only once: onCreate calls initView, which calls getDate to
 * post the user id and token. A "200" response with data appends to countBean, builds the adapter
 * and switches the loading manager on mLine to empty or content. Other codes toast the server
 * message, and failures show retry.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.content.Intent;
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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.XichequanListBean;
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

@AhView(R.layout.activity_seletc_xiche)
public class SeletcXicheActivity extends BaseActivity {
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
     * Rebuilt on each successful response; it reads rows from countBean.
     */
    private RecyclerBaseAdapter<XichequanListBean.DataBean> mCountCardAdapter = null;
    private List<XichequanListBean.DataBean> countBean = new ArrayList<>();

    /**
     * Reused for every use-button tap, so each tap overwrites the previous Intent.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // getDate only starts the request, so setting the title afterwards does not wait for the
        // data.
        getDate();
        title.setText("选择洗车券");
    }

    private void getDate() {
        // The list is cleared before sending, not in the callback, because update appends without
        // clearing.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, XichequanListBean.class, mLine, false, new IUpdateUI<XichequanListBean>() {


            @Override
            public void update(XichequanListBean xichequanListBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!xichequanListBean.getCode().equals("200")) {
                    AhTost.toast(SeletcXicheActivity.this, xichequanListBean.getMsg());
                } else {
                    if (xichequanListBean.getData() != null) {

                        List<XichequanListBean.DataBean> data = xichequanListBean.getData();
                        // The data is appended to countBean, which is empty from the clear at the
                        // start of getDate.
                        countBean.addAll(data);
                        getCountCardDate();
                        // With zero coupons, the adapter is still set but the empty view is shown
                        // over the list.
                        if (countBean.size() == 0) {
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }

                    }


                }

            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {
                // Failures show the retry view; countBean stays cleared.
                loadingAndRetryManager.showRetry();
            }
        }).post("http://api.carwash.example/Api/Coupon/couponWash", W_RequestParams.DaijinList(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this))
                , false);
    }

    private void getCountCardDate() {

        // The adapter is given countBean, so each row's position indexes that same list.
        mCountCardAdapter = new RecyclerBaseAdapter<XichequanListBean.DataBean>(this, mList, countBean, R.layout.item_cxiche) {
            @Override
            public void convert(RecycleHolder holder, XichequanListBean.DataBean item, int position) {
                // The start and end times are each formatted by WHelperUtil.timesTo and joined
                // with "-".
                holder.setText(R.id.m_time, "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" +
                        WHelperUtil.timesTo(countBean.get(position).getEnd_time()));
                // A new listener is set on every bind, replacing the one a recycled row held, so a
                // tap always uses this row's item and position.
                Button shiyong = (Button) holder.getView(R.id.m_shiyong);
                shiyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(SeletcXicheActivity.this, ZxingDetailsActivity.class);
                        // The coupon number is passed under "code", and the validity text built as
                        // in the row is passed under "time".
                        mIntent.putExtra("code", item.getWashcoupon_number());
                        mIntent.putExtra("time", "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" +
                                WHelperUtil.timesTo(countBean.get(position).getEnd_time()));

                        startActivity(mIntent);
                    }
                });

            }

            // Tapping a row does nothing; only the use button acts.
            @Override
            protected void OnItemClick(RecycleHolder holder, XichequanListBean.DataBean item, int i) {

            }
        };
        mList.setAdapter(mCountCardAdapter);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        // Closes the screen without returning a result.
        finish();
    }
}
