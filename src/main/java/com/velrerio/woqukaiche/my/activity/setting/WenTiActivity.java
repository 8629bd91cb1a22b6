/*
 * Shows a list of common questions fetched from the server and opens DaijinShuoMingActivity with
 * the tapped item's the_url value. onCreate sets the title and calls getDate, which clears the
 * shared list and posts the request. Its success callback appends the returned items and calls
 * getBankCardDate to build a fresh adapter over that list. The callback's LoadingAndRetryManager
 * is switched to content when items arrive and to retry when the request fails.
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
import com.velrerio.woqukaiche.my.activity.card.DaijinShuoMingActivity;
import com.velrerio.woqukaiche.my.bean.WenTiBean;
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
 * 常见问题
 */
@AhView(R.layout.activity_wen_ti)
public class WenTiActivity extends BaseActivity {


    /**
     * Rebuilt on every item tap and only used to start the detail screen.
     */
    private Intent mIntent;
    private RecyclerBaseAdapter<WenTiBean.DataBean> mBankCardAdapter = null;
    /**
     * Backing list that getDate fills and getBankCardDate hands to the adapter.
     */
    private List<WenTiBean.DataBean> bankCardBeen = new ArrayList<>();
    private View cardFooterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("常见问题");

        getDate();
    }

    /**
     * 访问网络获取常见问题列表
     */
    private void getDate() {
        // Cleared before the request so that a repeated call does not append the same questions
        // twice.
        bankCardBeen.clear();
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, WenTiBean.class, mLine, false, new IUpdateUI<WenTiBean>() {
                    @Override
                    public void update(WenTiBean obj, LoadingAndRetryManager loadingAndRetryManager) {
                        // code is a string, so success means the exact text "200". Any other code
                        // shows the server's msg as a toast and leaves the list empty.
                        if (obj.getCode().equals("200")){
                            if (obj.getData() != null) {
                                List<WenTiBean.DataBean> data = obj.getData();

                                bankCardBeen.addAll(data);
                                // The adapter is created only after the data is in the list, once
                                // per successful response.
                                getBankCardDate();

                                // With zero items the content is not shown, so the loading manager
                                // keeps whatever state it was already in.
                                if (bankCardBeen.size() != 0) {
                                    loadingAndRetryManager.showContent();
                                }
                            }
                        }else {
                            AhTost.toast(WenTiActivity.this,obj.getMsg());
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // On failure the retry state is shown, and the list stays empty.
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.carservice.example/Api/Personal/problemList", W_RequestParams.bankList(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this)), false);
    }
    private void getBankCardDate() {

        // Each item row renders only the question's title into m_content.
        mBankCardAdapter = new RecyclerBaseAdapter<WenTiBean.DataBean>(this, mCardList, bankCardBeen, R.layout.item_wenti_list) {
            @Override
            public void convert(RecycleHolder holder, final WenTiBean.DataBean pos, int position) {
                holder.setText(R.id.m_content,pos.getTitle());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, WenTiBean.DataBean pos, int position) {
                // The item's the_url value is passed under the "id" extra key.
                mIntent = new Intent(WenTiActivity.this, DaijinShuoMingActivity.class);
                mIntent.putExtra("id",pos.getThe_url());
                startActivity(mIntent);
            }
        };
        mCardList.setAdapter(mBankCardAdapter);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
            finish();
    }

    /**
     * These fields are filled by WenTiActivity$$ViewInjector; mLine is also the view passed to the
     * HTTP helper in getDate.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_card_list)
    ZhyRecycleView mCardList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
}
