/*
 * Shows balance detail rows for one "sort" value taken from the fragment arguments, fetched once
 * each time the view is built. onCreateView binds the views, starts getDate and adds a footer to
 * the list. The request callback posts the balance through EventBus in classBean, fills countBean
 * and rebuilds the adapter through getCountCardDate. The loading manager given to the callbacks
 * switches between content, empty and retry. onDestroyView resets the bindings, so the callback
 * checks mList before touching the list.
 */
package com.velrerio.woqukaiche.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.AccountYueBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountYueFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_line)
    ScrollView mLine;
    /**
     * Value of the "sort" argument, sent unchanged as the last request parameter.
     */
    String dateType;
    private Intent mIntent;

    private View cardFooterView;
    private RecyclerBaseAdapter<AccountYueBean.DataBean.BalanceDetialBean> mCountCardAdapter = null;
    /**
     * Backing list handed to the adapter; getDate clears it and a successful answer appends the
     * server rows.
     */
    private List<AccountYueBean.DataBean.BalanceDetialBean> countBean = new ArrayList<>();

    /**
     * Latest balance string from the server, also carried in classBean.
     */
    String mYue;
    /**
     * One event object is reused for every post; each answer overwrites its company type with the
     * balance.
     */
    ClassEvenBean classBean = new ClassEvenBean();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_yue, container, false);
        ButterKnife.inject(this, view);

        // getArguments must not be null here; a missing "sort" key gives null, which is still
        // passed to the request.
        dateType = getArguments().getString("sort");

        getDate(dateType);
        getFooterView();
        return view;
    }

    private void getDate(String dateTypes) {
        // Clearing before the request means the rows shown come from one answer only.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), AccountYueBean.class, mLine, false, new IUpdateUI<AccountYueBean>() {

            @Override
            public void update(AccountYueBean bean, LoadingAndRetryManager loadingAndRetryManager) {

                // Only code "200" counts as success; any other code shows the server message as a
                // toast and leaves the list as it was.
                if (bean.getCode().equals("200")) {
                    if (bean.getData()!=null) {
                        mYue = bean.getData().getAppBalance();
                        classBean.setCompanyType(mYue);
                        // Posted before the list checks, so subscribers get the balance even when
                        // the view is gone or there are no detail rows.
                        EventBus.getDefault().post(classBean);//传值
                        // Rows are shown only while the binding is live and the fragment is
                        // attached; otherwise the answer's rows are dropped and the loading state
                        // stays unchanged.
                        if (bean.getData().getBalanceDetial()!=null && mList != null && getActivity() != null) {
                            List<AccountYueBean.DataBean.BalanceDetialBean> countList = bean.getData().getBalanceDetial();

                            countBean.addAll(countList);
                            // A new adapter is built for every answer rather than updating the old
                            // one.
                            getCountCardDate();
                            //展示
                            if (countBean.size() == 0) {
                                // An empty detail list shows the empty view; one or more rows show
                                // the content.
                                loadingAndRetryManager.showEmpty();
                            } else {
                                loadingAndRetryManager.showContent();
                            }
                        }
                    }



                } else {
                    AhTost.toast(getActivity(), bean.getMsg());
                }

            }

            // Any request failure shows the retry view, with countBean already cleared.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                //失败
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carwash.example/Api/Personal/appBalance", W_RequestParams.myYueList(UserInfoUtils.getId(getActivity()),UserInfoUtils.getUserToken(getActivity()),dateTypes), false);
    }

    /**
     * Inflates the footer layout with no parent and appends it below the rows of mList.
     */
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    /**
     * 余额明细
     */
    private void getCountCardDate() {
        // Logs the row count under tag "123" each time the adapter is rebuilt.
        Log.e("123", countBean.size() + "");
        // The adapter is given countBean itself, the same list the callback fills.
        mCountCardAdapter = new RecyclerBaseAdapter<AccountYueBean.DataBean.BalanceDetialBean>(getActivity(), mList, countBean, R.layout.item_account_yue) {

            @Override
            public void convert(RecycleHolder holder, AccountYueBean.DataBean.BalanceDetialBean item, int position) {
                holder.setText(R.id.m_title, item.getName());
                holder.setText(R.id.m_time, WHelperUtil.times(item.getTime()));
                TextView viewById = (TextView) holder.getView(R.id.m_is_select);
                // Status 0 shows the amount with a minus sign in one color; any other status shows
                // a plus sign in a second color, so money "15" with status 0 reads "-15".
                if (item.getStatus()==0){
                    holder.setText(R.id.m_is_select,"-"+item.getMoney());
                    viewById.setTextColor(0xFFFC7474);

                }else {
                    holder.setText(R.id.m_is_select,"+"+item.getMoney());
                    viewById.setTextColor(0xFF7EDFA5);

                }
            }


            // Tapping a row does nothing.
            @Override
            protected void OnItemClick(RecycleHolder holder, AccountYueBean.DataBean.BalanceDetialBean item, int position) {
            }
        };

        mList.setAdapter(mCountCardAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mLine, which is why the update callback tests mList.
        ButterKnife.reset(this);
    }


}
