/*
 * Lists the user's bound bank cards and lets the user unbind one after entering a six-digit
 * payment password. Each onResume fetches the card list, which refills the shared list and
 * rebuilds the adapter, then fetches the user's phone number. A row's button records the card id
 * and opens a confirm popup. Confirming either prompts the user to set a payment password through
 * a verification screen, or opens a password popup with a custom keypad. A finished password is
 * posted with the recorded id, and success reloads the list.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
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

@AhView(R.layout.activity_management_bank)
public class ManagementBankActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_card_list)
    ZhyRecycleView mCardList;
    @InjectView(R.id.m_isvaa)
    View mIsvaa;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Reused for each launch of the verification screen, from both the set-password dialog and the
     * forgot-password link.
     */
    private Intent mIntent;

    /**
     * Rebuilt by getTraderDate after every successful list load. It reads from bankCardBeen, the
     * one list that the network callback changes.
     */
    private RecyclerBaseAdapter<bankListBean.DataBean> mBankCardAdapter = null;
    //-----------绑定的银行卡---------
    private List<bankListBean.DataBean> bankCardBeen = new ArrayList<bankListBean.DataBean>();
    /**
     * Until a list response supplies paypass_check, this default of "0" sends the confirm step
     * down the set-password dialog branch.
     */
    String isPayPass = "0";
    /**
     * Card id of the row whose button was pressed last. getCommit sends it, so it must be set
     * before the password popup opens.
     */
    String id = "";
    /**
     * Stays "-1" until getPhone succeeds, so a verification screen opened earlier receives "-1" as
     * its phone extra.
     */
    String phone = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds an adapter over the still-empty list; the cards arrive only after onResume calls
        // getDate.
        initView();

    }

    private void initView() {
        title.setText("管理银行卡");
        getTraderDate();
    }

    /**
     * Fetches the card list. On code "200" with data, it replaces the list contents, rebuilds the
     * adapter, shows the empty or the content state, then chains getPhone. Any other code only
     * shows a toast, null data changes nothing, and a transport failure shows the retry state.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, bankListBean.class, mLie, false, new IUpdateUI<bankListBean>() {
                    @Override
                    public void update(bankListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(ManagementBankActivity.this, bean.getMsg());
                            return;
                        }
                        if (bean.getData() != null) {
                            isPayPass = bean.getPaypass_check();
                            List<bankListBean.DataBean> data = bean.getData();
                            // Clearing and then adding keeps the same list instance that the
                            // adapter reads from.
                            bankCardBeen.clear();
                            bankCardBeen.addAll(data);
                            getTraderDate();
                            if (bankCardBeen.size() == 0) {
                                loadingAndRetryManager.showEmpty();
                            } else {
                                loadingAndRetryManager.showContent();
                            }
                            // Reached only after a successful list load, so the phone is refreshed
                            // each time the list is.
                            getPhone();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://service.example/Api/Personal/bankcardList",
                        W_RequestParams.bankList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this))
                        , false);
    }


    private CustomPopWindow codePopWindow;

    /**
     * Shows a bottom confirm popup anchored to the pressed row button. The same button later
     * anchors the password popup.
     */
    private void obtPopWindow(View btn) {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_bank_jie_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .size(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAtLocation(btn, Gravity.BOTTOM, 0, 0);

        TextView item_popupwindows_camera = (TextView) popView.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_camera.setText("确定解绑该银行卡");
        TextView item_popupwindows_cancel = (TextView) popView.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                // A paypass_check of "0" opens a dialog offering to set a payment password instead
                // of asking for one. Any other value opens the password popup.
                if (isPayPass.equals("0")) {
                    new DialogUtils(ManagementBankActivity.this, "设置支付密码", "你还未设置支付密码", "", "取消", "去设置") {


                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(ManagementBankActivity.this, SafeVerificationActivity.class);
                            // Type "2" and the phone go along as extras, the same as the
                            // forgot-password link sends.
                            mIntent.putExtra("type", "2");
                            mIntent.putExtra("phone",phone);
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else obaPopWindow(btn);
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();

            }
        });
    }

    private CustomPopWindow passPopWindow;
    private Keyboard keyboard;
    private PayEditText payEditText;
    /**
     * Keypad labels by position: 0–8 are "1"–"9", 9 is "<<", 10 is "0" and 11 is "完成". The
     * position checks in initEvent depend on this order.
     */
    private static final String KEY[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    /**
     * Shows the password popup and wires up its views. setSubView and initEvent must come after
     * the lookups, because they use keyboard and payEditText.
     */
    private void obaPopWindow(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_pass, null);
        passPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .size(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView mClose = (ImageView) popView.findViewById(R.id.m_close);
        keyboard = (Keyboard) popView.findViewById(R.id.KeyboardView_pay);
        payEditText = (PayEditText) popView.findViewById(R.id.PayEditText_pay);
        TextView pop_title = (TextView) popView.findViewById(R.id.pop_title);
        pop_title.setText("输入支付密码");
        TextView m_forget_pass = (TextView) popView.findViewById(R.id.m_forget_pass);
        m_forget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(ManagementBankActivity.this, SafeVerificationActivity.class);
                mIntent.putExtra("type", "2");
                mIntent.putExtra("phone",phone);
                startActivity(mIntent);
            }
        });
        setSubView();
        initEvent();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passPopWindow.dissmiss();
            }
        });
    }

    private void setSubView() {
        //自定义键盘
        keyboard.setKeyboardKeys(KEY);

    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // For example, position 10 carries "0" and passes this test (10 < 11 and not 9),
                // so it is added as a digit. Position 9 removes the last digit. Position 11 only
                // shows a warning when the text is not exactly six characters long.
                if (position < 11 && position != 9) {  //0-9按键
                    payEditText.add(value);
                } else if (position == 9) {//删除键
                    payEditText.remove();
                } else if (position == 11) {// 完成键
                    if (payEditText.getText().length() != 6) {
                        BaseActivity.toast("请输入六位 数字密码");
                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputPassword) {
                // The request is sent from here, not from the 完成 key. The password is read from
                // the field's text rather than from the callback argument.
                getCommit(payEditText.getText().toString());
            }
        });
    }

    /**
     * Posts the unbind request with the user id, the token, the recorded card id and the password.
     * On a code other than "200", the entry is cleared for retyping and the popup stays open. On
     * success, the message is shown, the list is reloaded and the popup is closed.
     */
    private void getCommit(String pass) {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, bankListBean.class, mLie, false, new IUpdateUI<bankListBean>() {
                    @Override
                    public void update(bankListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(ManagementBankActivity.this, bean.getMsg());
                            payEditText.removeAll();
                            return;
                        }
                        AhTost.toast(ManagementBankActivity.this, bean.getMsg());
                        getDate();
                        passPopWindow.dissmiss();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://service.example/Api/Personal/userBankDel",
                        W_RequestParams.jiebangBank(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)
                                , id, pass), false);
    }

    /**
     * Each call creates a new adapter over bankCardBeen and sets it on the list, so the whole list
     * view is rebuilt rather than notified of changes.
     */
    private void getTraderDate() {
        mBankCardAdapter = new RecyclerBaseAdapter<bankListBean.DataBean>
                (ManagementBankActivity.this, mCardList, bankCardBeen, R.layout.item_bankcard_jiebang) {
            @Override
            public void convert(RecycleHolder holder, final bankListBean.DataBean item, int position) {
                ImageView m_item_shihua = (ImageView) holder.getView(R.id.m_item_shihua);
                ImageLoad.loadImgDefault(ManagementBankActivity.this, m_item_shihua
                        , bankCardBeen.get(position).getBank_icon());
                holder.setText(R.id.m_item_bank_num, bankCardBeen.get(position).getBankcard_kinds());
                // Shows the last five characters of the card number; a 16-character number, for
                // example, gives substring(11, 16).
                holder.setText(R.id.m_bank_card_type, "（尾号" + item.getBankcard_number().
                        substring(item.getBankcard_number().length() - 5, item.getBankcard_number().length()) + "）");

                Button m_is_select = (Button) holder.getView(R.id.m_is_select);
                m_is_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is shown first and id is set right after. Both happen before
                        // the user can confirm, so getCommit sees this row's id.
                        obtPopWindow(m_is_select);
                        id = item.getBankcard_id();
                    }
                });

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, bankListBean.DataBean item, int position) {

            }
        };
        mCardList.setAdapter(mBankCardAdapter);

    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the verification screen reloads the card list
        // and the payment-password flag.
        getDate();
    }

    /**
     * Fetches safety-center data only to store the user's phone. A failure is ignored and keeps
     * the previous value.
     */
    private void getPhone() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, SafeCenterBean.class, mLie, false, new IUpdateUI<SafeCenterBean>() {
                    @Override
                    public void update(SafeCenterBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Adding "" turns the code into a string whatever type getCode returns, so
                        // it can be compared with "200".
                        if (!(bean.getCode() + "").equals("200")) {
                            AhTost.toast(ManagementBankActivity.this, bean.getMsg());
                            return;
                        }
                        if (bean.getData() != null) {
                            phone = bean.getData().getUser_tel();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                })
                .post("https://service.example/Api/Safe/safeCenter",
                        W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }
}
