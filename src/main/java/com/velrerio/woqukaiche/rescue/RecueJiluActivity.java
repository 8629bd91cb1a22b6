/*
 * Shows the signed-in user's own rescue records in a list. onCreate sets the title and attaches a
 * footer, and every onResume posts the user id and token, so the list reloads each time the screen
 * returns to the front, for example after the assess screen closes. A successful response replaces
 * the contents of countBean, and a new adapter is built over that shared list. Rows whose assess
 * button is visible open RecueAssessActivity for that record. The loading manager handed to the
 * callbacks switches mLine between content, empty and retry states.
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
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.xrk.bean.RecuseListBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_recue_jilu)
public class RecueJiluActivity extends BaseActivity {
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
     * Inflated once per activity instance and added as mList's footer before any adapter is set.
     */
    private View cardFooterView;
    private RecyclerBaseAdapter<RecuseListBean.DataBean> mCountCardAdapter = null;
    /**
     * Backing list for the adapter and never reassigned, so every adapter built in
     * getCountCardDate reads this same object; each successful load clears and refills it in
     * place.
     */
    private List<RecuseListBean.DataBean> countBean = new ArrayList<>();
    /**
     * Reused for each assess tap and holds only the most recently started intent.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("被救援记录");
        getFooterView();
    }

    /**
     * 添加列表底部视图
     */
    private void getFooterView() {
        // Inflated with a null parent, so no container supplies layout params for the footer's
        // root view.
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    /**
     * 获取被救援记录
     */
    private void getDate() {
        // The loading, empty and retry states are shown over mLine, and the callbacks below decide
        // which of them ends up visible.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(
                this, RecuseListBean.class, mLine, false, new IUpdateUI<RecuseListBean>() {
                    @Override
                    public void update(RecuseListBean t, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // The code is compared as the string "200". Any other code only toasts the
                        // server message and returns, leaving the list and the loading state as
                        // they were.
                        if (!t.getCode().equals("200")) {
                            AhTost.toast(RecueJiluActivity.this, t.getMsg());
                            return;
                        }
                        // Null data changes nothing. Example: 3 records leave countBean with 3
                        // items, set a new adapter and show content; 0 records empty countBean,
                        // set an adapter with no rows and show the empty view.
                        if (t.getData() != null) {
                            List<RecuseListBean.DataBean> data = t.getData();
                            // Clearing before adding stops each onResume reload from appending to
                            // the rows of the previous one.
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
                        // Any request failure shows the retry state, and countBean keeps whatever
                        // the last successful load put there.
                        mLoadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.rescue-app.example/Api/Rescue/myRequestRescueList", W_RequestParams.recuse_List(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /**
     * 填充记录列表
     */
    private void getCountCardDate() {
        // A fresh adapter is created on every successful load rather than notified of changes; it
        // is built over countBean with the item_resuce_jilu row layout.
        mCountCardAdapter = new RecyclerBaseAdapter<RecuseListBean.DataBean>(this, mList, countBean, R.layout.item_resuce_jilu) {
            @Override
            public void convert(RecycleHolder holder, final RecuseListBean.DataBean item, int position) {
                // Each text field prefixes a fixed label (record time, place, duration, type,
                // rescuer) to the record's value, read from countBean at this position.
                holder.setText(R.id.m_title, "记录时间：" + countBean.get(position).getR_time());
                holder.setText(R.id.m_recuse_adress, "救援地点：" + countBean.get(position).getUser_place());
                holder.setText(R.id.m_recuse_time, "救援时长：" + countBean.get(position).getRescue_time());
                holder.setText(R.id.m_xiche_type, "救援类型：" + countBean.get(position).getRescue_type());
                holder.setText(R.id.m_resuce_name, "救援人员：" +  countBean.get(position).getH_user_name());
                // is_pingjia selects the assessment view: "0" shows m_assess, "1" shows
                // m_assess_no, and "2" hides both.
                if (countBean.get(position).getIs_pingjia().equals("0")) {
                    holder.getView(R.id.m_assess).setVisibility(View.VISIBLE);
                    holder.getView(R.id.m_assess_no).setVisibility(View.GONE);
                } else if (countBean.get(position).getIs_pingjia().equals("1")) {
                    holder.getView(R.id.m_assess).setVisibility(View.GONE);
                    holder.getView(R.id.m_assess_no).setVisibility(View.VISIBLE);
                }else if (countBean.get(position).getIs_pingjia().equals("2")){
                    holder.getView(R.id.m_assess).setVisibility(View.GONE);
                    holder.getView(R.id.m_assess_no).setVisibility(View.GONE);
                }
                // is_cancel selects the status text: "0" means completed and gets one colour,
                // while "1" (cancelled by the user) and "2" (cancelled by the other side) share a
                // second colour.
                TextView mStatus= ((TextView)holder.getView(R.id.m_status));
                if (countBean.get(position).getIs_cancel().equals("0")){
                    holder.setText(R.id.m_status,"救援已完成");
                    mStatus.setTextColor(0xFF66D187);
                }else if (countBean.get(position).getIs_cancel().equals("1")){
                    holder.setText(R.id.m_status,"您已取消救援");
                    mStatus.setTextColor(0xFFFF7373);
                }else if (countBean.get(position).getIs_cancel().equals("2")){
                    holder.setText(R.id.m_status,"对方取消救援");
                    mStatus.setTextColor(0xFFFF7373);
                }
                // The listener captures this row's item, so a tap passes that record's rescuer
                // name as "title" and its rescue id as "store_id" to RecueAssessActivity. It is
                // attached on every bind, even when m_assess is hidden.
                holder.getView(R.id.m_assess).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(RecueJiluActivity.this, RecueAssessActivity.class);
                        mIntent.putExtra("title",item.getH_user_name() );
                        mIntent.putExtra("store_id",item.getRescue_id() );
                        startActivity(mIntent);
                    }
                });
            }

            // Whole-row taps do nothing; only the assess button reacts.
            @Override
            protected void OnItemClick(RecycleHolder holder, RecuseListBean.DataBean datas, int position) {

            }
        };
        mList.setAdapter(mCountCardAdapter);
    }

    /**
     * Reached through the listener the injector puts on m_return; it closes this screen.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
    /**
     * Loading here instead of in onCreate refreshes the records every time the activity resumes,
     * including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDate();
    }
}
