/*
 * Shows the user's bank cards so one can be chosen as the withdrawal target. On creation it reads
 * the id of the currently chosen card from the "type" extra, posts for the card list, marks the
 * matching card and fills a recycler list. Tapping a card copies its details into a ClassEvenBean,
 * posts it on the default EventBus and moves the check mark to that card. The screen stays open
 * after a pick; the return button and the right-hand title text close it.
 */
package com.velrerio.woqukaiche.my.activity.message;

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
import com.velrerio.woqukaiche.my.bean.bankListBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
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

@AhView(R.layout.activity_select_bank)
public class SelectBankActivity extends BaseActivity {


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
     * Built anew on each successful load, after bankCardBeen has been filled and marked.
     */
    private RecyclerBaseAdapter<bankListBean.DataBean> mBankCardAdapter = null;
    /**
     * Backing list shared with the adapter; each item's select flag is "1" for the chosen card and
     * "0" otherwise.
     */
    private List<bankListBean.DataBean> bankCardBeen = new ArrayList<>();
    /**
     * One event object is reused for every pick: its fields are overwritten and the same instance
     * is posted again.
     */
    ClassEvenBean classBean=new ClassEvenBean();
    /**
     * Id of the card chosen when the screen opened, compared with each card's bankcard_id.
     */
    String stype="";
    /**
     * Payment-password flag from the list response, passed on in the event's cardType field.
     */
    String isRenzheng="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("选择银行卡");
        // Made visible here; a tap on it closes the screen just like the return button.
        mRight.setVisibility(View.VISIBLE);
        stype=getIntent().getStringExtra("type");
        getDate();
    }
    private void getDate() {
        // Cleared first so a repeated load does not append the cards a second time.
        bankCardBeen.clear();
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(SelectBankActivity.this, bankListBean.class, mLine,false, new IUpdateUI<bankListBean>() {
            @Override
            public void update(bankListBean cailis, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than "200" shows the server message and leaves the list
                // unchanged.
                if (!cailis.getCode().equals("200")) {
                    AhTost.toast(SelectBankActivity.this,cailis.getMsg());
                    return;
                }
                if(cailis.getData()!=null){
                    isRenzheng=cailis.getPaypass_check();
                    List<bankListBean.DataBean> mList = cailis.getData();
                    bankCardBeen.addAll(mList);
                    // With stype "12", a card whose id is "12" gets "1" and every other card gets
                    // "0".
                    for(int i=0;i<bankCardBeen.size();i++){
                        if(stype.equals(bankCardBeen.get(i).getBankcard_id())){
                            bankCardBeen.get(i).setSelect("1");
                        }else {
                            bankCardBeen.get(i).setSelect("0");
                        }
                    }
                    // The adapter is only set up once the marks are in place, so the first draw
                    // already shows the check.
                    getTraderDate();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // Lets the loading manager bound to mLine show its retry view.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.example/Api/Personal/bankcardList", W_RequestParams.bankList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)),false);

    }
    private void getTraderDate() {
        mBankCardAdapter = new RecyclerBaseAdapter<bankListBean.DataBean>(this, mCardList, bankCardBeen, R.layout.item_bank_select) {
            @Override
            public void convert(RecycleHolder holder, bankListBean.DataBean listBean, int i) {
                ImageView img = (ImageView) holder.getView(R.id.m_item_shihua);
                ImageLoad.loadImgDefault(SelectBankActivity.this, img,bankCardBeen.get(i).getBank_icon());
                holder.setText(R.id.m_name, listBean.getBankcard_kinds());
                // Shows the last five characters of the card number; for "6222021234567890" the
                // label is "（尾号67890）".
                holder.setText(R.id.m_item_bank_num, "（尾号"+listBean.getBankcard_number().substring(listBean.getBankcard_number().length()-5,listBean.getBankcard_number().length())+"）");
                // INVISIBLE rather than GONE keeps each row's layout the same whether or not it is
                // checked.
                if(bankCardBeen.get(i).getSelect().equals("1")){
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, bankListBean.DataBean s, int position) {
                // companyType receives the same last-five-character label as the row, and cardType
                // receives the password flag rather than a card kind.
                classBean.setCompanyType("（尾号"+s.getBankcard_number().substring(s.getBankcard_number().length()-5,s.getBankcard_number().length())+"）");
                classBean.setCardType(isRenzheng);
                classBean.setBankImag(s.getBank_icon());
                classBean.setBankType(s.getBankcard_kinds());
                classBean.setId(s.getBankcard_id());
                // TiXianActivity subscribes to this event type and takes its chosen card from it.
                EventBus.getDefault().post(classBean);
                // Every mark is cleared before the tapped one is set, so only one card is checked;
                // notifyDataSetChanged then redraws the rows.
                for(bankListBean.DataBean bean:bankCardBeen){
                    bean.setSelect("0");
                }
                bankCardBeen.get(position).setSelect("1");
                notifyDataSetChanged();
            }
        };
        mCardList.setAdapter(mBankCardAdapter);
    }
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                finish();
                break;
        }
    }
}
