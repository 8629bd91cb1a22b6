/*
 * Lists coupons for the user id and token from UserInfoUtils and reloads them on every resume.
 * onCreateView binds the views and adds a footer once; onResume calls getDate, whose callback
 * replaces countBean's contents and rebuilds the adapter through getCountCardDate, while the
 * loading manager shows content, empty or retry. onClick opens the history or description screen,
 * and each row's use button opens PackageAActivity. Reset in onDestroyView nulls the bound views,
 * so the callback returns early once they are gone.
 */
package com.velrerio.woqukaiche.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.card.HistoryDaijinActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;
import com.velrerio.woqukaiche.my.bean.countDaijinListBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DaijinFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_hoistory)
    TextView mHoistory;
    @InjectView(R.id.m_shuoming)
    TextView mShuoming;
    private View cardFooterView;
    private RecyclerBaseAdapter<countDaijinListBean.DataBean> mCountCardAdapter = null;
    /**
     * Rows shown by the adapter; each successful answer replaces them all.
     */
    private List<countDaijinListBean.DataBean> countBean = new ArrayList<>();
    @InjectView(R.id.m_line)
    ScrollView mLine;
    /**
     * Reused for every screen launched from onClick.
     */
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daijin, container, false);
        ButterKnife.inject(this, view);
        // Added once per view creation, while the data is fetched on each resume.
        getFooterView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again whenever the fragment returns to the foreground.
        getDate();
    }
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    private void getDate() {
        // Each answer replaces the rows, so a repeated resume does not duplicate them.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), countDaijinListBean.class, mLine, false, new IUpdateUI<countDaijinListBean>() {

            @Override
            public void update(countDaijinListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // The answer may arrive after onDestroyView or detach; it is then ignored and the
                // loading state is left unchanged.
                if (mList == null || getActivity() == null) {
                    return;
                }

                // Codes other than "200" show the server message and keep the previous rows.
                if (bean.getCode().equals("200")) {
                    if (bean.getData()!=null) {
                        List<countDaijinListBean.DataBean> countList = bean.getData();
                        countBean.clear();
                        countBean.addAll(countList);
                        getCountCardDate();
                        //展示
                        if (bean.getData().size() == 0) {
                            // The empty check reads the answer's list, which matches countBean
                            // after the copy above.
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }
                    }



                } else {
                    AhTost.toast(getActivity(), bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                //失败
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carwash.example/Api/Coupon/couponsUser", W_RequestParams.DaijinList(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false);
    }

    /**
     * 现有的卡片
     */
    private void getCountCardDate() {
        mCountCardAdapter = new RecyclerBaseAdapter<countDaijinListBean.DataBean>(getActivity(), mList, countBean, R.layout.grid_count) {

            @Override
            public void convert(RecycleHolder holder, countDaijinListBean.DataBean item, int position) {
                // Coupon money must contain a period, because the text before it is passed to
                // WHelperUtil.getNum: "20.00" becomes getNum("20"). The text comes from countBean
                // by position while the cut point comes from item, so both must be the same row.
                holder.setText(R.id.m_price, WHelperUtil.getNum(countBean.get(position).getCoupon_money().substring(0,item.getCoupon_money().indexOf("."))));//优惠券金额
                holder.setText(R.id.m_content, "● " + countBean.get(position).getCoupon_name());//优惠券类型 抵用

                // A goods id of exactly "1" labels the set meal as package A; any other value
                // labels it B.
                if (countBean.get(position).getGoods_id().equals("1")) {
                    holder.setText(R.id.m_shiyong_taocan, "● A套餐-" + countBean.get(position).getSetmeal_name() + "可用");
                } else {
                    holder.setText(R.id.m_shiyong_taocan, "● B套餐-" + countBean.get(position).getSetmeal_name() + "可用");

                }

                // The minimum order is cut at its period as well: "0.00" gives "0" and shows the
                // any-amount text, while "50.00" shows a threshold of 50.
                if (countBean.get(position).getMinorder_money().substring(0,item.getMinorder_money().indexOf(".")).equals("0")) {
                    holder.setText(R.id.m_majian, "● 任意金额可用");//使用门槛
                } else {
                    holder.setText(R.id.m_majian, "● 满" + countBean.get(position).getMinorder_money().substring(0,item.getMinorder_money().indexOf("."))+"可用");//使用门槛

                }
                // A new listener is set on each bind; it carries no row data and always opens the
                // package screen.
                holder.getView(R.id.m_shiyong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), PackageAActivity.class));
                    }
                });
                // The validity range formats the start and end times with WHelperUtil.timesTo and
                // joins them with a hyphen.
                holder.setText(R.id.m_time, "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" + WHelperUtil.timesTo(countBean.get(position).getEnd_time()));


            }


            @Override
            protected void OnItemClick(RecycleHolder holder, countDaijinListBean.DataBean item, int position) {
            }
        };

        mList.setAdapter(mCountCardAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Both links are wired through the view injector; an id matching neither case does nothing.
     */
    @OnClick({R.id.m_hoistory, R.id.m_shuoming})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_hoistory://历史
                mIntent = new Intent(getActivity(), HistoryDaijinActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_shuoming://说明
                mIntent = new Intent(getActivity(), XicheShuomingActivity.class);
                // Passes id "3" to the description screen; XicheFragment sends "5" to the same
                // activity.
                mIntent.putExtra("id", "3");
                startActivity(mIntent);
                break;
        }
    }
}
