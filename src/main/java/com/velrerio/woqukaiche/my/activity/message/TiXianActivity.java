/*
 * Runs the withdrawal screen. It loads the bank card list, shows the first card as the target, and
 * lets the user pick another card through SelectBankActivity, whose choice comes back as a
 * ClassEvenBean on EventBus. Confirming checks the amount, then either offers to set a payment
 * password (fetching the phone number and opening SafeVerificationActivity) or opens a bottom
 * popup with a custom keypad. When PayEditText reports a finished entry, the amount, the chosen
 * card id and the password are posted for withdrawal. Success closes this screen and the balance
 * screen before showing TiXianSuccessActivity.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.velrerio.woqukaiche.home.bean.getPhoneBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.my.bean.PersonIndexBean;
import com.velrerio.woqukaiche.my.bean.bankListBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.velrerio.woqukaiche.xrk.view.Keyboard;
import com.velrerio.woqukaiche.xrk.view.PayEditText;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_ti_xian)
public class TiXianActivity extends BaseActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_bank_img)
    ImageView mBankImg;
    @InjectView(R.id.m_bank_num)
    TextView mBankNum;
    @InjectView(R.id.m_bank_right)
    ImageView mBankRight;
    @InjectView(R.id.m_select_bank)
    LinearLayout mSelectBank;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Id of the card to withdraw to: it starts as "0", becomes the first listed card's id, and is
     * replaced by each EventBus pick; it is also passed to the picker as "type".
     */
    String stype="0";
    @InjectView(R.id.m_bank_name)
    TextView mBankName;
    private Intent mIntent;
    /**
     * Payment-password flag, where "0" means no password is set. It is set from the card list's
     * answer and updated by the EventBus message.
     */
    String isRenzheng="";
    /**
     * Phone number from getPhone, handed to SafeVerificationActivity.
     */
    String phone="";
    /**
     * Becomes "1" only when the card list comes back empty, making the picker row open
     * MyBankCardActivity; the starting "-1" leads to SelectBankActivity, and nothing here sets it
     * back.
     */
    String isZero="-1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any load so that a pick posted from SelectBankActivity reaches
        // messageEventBus; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        title.setText("提现");
        getDateBank();
    }
    private void getPhone() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(TiXianActivity.this, getPhoneBean.class, mLine,false, new IUpdateUI<getPhoneBean>() {
            @Override
            public void update(getPhoneBean cailis, LoadingAndRetryManager loadingAndRetryManager) {
                // Adding "" turns the code into a string whatever its type, so it can be compared
                // with "200" and "500".
                if (!(cailis.getCode()+"").equals("200")) {
                    if((cailis.getCode()+"").equals("500")){
                        // Code "500" also wipes the stored user info before the message is shown.
                        UserInfoUtils.clearAll(TiXianActivity.this);
                    }
                    AhTost.toast(TiXianActivity.this,cailis.getMsg());
                    return;
                }
                phone=cailis.getTel();
                mIntent=new Intent(TiXianActivity.this,SafeVerificationActivity.class);
                // Both the set-password dialog and the forgot-password link reach this point, with
                // type "2" and the fetched phone number.
                mIntent.putExtra("type","2");
                mIntent.putExtra("phone",phone);
                startActivity(mIntent);

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                toast("网络异常，请稍后重试");
            }
        }).post("https://api.example/Api/Handle/getUserTel", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)),false);

    }
    private void getDateBank() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(TiXianActivity.this, bankListBean.class, mLine,false, new IUpdateUI<bankListBean>() {
            @Override
            public void update(bankListBean cailis, LoadingAndRetryManager loadingAndRetryManager) {
                if (!cailis.getCode().equals("200")) {
                    AhTost.toast(TiXianActivity.this,cailis.getMsg());
                    return;
                }
                if(cailis.getData()!=null){
                    // Stored whether or not there are cards, so the confirm step knows whether a
                    // payment password exists.
                    isRenzheng=cailis.getPaypass_check();
                    if (cailis.getData().size() == 0) {//没绑定银行卡
                        // Hides the card number and icon; isZero now sends the picker row to
                        // MyBankCardActivity.
                        isZero="1";
                        mBankNum.setVisibility(View.GONE);
                        mBankImg.setVisibility(View.GONE);
                    } else {
                        mBankNum.setVisibility(View.VISIBLE);
                        mBankImg.setVisibility(View.VISIBLE);
                        // The first card in the response stays the default target until the user
                        // picks another.
                        stype=cailis.getData().get(0).getBankcard_id();
                        mBankName.setText(cailis.getData().get(0).getBankcard_kinds());
                        ImageLoad.loadImgDefault(TiXianActivity.this, mBankImg, cailis.getData().get(0).getBank_icon());
                        // Shows the last five characters of the card number, in the same form as
                        // the picker rows.
                        mBankNum.setText("（尾号" + cailis.getData().get(0).getBankcard_number().substring(cailis.getData().get(0).getBankcard_number().length() - 5, cailis.getData().get(0).getBankcard_number().length()) + "）");
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.example/Api/Personal/bankcardList", W_RequestParams.bankList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)),false);

    }
    /**
     * Sends the trimmed-free amount text, stype as the card id and the keypad digits. It is called
     * only from the input-finished listener, so passPopWindow and payEditText are already set.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(TiXianActivity.this, PersonIndexBean.class, mLine,false, new IUpdateUI<PersonIndexBean>() {
            @Override
            public void update(PersonIndexBean cailis, LoadingAndRetryManager loadingAndRetryManager) {
                if (!(cailis.getCode()+"").equals("200")) {
                    // Clears the entered digits on a rejected request so the password can be typed
                    // again.
                    payEditText.removeAll();
                    if((cailis.getCode()+"").equals("500")){
                        UserInfoUtils.clearAll(TiXianActivity.this);
                    }
                   toast(cailis.getMsg());
                    return;
                }
                    // On success it closes the popup, then the balance screen through its static
                    // instance, then this screen, and starts the success screen.
                    passPopWindow.dissmiss();
                    AccountYueActivity.instance.finish();
                    finish();
                    mIntent=new Intent(TiXianActivity.this,TiXianSuccessActivity.class);
                    startActivity(mIntent);
            }
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A network failure also clears the digits, the same as a rejection.
                payEditText.removeAll();
                toast("网络异常，请稍后重试");
            }
        }).post("https://api.example/Api/Personal/withdraw", W_RequestParams.myYueTixian(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this),mEdit.getText().toString(),stype,payEditText.getText().toString()),false);

    }

    @OnClick({R.id.m_return, R.id.m_select_bank, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_select_bank:
                // With no cards bound, the row leads to card management instead of the picker.
                if(isZero.equals("1")){
                    mIntent=new Intent(this,MyBankCardActivity.class);
                    startActivity(mIntent);
                }else {
                    mIntent=new Intent(this,SelectBankActivity.class);
                    mIntent.putExtra("type",stype);
                    startActivity(mIntent);
                }

                break;
            case R.id.m_queding:

                // The checks run in order: empty amount, then an amount below 100, then the
                // password flag; each failure shows a toast and stops.
                if(mEdit.getText().toString().trim().equals("")){
                    toast("请输入提现金额");
                    return;
                }
                // The trimmed text is read as a whole number, so "80" is refused and "100" passes.
                if(Integer.parseInt(mEdit.getText().toString().trim())<100){
                    toast("满100元可提现");
                    return;
                }
                // "0" means no payment password is set; the dialog's right button starts getPhone
                // and its left button does nothing.
                if(isRenzheng.equals("0")){
                    new DialogUtils(this,"设置支付密码","你还未设置支付密码","","取消","去设置"){
                        @Override
                        public void doClickRight() {
                            getPhone();
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                }else {
                    // A password exists, so the keypad popup is opened for entry.
                    obaPopWindow();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ClassEvenBean bean) {
        // The event's fields carry this screen's state: companyType holds the card-number label,
        // id the card id, cardType the password flag and bankType the bank name.
        mBankNum.setText(bean.getCompanyType());
        stype=bean.getId();
        isRenzheng=bean.getCardType();
        mBankName.setText(bean.getBankType());
        // Shown again here because an empty card list hides it.
        mBankImg.setVisibility(View.VISIBLE);
        ImageLoad.loadImgDefault(this, mBankImg, bean.getBankImag());

    }
    /**
     * Keypad labels by position: positions 0–8 are digits 1–9, 9 is delete, 10 is 0 and 11 is the
     * finish key. initEvent relies on these positions.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    private Keyboard keyboard;
    private PayEditText payEditText;
    /**
     * Kept as a field so getDate can dismiss it after a successful withdrawal.
     */
    private CustomPopWindow passPopWindow;
    private void obaPopWindow() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_pass, null);
        // The popup is shown at the bottom of the window at full width, with the background dimmed
        // to 0.7 alpha.
        passPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(pop).enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(mQueding, Gravity.BOTTOM, 0, 0);

        ImageView mClose = (ImageView) pop.findViewById(R.id.m_close);
        keyboard = (Keyboard) pop.findViewById(R.id.KeyboardView_pay);
        payEditText = (PayEditText) pop.findViewById(R.id.PayEditText_pay);
        TextView popTitle = (TextView) pop.findViewById(R.id.pop_title);
        popTitle.setText("输入支付密码");
        TextView mForget=(TextView)pop.findViewById(R.id.m_forget_pass);
        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhone();
            }
        });
        // Keys and listeners are set again each time, because every confirm inflates a new popup
        // view with its own keyboard and input.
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
        keyboard.setKeyboardKeys(KEY);
    }

    /**
     * 设置监听
     */
    private void initEvent() {
// 监听键盘按键
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
// 0-9
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else {
                    if (position == 9) {// 删除键
                        payEditText.remove();
                    } else if (position == 11) {
                        // The finish key only checks the length; the request itself is sent from
                        // the input-finished listener below.
                        if (payEditText.getText().length() != 6) {
                            toast("请输入六位 数字密码");
                        }
                    }
                }
            }
        });
// 监听完成
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // The password argument is not used; getDate reads the digits from payEditText
                // itself.
                getDate();
            }
        });
    }


}
