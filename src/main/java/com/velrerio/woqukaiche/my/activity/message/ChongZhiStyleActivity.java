/*
 * Lets the user pick a top-up payment method from a fixed list of two entries, WeChat and Alipay,
 * and posts the pick on EventBus. onCreate calls initView, which sets the header, reads the
 * preselected id from the "type" extra and calls getTraderDate. getTraderDate builds the entries,
 * ticks the matching one and attaches the adapter. The shared classBean holds the current pick: it
 * is filled while the list is built, replaced on each row tap, and posted on the default EventBus
 * when confirm is pressed.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.bean.bankSelectBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：充值方式选择
 */
@AhView({R.layout.activity_chong_zhi_style})
public class ChongZhiStyleActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;

    //adapter，全局变量
    private RecyclerBaseAdapter<bankSelectBean> mBankCardAdapter = null;
    //创建集合
    private List<bankSelectBean> bankCardBeen = new ArrayList<>();

    private Intent mIntent;

    // Holds the pick that confirm posts; every write sets name, image code and id together, so the
    // three always describe one entry.
    ClassEvenBean classBean = new ClassEvenBean();

    //0支付  1微信 2 支付宝
    String selectedId = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        title.setText("选择充值方式");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("确定");
        // Compared against the entry ids "1" and "2" in getTraderDate; any other value ticks no
        // row and leaves classBean on the first entry.
        selectedId = getIntent().getStringExtra("type");
        getTraderDate();
    }

    private void getTraderDate() {
        List<bankSelectBean> mTraderBeen;
        mTraderBeen = new ArrayList<>();
        final bankSelectBean bankCardBean;
        final bankSelectBean bankCardBean2;
        bankCardBean = new bankSelectBean();
        bankCardBean2 = new bankSelectBean();
                                    // Each entry uses one string as both id and image code, so "1"
                                    // draws the WeChat icon and "2" the Alipay icon in convert; a
                                    // select value of "0" means unticked.
                                    bankCardBean.setId("1");
                                    bankCardBean.setImg("1");
                                    bankCardBean.setSelect("0");
                                    bankCardBean.setmNum("微信支付");
                                    mTraderBeen.add(bankCardBean);
                                    bankCardBean2.setId("2");
                                    bankCardBean2.setImg("2");
                                    bankCardBean2.setSelect("0");
                                    bankCardBean2.setmNum("支付宝支付");
                                    mTraderBeen.add(bankCardBean2);
        bankCardBeen.addAll(mTraderBeen);
        // classBean starts as the first entry, or the ticked one below, so pressing confirm
        // without tapping a row posts that entry's name, image and id.
        classBean.setCompanyType(bankCardBeen.get(0).getmNum());
        classBean.setCardType(bankCardBeen.get(0).getImg());
        classBean.setId(bankCardBeen.get(0).getId());
        Log.e("123",bankCardBeen.get(0).getImg()+"<<<<<<<<");
        // Ticks only the entry whose id equals selectedId. For type "2", the Alipay row gets "1"
        // and classBean takes its name, image "2" and id "2", while the other row is set to "0".
        for (int i = 0;i<bankCardBeen.size();i++){
            if(selectedId.equals(bankCardBeen.get(i).getId())){
                bankCardBeen.get(i).setSelect("1");
                classBean.setCompanyType(bankCardBeen.get(i).getmNum());
                classBean.setCardType(bankCardBeen.get(i).getImg());
                classBean.setId(bankCardBeen.get(i).getId());
            }else{
                bankCardBeen.get(i).setSelect("0");
            }
        }

        // convert reads the tick flag from bankCardBeen by position, not from its bean argument,
        // so the flags OnItemClick writes into that list decide what each row shows after
        // notifyDataSetChanged.
        mBankCardAdapter = new RecyclerBaseAdapter<bankSelectBean>(ChongZhiStyleActivity.this, mList, bankCardBeen, R.layout.item_bank_select) {
            @Override
            public void convert(RecycleHolder holder, bankSelectBean bankCardBean, final int position) {
                ImageView view = (ImageView) holder.getView(R.id.m_item_shihua);
                TextView view1 = (TextView) holder.getView(R.id.m_name);
                view1.setVisibility(View.GONE);
                // Image code "1" selects the WeChat icon and "2" the Alipay icon; any other code
                // sets no image.
                if(bankCardBean.getImg().equals("1")){
                    view.setImageResource(R.mipmap.pay_wechat);
                }else if(bankCardBean.getImg().equals("2")){
                    view.setImageResource(R.mipmap.pay_alipay);
                }

                holder.setText(R.id.m_item_bank_num, bankCardBean.getmNum());
                //如果选中，设置可见，否则隐藏
                if(bankCardBeen.get(position).getSelect().equals("1")){
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }

            }

            @Override
            protected void OnItemClick(RecycleHolder recycleHolder, final bankSelectBean bankCardBean, final int position) {
                // A tap makes the tapped entry the pick. classBean takes its fields, all flags are
                // cleared and only this position is set to "1", then the whole list rebinds so the
                // old tick disappears.
                classBean.setCompanyType(bankCardBean.getmNum());
                classBean.setCardType(bankCardBean.getImg());
                classBean.setId(bankCardBean.getId());
                for (bankSelectBean bank : bankCardBeen){
                    bank.setSelect("0");
                }
                bankCardBeen.get(position).setSelect("1");
                this.notifyDataSetChanged();

            }

        };

        mList.setAdapter(mBankCardAdapter);
    }





    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // finish() only schedules the close, so the post below still runs; subscribers get
                // whichever entry classBean held last.
                finish();
                EventBus.getDefault().post(classBean);
                break;
        }
    }

}
