/*
 * Lists coupons from the couponWash endpoint for the user id and token from UserInfoUtils,
 * reloading them on every resume. onCreateView binds the views and adds a footer once; onResume
 * calls getDate, whose callback replaces countBean and rebuilds the adapter through
 * getCountCardDate. Each row's button opens ZxingDetailsActivity with that coupon's number and
 * validity text, and onClick opens the history or description screen. Reset in onDestroyView nulls
 * the bound views, so a late callback returns without touching them.
 */
package com.velrerio.woqukaiche.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.velrerio.woqukaiche.my.activity.card.HistoryXicheActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.bean.XichequanListBean;
import com.velrerio.woqukaiche.quguang.activity.ZxingDetailsActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class XicheFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_hoistory)
    TextView mHoistory;
    @InjectView(R.id.m_shuoming)
    TextView mShuoming;
    private View cardFooterView;
    private RecyclerBaseAdapter<XichequanListBean.DataBean> mCountCardAdapter = null;
    /**
     * Backing list for the adapter, emptied and refilled by each successful answer.
     */
    private List<XichequanListBean.DataBean> countBean = new ArrayList<>();
    @InjectView(R.id.m_line)
    ScrollView mLine;
    /**
     * Shared by onClick and the row buttons; each launch overwrites it before starting the
     * activity.
     */
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiche, container, false);
        ButterKnife.inject(this, view);
        // The footer is added once per view creation; resumes only reload rows.
        getFooterView();
        return view;
    }

    private void getFooterView() {
        cardFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a screen opened here.
        getDate();
    }

    private void getDate() {
        // Each answer replaces the rows, so a repeated resume does not duplicate them.
        // Uses the same parameter builder as DaijinFragment, W_RequestParams.DaijinList, with a
        // different endpoint.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), XichequanListBean.class, mLine, false, new IUpdateUI<XichequanListBean>() {

            @Override
            public void update(XichequanListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Ignores answers that arrive after the bindings were reset or the fragment
                // detached.
                if (mList == null || getActivity() == null) {
                    return;
                }

                // Any code other than "200" toasts the server message and keeps the current rows.
                if (bean.getCode().equals("200")) {
                    if (bean.getData()!=null) {
                        List<XichequanListBean.DataBean> countList = bean.getData();
                        countBean.clear();
                        countBean.addAll(countList);
                        // Builds a fresh adapter for each answer.
                        getCountCardDate();
                        //展示
                        if (bean.getData().size() == 0) {
                            // An empty answer still leaves an adapter with no rows behind the
                            // empty view.
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }
                    }



                } else {
                    AhTost.toast(getActivity(), bean.getMsg());
                }

            }

            // Any request failure switches to the retry view and leaves the current rows.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                //失败
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carwash.example/Api/Coupon/couponWash", W_RequestParams.DaijinList(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false);
    }

    /**
     * 现有的卡片
     */
    private void getCountCardDate() {
        mCountCardAdapter = new RecyclerBaseAdapter<XichequanListBean.DataBean>(getActivity(), mList, countBean, R.layout.item_cxiche) {

            @Override
            public void convert(RecycleHolder holder, XichequanListBean.DataBean item, int position) {
                // Validity text from the start and end times; the same string is built again for
                // the details screen below.
                holder.setText(R.id.m_time,  "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" + WHelperUtil.timesTo(countBean.get(position).getEnd_time()));
                Button viewById = (Button)holder.getView(R.id.m_shiyong);

                // The listener captures this bind's item and position; rebinding a recycled holder
                // replaces it with the new row's values.
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(getActivity(), ZxingDetailsActivity.class);
                        // The coupon number goes under key "code" and the validity text under
                        // "time".
                        mIntent.putExtra("code",item.getWashcoupon_number());
                        mIntent.putExtra("time", "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" + WHelperUtil.timesTo(countBean.get(position).getEnd_time()));
                        startActivity(mIntent);
                    }
                });

            }

            // Taps on the row itself do nothing; only the button acts.
            @Override
            protected void OnItemClick(RecycleHolder holder, XichequanListBean.DataBean item, int position) {
            }
        };

        mList.setAdapter(mCountCardAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so that late callbacks exit at the check in update.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_hoistory, R.id.m_shuoming})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_hoistory://历史
                mIntent = new Intent(getActivity(), HistoryXicheActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_shuoming://说明
                mIntent = new Intent(getActivity(), XicheShuomingActivity.class);
                // Sends id "5" to the description screen, which DaijinFragment opens with "3".
                mIntent.putExtra("id", "5");
                startActivity(mIntent);
                break;
        }
    }
}
