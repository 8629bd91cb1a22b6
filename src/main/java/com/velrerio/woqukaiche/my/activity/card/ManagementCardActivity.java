/*
 * Lists the user's fuel cards and lets the user unbind one after entering a payment password.
 * onResume calls getDate, which loads the card list and the payment-password flag, rebuilds the
 * adapter and then calls getPhone to fetch the phone number passed to SafeVerificationActivity. A
 * row's button stores that card's oil id in id and opens a confirm popup. If no payment password
 * is set, the popup offers to open SafeVerificationActivity; otherwise it shows a password popup
 * whose keyboard fills payEditText. Finishing input posts the unbind request with id and the
 * password, and success reloads the list.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.my.bean.SafeCenterBean;
import com.velrerio.woqukaiche.my.bean.bankListBean;
import com.velrerio.woqukaiche.my.bean.jiayoulistBean;
import com.velrerio.woqukaiche.xrk.view.Keyboard;
import com.velrerio.woqukaiche.xrk.view.PayEditText;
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

@AhView(R.layout.activity_management_card)
public class ManagementCardActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_card_list)
    ZhyRecycleView mCardList;
    /**
     * Replaced by getTraderDate after each list load; it renders bankCardBeen, which getDate
     * clears and refills in place rather than swapping the reference.
     */
    private RecyclerBaseAdapter<jiayoulistBean.DataBean> mBankCardAdapter = null;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private List<jiayoulistBean.DataBean> bankCardBeen = new ArrayList<>();
    private Intent mIntent;
    /**
     * codePopWindow is the unbind confirm sheet and passPopWindow the password sheet; each is
     * reassigned whenever its popup opens, so the click handlers always dismiss the latest one.
     */
    private CustomPopWindow codePopWindow;
    private CustomPopWindow passPopWindow;
    /**
     * Key labels for the password keyboard; the listener in initEvent relies on this order, with
     * index 9 as backspace, 10 as the digit 0 and 11 as finish.
     */
    private static final String[] KEY = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    /**
     * Both are looked up again from each new password popup's layout, so they always point at the
     * latest popup.
     */
    private Keyboard keyboard;
    private PayEditText payEditText;
    /**
     * Set from the list response's paypass_check; until the first successful load it stays "0", so
     * tapping unbind prompts the user to set a password.
     */
    String isPayPass="0";//0 则没设置支付密码
    /**
     * Stays "-1" until getPhone succeeds, and is sent as the phone extra to
     * SafeVerificationActivity either way.
     */
    String phone="-1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("管理加油卡");
        // Attaches an adapter over the still-empty list, so the RecyclerView has one before the
        // first load from onResume finishes.
        getTraderDate();


    }
    /**
     * Oil id of the card whose unbind button was pressed last; getCommit sends it, so it must be
     * set before the password popup opens.
     */
    String id="";
    /**
     * Shows the unbind confirmation sheet at the bottom, anchored through the pressed button, and
     * routes the confirm tap according to isPayPass.
     */
    private void obtPopWindow(final View view) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_bank_jie_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView photo = (TextView) contentView.findViewById(R.id.item_popupwindows_camera);
        photo.setText("确定解绑该加油卡");
        TextView cancel = (TextView) contentView.findViewById(R.id.item_popupwindows_cancel);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                // "0" means no payment password is set, so the user is offered the setup screen
                // instead of being asked for a password; any other value opens the password popup
                // through the same anchor view.
                if (isPayPass.equals("0")){
                    new DialogUtils(ManagementCardActivity.this,"设置支付密码","你还未设置支付密码","","取消","去设置"){

                        @Override
                        public void doClickRight() {
                            mIntent=new Intent(ManagementCardActivity.this,SafeVerificationActivity.class);
                            // The same type "2" and phone extras are sent by the forgot-password
                            // link in obaPopWindow.
                            mIntent.putExtra("type","2");
                            mIntent.putExtra("phone",phone);
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                }else
                obaPopWindow(view);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });

    }



    /**
     * Shows the six-digit payment password sheet and stores its keyboard and input field in
     * fields, so that initEvent and getCommit can use them.
     */
    private void obaPopWindow(View view) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pass, null);
        passPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView mClose = (ImageView) contentView.findViewById(R.id.m_close);
        keyboard = (Keyboard) contentView.findViewById(R.id.KeyboardView_pay);
        payEditText = (PayEditText) contentView.findViewById(R.id.PayEditText_pay);
        TextView pop_title=( TextView)contentView.findViewById(R.id.pop_title);
        pop_title.setText("输入支付密码");
        TextView mForget_pass = (TextView) contentView.findViewById(R.id.m_forget_pass);
        mForget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent=new Intent(ManagementCardActivity.this,SafeVerificationActivity.class);
                mIntent.putExtra("type","2");
                mIntent.putExtra("phone",phone);
                startActivity(mIntent);
            }
        });
        //初始化键盘  设置输入框完成改变监听
        setSubView();
        // Must run after the lookups above, because it registers listeners on the keyboard and
        // payEditText just found in this popup.
        initEvent();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passPopWindow.dissmiss();
            }
        });
    }

    /*
  初始化键盘
   */
    private void setSubView() {
        // Passing KEY fixes the positions that the listener in initEvent switches on.
        keyboard.setKeyboardKeys(KEY);//设置键盘
    }

    /*
    设置输入框完成监听
     */
    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 carry digits and are appended. For example, position 10
                // adds "0", position 9 deletes the last digit, and position 11 only checks the
                // length.
                if (position < 11 && position != 9) {    //点击0~9按钮
                    payEditText.add(value);


                } else {
                    switch (position) {
                        case 9:  //点击退格键
                            payEditText.remove();

                            break;
                        case 11:  //点击完成按钮


                            // Finishing with other than six characters shows a hint and stops.
                            // With six characters nothing is sent here, because the request goes
                            // out from the input-finished listener below.
                            if (payEditText.getText().length() != 6) {
                                BaseActivity.toast("请输入六位 数字密码");
                                return;
                            }
                            break;
                        case 10:

                            break;
                    }
                }
            }
        });


/*
        输入框的完成监听
        密码输入完成后提交
       */
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String s) {

                // Submits the field's full text rather than the callback argument; a failed unbind
                // empties the field so the user can type again.
                getCommit(payEditText.getText().toString());
            }
        });

    }
    /*

  解绑加油卡

*/
    private void getCommit(String pass) {
        // Posts the unbind request with the user id, token, the selected card's id and the
        // password; mLine hosts the loading and retry states.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                bankListBean.class, mLine,
                false, new IUpdateUI<bankListBean>() {
                    @Override
                    public void update(bankListBean s, LoadingAndRetryManager loadingAndRetryManager) {
                        // Any code other than "200" shows the server message and empties the
                        // password field, leaving the popup open for another try. "200" closes the
                        // popup and reloads the list, so the unbound card disappears.
                        if (!s.getCode().equals("200")){
                            AhTost.toast(ManagementCardActivity.this,s.getMsg());
                           payEditText.removeAll();
                            return;
                        }else {
                            AhTost.toastA(ManagementCardActivity.this,s.getMsg());
                            passPopWindow.dissmiss();
                            getDate();
                        }


                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                        // A network failure shows the retry state over mLine and does not dismiss
                        // the password popup.
                        loadingAndRetryManager.showRetry();

                    }
                }).post("https://api.carservice.example/Api/Personal/userOilDel", W_RequestParams.jiebangJia(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id,
                pass),false);

    }

    /**
     * Builds a fresh adapter over bankCardBeen and attaches it; getDate calls this after every
     * refill, so each load rebinds the whole list.
     */
    private void getTraderDate() {
        mBankCardAdapter = new RecyclerBaseAdapter<jiayoulistBean.DataBean>(this, mCardList, bankCardBeen, R.layout.item_card_jiebang) {
            @Override
            public void convert(final RecycleHolder holder, final jiayoulistBean.DataBean item, final int i) {
                // Shows the oil kind after the first '-': for example, "A-B" gives "B". With no
                // '-', indexOf returns -1, so the start index is 0 and the whole text is shown.
                holder.setText(R.id.m_item_bank_num,bankCardBeen.get(i).getOil_kinds().substring(bankCardBeen.get(i).getOil_kinds().indexOf("-")+1));
                // Shows the last five characters of the oil number: for example, "1234567890"
                // gives "67890". The number needs at least five characters for this substring.
                holder.setText(R.id.m_bank_card_type,"（尾号"+item.getOil_number().substring(item.getOil_number().length()-5,item.getOil_number().length()));
                holder.setText(R.id.m_bank_name,"持卡人："+item.getCardholder_name()+"）");
                // Cards whose kind contains "中国石化" get the item_shihua background; every other
                // kind gets item_shiyou.
                if (bankCardBeen.get(i).getOil_kinds().indexOf("中国石化")!=-1){
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shihua);
                }else
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shiyou);


                final Button button=(Button) holder.getView(R.id.m_is_select);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which card to unbind before the popup opens, and anchors the
                        // popup through this row's button.
                        id=item.getOil_id();
                        obtPopWindow(button);
                    }
                });

            }

            @Override
            protected void OnItemClick(final RecycleHolder holder, final jiayoulistBean.DataBean item, final int i) {

            }
        };
        mCardList.setAdapter(mBankCardAdapter);
    }

    /**
     * Bound to the return button by the view injector; it closes the screen.
     */
    @OnClick({R.id.m_return})
    public void onClick() {
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list and the password flag when the user comes back
        // from SafeVerificationActivity.
        getDate();
    }

    /**
     * Fetches the card list. On code "200" with data, it stores the password flag, swaps the list
     * contents, rebuilds the adapter, picks the empty or content state and then fetches the phone.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                jiayoulistBean.class, mLine,
                false, new IUpdateUI<jiayoulistBean>() {
                    @Override
                    public void update(jiayoulistBean s, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!s.getCode().equals("200")){
                            AhTost.toast(ManagementCardActivity.this,s.getMsg());
                            return;
                        }else {
                            // A "200" reply with null data changes nothing, so the previous list
                            // and state stay on screen.
                            if (s.getData()!=null){
                                isPayPass=s.getPaypass_check();
                                List<jiayoulistBean.DataBean> bankCardBeanList = s.getData();
                                bankCardBeen.clear();
                                bankCardBeen.addAll(bankCardBeanList);
                                getTraderDate();
                                // An empty list shows the empty state instead of content, for
                                // example after the last card is unbound.
                                if (bankCardBeen.size()==0){
                                    loadingAndRetryManager.showEmpty();
                                }else
                                    loadingAndRetryManager.showContent();

                                // The phone is fetched only after a list load that has data, so
                                // phone stays "-1" if that never happens.
                                getPhone();
                            }
                        }


                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();

                    }
                }).post("https://api.carservice.example/Api/Personal/oilcardList", W_RequestParams.bankList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)),false);

    }
    /**
     * Fetches the safe-center data only to take the user's phone number. A non-"200" code shows
     * the message, and a network failure is ignored, so the previous value is kept.
     */
    private void getPhone() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                SafeCenterBean.class, mLine,
                false, new IUpdateUI<SafeCenterBean>() {
                    @Override
                    public void update(SafeCenterBean s, LoadingAndRetryManager loadingAndRetryManager) {
                        // Concatenating with "" turns the code into a string, so the comparison
                        // works whatever type getCode returns.
                        if (!(""+s.getCode()).equals("200")){
                            AhTost.toast(ManagementCardActivity.this,s.getMsg());
                            return;
                        }else {
                            if (s.getData()!=null)
                                phone=s.getData().getUser_tel();
                        }


                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.carservice.example/Api/Safe/safeCenter", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)),false);

    }
}
