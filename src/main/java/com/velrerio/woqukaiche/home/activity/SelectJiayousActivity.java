/*
 * Lets the user choose the oil card that replaces the one on an order, then confirms the change
 * with the server. Each onResume clears bankCardBeen and requests the user's cards. A successful
 * reply fills that list and builds a new adapter over it, so the list reloads whenever the screen
 * comes back to the front. Tapping a row leaves that row as the only one with select "1". The
 * confirm text runs changeCard, which sends the intent's order_id with the marked card's id and,
 * on success, posts classBean on EventBus and closes the screen.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.velrerio.woqukaiche.my.activity.card.AddCardActivity;
import com.velrerio.woqukaiche.my.bean.jiayoulistBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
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

@AhView(R.layout.activity_select_jiayous)
public class SelectJiayousActivity extends BaseActivity {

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

    /**
     * Null until the first successful card-list reply. Each later reply replaces it with a new
     * adapter over the same bankCardBeen list.
     */
    private RecyclerBaseAdapter<jiayoulistBean.DataBean> mBankCardAdapter = null;

    /**
     * One list is shared by the list request, the adapter and changeCard. The select flag on each
     * entry is the only record of which card is chosen.
     */
    private List<jiayoulistBean.DataBean> bankCardBeen = new ArrayList<>();
    private View cardFooterView;
    private LinearLayout addCardLayout;
    private Intent mIntent;
    /**
     * changeCard fills this one instance from the ticked card, and it is posted on EventBus after
     * a successful change.
     */
    ClassEvenBean classBean=new ClassEvenBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The footer is added once per onCreate, while the card data loads in onResume, so coming
        // back to the screen does not add the footer again.
        cardFootView();
    }

    private void cardFootView() {
        cardFooterView = LayoutInflater.from(SelectJiayousActivity.this)
                .inflate(R.layout.jiayou_card_footview, null);
        addCardLayout = (LinearLayout) cardFooterView.findViewById(R.id.m_add_card);
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SelectJiayousActivity.this, AddCardActivity.class);
                // The add-card screen opens on top of this one. On return, onResume reloads the
                // list, so a newly added card appears.
                startActivity(mIntent);

            }
        });
        // The footer goes on mCardList itself, which getTraderDate later gives a new adapter on
        // each reload.
        mCardList.addFooterView(cardFooterView);
    }

    private String order_id="";
    private void initView() {
        title.setText("选择更换的加油卡");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("确定");
        // This is null if the starting intent has no order_id; changeCard sends it as it is.
        order_id=getIntent().getStringExtra("order_id");
    }

    private void getDate() {
        // The list is cleared and the old adapter is told so before the request, so stale cards
        // are not shown while the request runs or after it fails.
        bankCardBeen.clear();
        if (mBankCardAdapter != null) {
            mBankCardAdapter.notifyDataSetChanged();
        }
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, jiayoulistBean.class, mLine, false, new IUpdateUI<jiayoulistBean>() {
                    @Override
                    public void update(jiayoulistBean o, LoadingAndRetryManager entity) {
                        // Only code "200" fills the list. Any other code shows the server's msg as
                        // a toast and leaves the list empty. If getData() is null, neither
                        // showEmpty nor showContent is called.
                        if (o.getCode().equals("200")) {
                            if (o.getData() != null) {
                                List<jiayoulistBean.DataBean> data = o.getData();
                                bankCardBeen.addAll(data);
                                // The adapter is built after addAll, so it covers the full list.
                                // An empty reply still builds an adapter and then shows the empty
                                // state.
                                getTraderDate();
                                if (bankCardBeen.size() == 0) {
                                    entity.showEmpty();
                                } else {
                                    entity.showContent();
                                }
                            }
                        } else {
                            AhTost.toast(SelectJiayousActivity.this, o.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager entity) {
                        // A failed request shows the retry state, and the list stays cleared.
                        entity.showRetry();
                    }
                }).post("https://api.carservice.example/Api/Personal/oilcardList", W_RequestParams.bankList(UserInfoUtils.getId(SelectJiayousActivity.this),
                UserInfoUtils.getUserToken(SelectJiayousActivity.this)), false);
    }
    /**
     * Sends jiayouId, taken from the card shown as selected. On code 200 it posts classBean and
     * closes the screen. Otherwise only the server message is shown and the screen stays open.
     */
    private void changeCard() {
        // Reset so that an empty id is sent when no card is marked. If several entries arrive
        // marked "1", the last in list order wins. classBean is not reset, so when no card is
        // marked it keeps whatever an earlier call put into it.
        jiayouId = "";
        for (jiayoulistBean.DataBean bean : bankCardBeen) {
            if ("1".equals(bean.getSelect())) {
                jiayouId = bean.getOil_id();
                // classBean gets the card number as its company type and the oil id as its id;
                // these are the values EventBus subscribers receive.
                classBean.setCompanyType(bean.getOil_number());
                classBean.setId(bean.getOil_id());
            }
        }
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, jiayoulistBean.class, mLine, false, new IUpdateUI<jiayoulistBean>() {
                    @Override
                    public void update(jiayoulistBean o, LoadingAndRetryManager entity) {
                        if (o.getCode().equals("200")) {
                           AhTost.toast(SelectJiayousActivity.this,o.getMsg());
                            // The post happens before finish. The same classBean object is posted
                            // on every successful change.
                            EventBus.getDefault().post(classBean);
                            finish();
                        } else {
                            AhTost.toast(SelectJiayousActivity.this, o.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager entity) {
                        // On failure mLine shows the retry state and the screen stays open.
                        entity.showRetry();
                    }
                }).post("https://api.carservice.example/Api/Handle/confirmReplaceOilCard", W_RequestParams.detailsChange(UserInfoUtils.getId(SelectJiayousActivity.this),
                UserInfoUtils.getUserToken(SelectJiayousActivity.this),order_id,jiayouId), false);
    }
    /**
     * Holds the oil id of the card shown as selected.
     */
    private String jiayouId="";
    /**
     * Builds a new adapter over bankCardBeen and sets it on the list. convert fills each row, and
     * OnItemClick moves the single selection.
     */
    private void getTraderDate() {
        Log.e("123", bankCardBeen.size() + "");
        mBankCardAdapter = new RecyclerBaseAdapter<jiayoulistBean.DataBean>(this, mCardList, bankCardBeen,
                R.layout.item_jiayou_select) {

            @Override
            public void convert(RecycleHolder holder, jiayoulistBean.DataBean item, final int position) {


                // Rows whose oil_kinds contains 中国石化 get the item_shihua background; every other
                // row gets item_shiyou.
                if (bankCardBeen.get(position).getOil_kinds().indexOf("中国石化")!=-1){
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shihua);
                }else {
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shiyou);
                }
                // Shows the last five characters of oil_number, so "1234567890" gives "67890". The
                // number needs at least five characters for substring. The opening bracket here is
                // closed at the end of the holder text on the next line.
                holder.setText(R.id.m_bank_card_type, "（尾号"+item.getOil_number().substring(item.getOil_number().length()-5,item.getOil_number().length()));
                holder.setText(R.id.m_bank_name, "持卡人：" + item.getCardholder_name()+"）");
                // Shows oil_kinds after its first hyphen, so "X-Y" becomes "Y". With no hyphen,
                // indexOf gives -1 and the +1 makes the whole string show.
                holder.setText(R.id.m_item_bank_num, bankCardBeen.get(position).getOil_kinds().substring(bankCardBeen.get(position).getOil_kinds().indexOf("-")+1));
                // getSelect() must not be null here. Only "1" shows the tick; any other value
                // makes the tick INVISIBLE, which keeps its space in the row.
                if (bankCardBeen.get(position).getSelect().equals("1")) {
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, jiayoulistBean.DataBean dataBean, int position) {
                // Every flag is cleared before the tapped row is set, so at most one card is
                // marked. notifyDataSetChanged then redraws all the ticks.
                for (jiayoulistBean.DataBean bean : bankCardBeen) {
                    bean.setSelect("0");
                }
                bankCardBeen.get(position).setSelect("1");
                notifyDataSetChanged();
            }
        };
        mCardList.setAdapter(mBankCardAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, for example after a card is added.
        getDate();
    }

    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // The confirm text sends the change. The screen closes only when the server
                // answers "200".
                changeCard();
                break;
        }
    }
}
