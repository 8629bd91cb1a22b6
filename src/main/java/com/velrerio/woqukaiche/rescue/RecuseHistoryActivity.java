/*
 * Shows the signed-in user's rescue history as a list. onCreate sets the title and adds a footer
 * to the list. Each onResume posts a request with the user's id and token, and a successful answer
 * replaces countBean and builds a fresh adapter over it. The callback also switches the loading
 * manager bound to mLine between content, empty and retry states, while a non-200 code only shows
 * the server message as a toast.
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
import com.velrerio.woqukaiche.home.bean.RecuseJiluBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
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
 * 功    能：        救援历史记录
 */
@AhView(R.layout.activity_recuse_history)
public class RecuseHistoryActivity extends BaseActivity {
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
    //列表适配
    private RecyclerBaseAdapter<RecuseJiluBean.DataBean> mCountCardAdapter  = null;
    /**
     * Shared between the request callback, which refills it, and the adapter, whose convert reads
     * rows from it by position.
     */
    private List<RecuseJiluBean.DataBean> countBean = new ArrayList<>();
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //设置标题
        title.setText("救援记录");
        //获取数据列表底部View
        getFooterView();
    }

    /*底部视图*/
    private void getFooterView() {
        // With a null root, no parent applies the footer root's layout attributes. It is attached
        // once per activity instance, since onCreate runs once.
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    /*获取救援记录列表数据*/
    private void getDate(){
        // Emptied when each answer comes because getDate runs on each onResume; without this the
        // same records would be appended again each time the screen returns.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, RecuseJiluBean.class, mLine, false, new IUpdateUI<RecuseJiluBean>() {
            @Override
            public void update(RecuseJiluBean entity, LoadingAndRetryManager iHttpClicenUtils) {
                // Only code "200" counts as success; any other code leaves the list as it was and
                // shows entity.getMsg() as a toast.
                if (entity.getCode().equals("200")) {
                    // A 200 answer with null data changes nothing on screen, neither the list nor
                    // the loading state.
                    if (entity.getData() != null) {
                        //获得信息
                        List<RecuseJiluBean.DataBean> data = entity.getData();
                        countBean.clear();
                        countBean.addAll(data);
                        //刷新救援记录列表
                        getCountCardDate();
                        // The empty check runs after the adapter is rebuilt, so an empty answer
                        // both clears the rows and switches to the empty view.
                        if (entity.getData().size() == 0) {
                            //空数据
                            iHttpClicenUtils.showEmpty();
                        } else {
                            iHttpClicenUtils.showContent();
                        }
                    }
                } else {
                    //提示
                    AhTost.toast(RecuseHistoryActivity.this,entity.getMsg());
                }
            }
            // A failed request shows the retry state and leaves countBean as it was.
            @Override
            public void sendFail(ExceptionType errorType, LoadingAndRetryManager iHttpClicenUtils) {
                //超时重试
                iHttpClicenUtils.showRetry();
            }
        }).post("https://api.service.example/Api/Rescue/helperRescueList", W_RequestParams.DaijinList(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this)),false);
    }

    //救援记录列表适配
    private void getCountCardDate() {
        // A new adapter over countBean is created and set on each successful answer, replacing the
        // previous one.
        mCountCardAdapter = new RecyclerBaseAdapter<RecuseJiluBean.DataBean>(this, mList, countBean, R.layout.item_resuce_lishi) {
            @Override
            protected void OnItemClick(RecycleHolder holder, RecuseJiluBean.DataBean dataBean, int position) {

            }
            @Override
            public void convert(RecycleHolder holder, final RecuseJiluBean.DataBean dataBean, final int position) {
                // Rows are read from countBean at position rather than from dataBean, so the
                // adapter's position must match an index in countBean; each value is prefixed with
                // a fixed caption.
                holder.setText(R.id.m_bank_num,"记录时间："+countBean.get(position).getH_time());
                holder.setText(R.id.m_chanpin_type,"救援地点："+countBean.get(position).getUser_place());
                holder.setText(R.id.m_menoy,"救援时长："+countBean.get(position).getRescue_time());
                holder.setText(R.id.m_times,"救援类型："+countBean.get(position).getRescue_type());
                TextView  mStatus = (TextView) holder.getView(R.id.m_status);
                // is_cancel maps "0" to a completed status in green, and "1" or "2" to a cancelled
                // status in red naming who cancelled; any other value sets neither text nor color.
                if (countBean.get(position).getIs_cancel().equals("0")){
                    holder.setText(R.id.m_status,"救援已完成");
                    mStatus.setTextColor(0xff66d187);
                }else if (countBean.get(position).getIs_cancel().equals("1")){
                    holder.setText(R.id.m_status,"对方取消救援");
                    mStatus.setTextColor(0xffff7373);
                }else if (countBean.get(position).getIs_cancel().equals("2")){
                    holder.setText(R.id.m_status,"您已取消救援");
                    mStatus.setTextColor(0xffff7373);
                }



            }
        };
        mList.setAdapter(mCountCardAdapter);
    }
    /**
     * The back button only closes the screen.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the history each time the screen
        // returns to the foreground.
        getDate();
    }
}
