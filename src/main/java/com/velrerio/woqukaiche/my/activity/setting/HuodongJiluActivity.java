/*
 * Lists the user's prize records. On creation it posts the user id and token to getPrizeList and
 * copies the returned records into countBean. It then builds an adapter over that list and shows
 * either the empty state or the content. Each row shows name, time, a claimed or unclaimed label,
 * and a prize tier translated from a numeric code.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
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
import com.velrerio.woqukaiche.my.bean.HuoDongBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_huodong_jilu)
public class HuodongJiluActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ZhyRecycleView mCardList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    private View cardFooterView;
    /**
     * The adapter reads this same list; getDate clears it and refills it from each reply.
     */
    private List<HuoDongBean.DataBean> countBean = new ArrayList<>();
    /**
     * A new adapter is created on every successful load rather than being reused.
     */
    private RecyclerBaseAdapter<HuoDongBean.DataBean> mCountCardAdapter = null;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        title.setText("获奖记录");
        getDate();
    }

    private void getDate() {
        // The list is cleared before the request so that a repeated call does not add the rows
        // twice.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(HuodongJiluActivity.this, HuoDongBean.class, mLine, false, new IUpdateUI<HuoDongBean>() {
            @Override
            public void update(HuoDongBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    // When data is null, no adapter is built and neither showEmpty nor showContent
                    // is called.
                    if (bean.getData() != null) {
                        List<HuoDongBean.DataBean> data = bean.getData();
                        countBean.addAll(data);
                        // The adapter is set even for zero records; the empty state is chosen
                        // after it.
                        getCountCardDate();//列表
                        if (countBean.size() == 0) {
                            manager.showEmpty();
                        } else {
                            manager.showContent();
                        }

                    }
                } else {
                    // Codes other than "200" only toast the server message and leave the list
                    // untouched.
                    AhTost.toast(HuodongJiluActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                manager.showRetry();
            }
        }).post("http://api.service.example/Api/Personal/getPrizeList", W_RequestParams.bankList(UserInfoUtils.getId(HuodongJiluActivity.this), UserInfoUtils.getUserToken(HuodongJiluActivity.this)), false);

    }

    @OnClick({R.id.m_return})
    public void onClick() {
        finish();
    }

    private void getCountCardDate() {

        // Rows are inflated from item_huodong_list, and tapping a row does nothing.
        mCountCardAdapter = new RecyclerBaseAdapter<HuoDongBean.DataBean>(HuodongJiluActivity.this, mCardList, countBean, R.layout.item_huodong_list) {
            @Override
            protected void OnItemClick(RecycleHolder holder, HuoDongBean.DataBean dataBean, int i) {

            }
            @Override
            public void convert(RecycleHolder holder, final HuoDongBean.DataBean bean, final int position) {
                holder.setText(R.id.m_content,bean.getName());
                holder.setText(R.id.m_time,bean.getTime());
                // "1" means claimed; any other value shows unclaimed.
                if(bean.getIs_take().equals("1")){
                    holder.setText(R.id.m_isling,"已领取");
                }else{
                    holder.setText(R.id.m_isling,"未领取");
                }
                // Codes "1" to "4" map to first, second, third and lucky prize. Any other value
                // leaves m_name as the layout or an earlier binding set it.
                if(bean.getPrize().equals("1") ){
                    holder.setText(R.id.m_name,"一等奖");
                }else if(bean.getPrize().equals("2")){
                    holder.setText(R.id.m_name,"二等奖");
                }else if(bean.getPrize().equals("3")){
                    holder.setText(R.id.m_name,"三等奖");
                }else if(bean.getPrize().equals("4")){
                    holder.setText(R.id.m_name,"幸运奖");
                }

            }
        };
        mCardList.setAdapter(mCountCardAdapter);

    }
}
