/*
 * Lists the user's fuel cards with an add-card footer, following the same flow as the bank-card
 * screen but with a different endpoint, bean type and row layout. onCreate sets the header and
 * attaches the footer. Each onResume calls getDate, whose 200 answer stores the identity flag,
 * refills the shared list and builds a fresh adapter in getBankCardDate. For each card, the row
 * binder takes the type label and the background picture from the card's oil-kind text.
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
import com.velrerio.woqukaiche.my.bean.jiayoulistBean;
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

@AhView(R.layout.activity_my_jia_you)
public class MyJiaYouActivity extends BaseActivity {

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

    private RecyclerBaseAdapter<jiayoulistBean.DataBean> mBankCardAdapter = null;
    /**
     * Owned by the activity and shared with each adapter; getDate refills it in place so the
     * adapter's rows follow it.
     */
    private List<jiayoulistBean.DataBean> bankCardBeen = new ArrayList<jiayoulistBean.DataBean>();
    private View cardFooterView;
    private LinearLayout addCardLayout;
    private Intent mIntent;
    /**
     * Holds the identity flag from the last 200 answer; only "1" lets the footer open
     * AddCardActivity.
     */
    String isRenzheng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("我的加油卡");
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
                // Before the first successful load the flag is still the empty string, so this
                // branch is skipped and the prompt appears.
                if (isRenzheng.equals("1")) {
                    mIntent = new Intent(MyJiaYouActivity.this, AddCardActivity.class);
                    startActivity(mIntent);
                }else {
                    // Confirming passes the current flag to AuthenticationActivity under
                    // "renzheng"; cancelling has no action.
                    new DialogUtils(MyJiaYouActivity.this, "提醒", "你还未实名认证", "", "取消", "去认证") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(MyJiaYouActivity.this, AuthenticationActivity.class);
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
        // The footer is attached once here; getDate runs on every resume and does not add it
        // again.
        mCardList.addFooterView(cardFooterView);
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Opens ManagementCardActivity; any change made there is picked up by the reload
                // in onResume.
                mIntent = new Intent(this, ManagementCardActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    private void getDate() {
        // Each answer replaces the list, so an onResume reload does not append to it.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, jiayoulistBean.class, mLine, false, new IUpdateUI<jiayoulistBean>() {
                    @Override
                    public void update(jiayoulistBean data, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // A non-"200" code shows the message and leaves the list and the flag
                        // unchanged.
                        if (!data.getCode().equals("200")) {
                            AhTost.toast(MyJiaYouActivity.this, data.getMsg());
                            return;
                        }

                        // With null data nothing is updated, the flag included. An empty list
                        // clears the old rows but leaves showContent uncalled.
                        if (data.getData() != null) {
                            isRenzheng = data.getIdentity_check();
                            List<jiayoulistBean.DataBean> dataBeen = data.getData();
                            bankCardBeen.clear();
                            bankCardBeen.addAll(dataBeen);
                            getBankCardDate();
                            if (bankCardBeen.size() != 0) {
                                mLoadingAndRetryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType body, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // A failure only asks the loading manager for its retry view; the flag and
                        // the rows stay as they were.
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.cardservice.example/Api/Personal/oilcardList", W_RequestParams.bankList(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /**
     * 我的加油卡信息
     */
    private void getBankCardDate() {
        mBankCardAdapter = new RecyclerBaseAdapter<jiayoulistBean.DataBean>
                (this, mCardList, bankCardBeen, R.layout.item_jiayou_card) {
            @Override
            protected void OnItemClick(RecycleHolder holder, jiayoulistBean.DataBean mData, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, jiayoulistBean.DataBean item, int position) {
                // Each row reads from bankCardBeen by position; the holder's item argument is not
                // used.
                holder.setText(R.id.m_item_bank_num, bankCardBeen.get(position).getOil_number());
                holder.setText(R.id.m_card_name, "持卡人：" + bankCardBeen.get(position).getCardholder_name());
                // Shows the text after the first dash of the oil kind. For "X-Y", indexOf gives 1
                // and substring(2) yields "Y". With no dash, indexOf gives -1, so substring(0)
                // keeps the whole string.
                holder.setText(R.id.m_bank_card_type,bankCardBeen.get(position).getOil_kinds().
                        substring(bankCardBeen.get(position).getOil_kinds().indexOf("-")+1));

                // Oil kinds that contain this brand text get the add_shihua background; every
                // other kind, including an empty one, gets add_shiyou.
                if (bankCardBeen.get(position).getOil_kinds().indexOf("中国石化") != -1) {
                    holder.getView(R.id.m_item_card_bg).setBackgroundResource(R.mipmap.add_shihua);
                } else {
                    holder.getView(R.id.m_item_card_bg).setBackgroundResource(R.mipmap.add_shiyou);
                }
            }
        };
        // Replaces any adapter left from an earlier load with this one.
        mCardList.setAdapter(mBankCardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, including the first start after
        // onCreate.
        getDate();
    }

}
