/*
 * Lists the wash-coupon records for the id passed in the "id" extra; each row shows the coupon
 * number after its first underscore and the formatted use time. onCreate reads the id, sets the
 * title and adds a footer to the list once. Each onResume then posts the request with the user id,
 * token and that id. A "200" response with data replaces countBean, builds a new adapter and
 * switches the loading manager to empty or content. Other codes toast the server message, and
 * failures show the retry view.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.quguang.bean.HexiaoListBean;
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

@AhView(R.layout.activity_car_he_xiao)
public class CarHeXiaoActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    private Intent mIntent;
    private View cardFooterView;
    /**
     * Replaced with a new adapter on every successful load, not reused.
     */
    private RecyclerBaseAdapter<HexiaoListBean.DataBean> mCountCardAdapter = null;

    private List<HexiaoListBean.DataBean> countBean = new ArrayList<>();

    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The footer is added once here, even though each onResume builds a new adapter.
        getFooterView();
    }

    private void getFooterView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        title.setText("洗车券核销");
    }

    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mList).asyHttpClicenUtils(this, HexiaoListBean.class, mList, false, new IUpdateUI<HexiaoListBean>() {

            @Override
            public void update(HexiaoListBean hexiaoListBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!hexiaoListBean.getCode().equals("200")) {
                    AhTost.toast(CarHeXiaoActivity.this, hexiaoListBean.getMsg());
                } else {
                    if (hexiaoListBean.getData() != null) {

                        List<HexiaoListBean.DataBean> data = hexiaoListBean.getData();
                        // Clearing before addAll keeps repeated resumes from stacking duplicate
                        // rows.
                        countBean.clear();
                        countBean.addAll(data);
                        // The adapter is rebuilt before the empty or content switch, so an empty
                        // response still binds an empty list.
                        getCountCardDate();

                        // The check uses the fresh response, which matches countBean after the
                        // clear and addAll.
                        if (hexiaoListBean.getData().size() == 0) {
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }

                    }


                }

            }

            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed request switches to the retry view without touching the current rows.
                loadingAndRetryManager.showRetry();
            }
        }).post("http://api.carwash.example/Api/Washcar/myWashStoreConsole", W_RequestParams.myHexiao(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), id)
                , false);
    }

    private void getCountCardDate() {
        // The adapter receives countBean itself, and convert reads rows by position from that
        // list.
        mCountCardAdapter = new RecyclerBaseAdapter<HexiaoListBean.DataBean>(this, mList, countBean, R.layout.item_hexiao_list) {
            // The substring starts one past the first "_": "A_123" shows "123", and "A_B_9" shows
            // "B_9". With no underscore, indexOf returns -1, so the whole number is shown.
            @Override
            public void convert(RecycleHolder holder, HexiaoListBean.DataBean item, int position) {
                // show only the part of the coupon number after the first "_"
                holder.setText(R.id.m_title, "洗车券编号：" + countBean.get(position).getWashcoupon_number().substring(countBean.get(position).getWashcoupon_number().indexOf("_") + 1, countBean.get(position).getWashcoupon_number().length())
                );
                // The use time is shown after formatting by WHelperUtil.times.
                holder.setText(R.id.m_content,
                        WHelperUtil.times(countBean.get(position).getUse_time()
                        ));

            }

            // Row taps do nothing; the list is display-only.
            @Override
            protected void OnItemClick(RecycleHolder holder, HexiaoListBean.DataBean item, int i) {

            }
        };

        // Setting the adapter replaces the one from any earlier load.
        mList.setAdapter(mCountCardAdapter);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns to this screen.
        getDateInfor();
    }
}
