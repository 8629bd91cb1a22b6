/*
 * Shows the signed-in user's bank cards in a list with an add-card footer, and lets the footer add
 * a card only when a server identity flag allows it. onCreate sets the header text and attaches
 * the footer once. Each onResume calls getDate, which posts the user id and token. On a 200 answer
 * it stores the flag, replaces the shared card list and rebuilds the adapter through
 * getBankCardDate. The footer click reads that flag, so before the first successful load it still
 * holds the empty string and the dialog path is taken.
 */
package com.velrerio.woqukaiche.my.activity.card;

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
import com.velrerio.woqukaiche.my.activity.safecenter.AuthenticationActivity;
import com.velrerio.woqukaiche.my.bean.bankListBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_bank_card)
public class MyBankCardActivity extends BaseActivity {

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

    private Intent mIntent;
    private RecyclerBaseAdapter<bankListBean.DataBean> mBankCardAdapter = null;
    /**
     * Shared with the adapter: getDate clears and refills this same object, and convert indexes
     * into it by position.
     */
    private List<bankListBean.DataBean> bankCardBeen = new ArrayList<bankListBean.DataBean>();
    private View cardFooterView;
    private LinearLayout addCardLayout;
    /**
     * Identity flag from the last successful load. Only "1" lets the footer open AddBankActivity;
     * any other value, including the starting empty string, shows the prompt.
     */
    String isRenzheng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("我的银行卡");
        // The right text is shown and labelled here because onClick treats it as the way into
        // ManagementBankActivity.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("管理");
        cardFootView();
    }

    private void cardFootView() {
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.jiayou_card_footview, null);
        addCardLayout = (LinearLayout) cardFooterView.findViewById(R.id.m_add_card);
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRenzheng.equals("1")) {
                mIntent = new Intent(MyBankCardActivity.this, AddBankActivity.class);
                startActivity(mIntent); }else {
                    // The right button opens AuthenticationActivity and passes the current flag
                    // under the "renzheng" extra; the left button does nothing.
                    new DialogUtils(MyBankCardActivity.this, "提醒", "你还未实名认证", "", "取消", "去认证") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(MyBankCardActivity.this, AuthenticationActivity.class);
                            mIntent.putExtra("renzheng", isRenzheng);
                            startActivity(mIntent);

                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                }
            }
        });
        // The footer is added only once, from onCreate, while getDate runs on every resume.
        mCardList.addFooterView(cardFooterView);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        // The back icon closes the screen and the right text opens card management; the list
        // reloads when this screen resumes.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                mIntent = new Intent(this, ManagementBankActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Each answer replaces the list rather than appending to it. After a failed request the list
     * keeps its rows.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, bankListBean.class, mLine, false, new IUpdateUI<bankListBean>() {
                    @Override
                    public void update(bankListBean data, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // A code other than "200" only shows the server message. The list and the
                        // flag keep their old values.
                        if (!data.getCode().equals("200")) {
                            AhTost.toast(MyBankCardActivity.this, data.getMsg());
                            return;
                        }

                        // When the data field is null nothing changes, not even the flag. An empty
                        // list still replaces the old rows but skips showContent.
                        if (data.getData() != null) {
                            isRenzheng = data.getIdentity_check();
                            List<bankListBean.DataBean> dataBeen = data.getData();
                            bankCardBeen.clear();
                            bankCardBeen.addAll(dataBeen);
                            // Runs after the list is refilled, so the new adapter starts with the
                            // fresh rows.
                            getBankCardDate();
                            if (bankCardBeen.size() != 0) {
                                mLoadingAndRetryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType body, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // Only the retry view changes here; isRenzheng also keeps its value.
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.cardservice.example/Api/Personal/bankcardList", W_RequestParams.bankList(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /**
     * 我的银行卡信息
     */
    private void getBankCardDate() {
        // A new adapter is built on each successful load, wrapping the same bankCardBeen list and
        // the item_bank_card row layout. OnItemClick is empty, so tapping a row does nothing.
        mBankCardAdapter = new RecyclerBaseAdapter<bankListBean.DataBean>
                (this, mCardList, bankCardBeen, R.layout.item_bank_card) {
            @Override
            protected void OnItemClick(RecycleHolder holder, bankListBean.DataBean mData, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, bankListBean.DataBean item, int position) {
                ImageView item_card_bg = (ImageView) holder.getView(R.id.m_item_card_bg);
                // The number is read from bankCardBeen at position rather than from item, and
                // WHelperUtil.getStarString2 receives it with the arguments 4, 4 and 8 before
                // display.
                holder.setText(R.id.m_item_bank_num, WHelperUtil.getStarString2(bankCardBeen.get(position).getBankcard_number(),4,4,8));
                // The row background is loaded from the card's image address through ImageLoad's
                // default loader.
                ImageLoad.loadImgDefault(MyBankCardActivity.this, item_card_bg, bankCardBeen.get(position).getBank_img());
            }
        };
        mCardList.setAdapter(mBankCardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means cards added or removed on the add or
        // management screens appear when the user returns.
        getDate();
    }

}
