/*
 * Lists rescue requests fetched from the server and lets the user open one, start a new rescue or
 * view the history. The list loads on every onResume and again whenever a "kehu" MessageEvent
 * arrives on EventBus. Both paths go through getDate, which refills the shared countBean and
 * builds a fresh adapter. EventBus registration happens in onCreate and is undone in onDestroy, so
 * events reach the activity only between those two calls. Taps on a row's order-type view or right
 * view open RecueDetailsActivity with the rescue id and the is_rescue flag.
 */
package com.velrerio.woqukaiche.rescue;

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
import com.velrerio.woqukaiche.home.bean.RecuseListBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.xrk.bean.MessageEvent;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_recue_list)
public class RecueListActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_right_jiuyuan)
    LinearLayout mRightJiuyuan;
    @InjectView(R.id.m_jilu)
    LinearLayout mJilu;
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private View cardFooterView;
    private RecyclerBaseAdapter<RecuseListBean.DataBean> mCountCardAdapter = null;
    /**
     * Backing list of the home.bean RecuseListBean entries, whose rows carry info_descript and
     * is_rescue. It is never reassigned and is refilled in place by each successful load.
     */
    private List<RecuseListBean.DataBean> countBean = new ArrayList<>();
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the first onResume lets a "kehu" event reload the list from the first
        // resume onward.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        getFooterView();
    }

    /**
     * 添加列表底部视图
     */
    private void getFooterView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    /**
     * 获取求救列表
     */
    private void getDate() {
        // The list is refilled from each response, so the reloads from onResume and the event do
        // not add duplicate rows.
        // Here the loading, empty and retry views attach to mList, not to mLine.
        AsyHttpClicenUtils.getNewInstance(mList).asyHttpClicenUtils(
                this, RecuseListBean.class, mList, false, new IUpdateUI<RecuseListBean>() {
                    @Override
                    public void update(RecuseListBean t, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // A code other than "200" only toasts the server message and leaves both
                        // the list and the loading state untouched.
                        if (!t.getCode().equals("200")) {
                            AhTost.toast(RecueListActivity.this, t.getMsg());
                            return;
                        }
                        // Null data changes nothing. Example: if a load returns 2 requests after
                        // an earlier one returned 5, countBean ends with exactly those 2; a load
                        // that returns 0 requests shows the empty view over mList.
                        if (t.getData() != null) {
                            List<RecuseListBean.DataBean> data = t.getData();
                            countBean.clear();
                            countBean.addAll(data);
                            getCountCardDate();
                            if (t.getData().size()==0){
                                mLoadingAndRetryManager.showEmpty();
                            }else{
                                mLoadingAndRetryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // Failures show the retry view over mList, and the previous rows stay in
                        // countBean.
                        mLoadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.rescue-app.example/Api/Rescue/needRescueList", W_RequestParams.DaijinList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /**
     * 填充求救列表
     */
    private void getCountCardDate() {
        // Rebuilt on every load over countBean with the item_jilu_list row layout.
        mCountCardAdapter = new RecyclerBaseAdapter<RecuseListBean.DataBean>(this, mList, countBean, R.layout.item_jilu_list) {
            @Override
            public void convert(RecycleHolder holder, final RecuseListBean.DataBean item, int position) {
                holder.setText(R.id.m_bank_num, countBean.get(position).getR_time());//救援时间
                holder.setText(R.id.m_chanpin_type, countBean.get(position).getUser_place());//救援地点
                holder.setText(R.id.m_menoy, countBean.get(position).getRescue_type());//救援类型
                holder.setText(R.id.m_times, countBean.get(position).getInfo_descript());//故障描述
                // An is_rescue of "0" hides m_jixing; any other string shows it.
                if (countBean.get(position).getIs_rescue().equals("0")) {
                    holder.getView(R.id.m_jixing).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.m_jixing).setVisibility(View.VISIBLE);
                }
                // The order-type view and the right view both start the same details screen. Each
                // listener captures this row's item, so the extras carry that record's rescue id
                // as "store_id" and its is_rescue value under the key "is_recuse".
                holder.getView(R.id.m_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(RecueListActivity.this, RecueDetailsActivity.class);
                        mIntent.putExtra("store_id", item.getRescue_id());
                        mIntent.putExtra("is_recuse", item.getIs_rescue());
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(RecueListActivity.this, RecueDetailsActivity.class);
                        mIntent.putExtra("store_id", item.getRescue_id());
                        mIntent.putExtra("is_recuse", item.getIs_rescue());
                        startActivity(mIntent);
                    }
                });
            }

            // Whole-row taps do nothing; navigation happens only through the two views above.
            @Override
            protected void OnItemClick(RecycleHolder holder, RecuseListBean.DataBean datas, int position) {

            }
        };
        mList.setAdapter(mCountCardAdapter);
    }

    /**
     * One handler covers the three ids wired by the injector, and the switch has no default, so
     * any other id does nothing.
     */
    @OnClick({R.id.m_return, R.id.m_right_jiuyuan, R.id.m_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right_jiuyuan://马上救援
                startActivity(new Intent(this, RescueActivity.class));
                break;
            case R.id.m_jilu://历史记录
                startActivity(new Intent(this, RecuseHistoryActivity.class));
                break;
        }
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent mm) {
        // Delivered on the main thread, so getDate can update views directly. Messages other than
        // "kehu" are ignored. Because the activity stays registered until onDestroy, a "kehu"
        // event also reloads the list while the screen is in the background.
        if (mm.getMessage().equals("kehu")) {
            getDate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from RescueActivity or RecueDetailsActivity shows
        // current requests even when no event was posted.
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep the destroyed
        // activity registered and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
