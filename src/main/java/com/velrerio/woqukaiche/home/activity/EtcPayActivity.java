/*
 * Lets the user pick one of four payment options for the order named by the id extra, then starts
 * the matching payment. For the WeChat and ali options it first makes a request that returns data
 * for PayUtils or ALPayClass. For payType "4" it opens a six-digit password popup whose finished
 * entry is posted to the server. selectPay keeps payType and the four check marks in step. The
 * m_right handler dispatches on payType and on order_type: "3" uses the etcPay endpoint and other
 * values use continuePay. After the payment SDK reports to payCallBack, aliResultPay or aliETCPay
 * asks the server for the order state, opens a result screen and finishes this activity.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;
import aohuan.com.payment.weixin.pay.PayUtils;
import aohuan.com.payment.zhifubao.ALPayClass;
import aohuan.com.payment.zhifubao.PayCallBack;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PayFinishActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.my.bean.IsPassBean;
import com.velrerio.woqukaiche.my.bean.JiayouYueBean;
import com.velrerio.woqukaiche.my.bean.SafeCenterBean;
import com.velrerio.woqukaiche.my.bean.aliPayResultBean;
import com.velrerio.woqukaiche.my.bean.etcAliPayBean;
import com.velrerio.woqukaiche.my.bean.etcAliRelustBean;
import com.velrerio.woqukaiche.my.bean.etcYueBean;
import com.velrerio.woqukaiche.my.bean.weChatPayBean;
import com.velrerio.woqukaiche.xrk.view.Keyboard;
import com.velrerio.woqukaiche.xrk.view.PayEditText;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

/**
 * initView reads title and mRight right after super.onCreate, so the layout and the injected
 * fields must be ready by the time that call returns.
 */
@AhView(R.layout.activity_etc_pay)
public class EtcPayActivity extends BaseActivity implements PayCallBack{


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_select_yinlian)
    ImageView mSelectYinlian;
    @InjectView(R.id.m_yinlian)
    LinearLayout mYinlian;
    @InjectView(R.id.m_select_weixin)
    ImageView mSelectWeixin;
    @InjectView(R.id.m_weixin)
    LinearLayout mWeixin;
    @InjectView(R.id.m_select_alipay)
    ImageView mSelectAlipay;
    @InjectView(R.id.m_alipay)
    LinearLayout mAlipay;
    @InjectView(R.id.m_select_yue)
    ImageView mSelectYue;
    @InjectView(R.id.m_yue)
    LinearLayout mYue;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    //PayType
    String payType="0";
    /**
     * The order id is read straight from the intent, so it is null when the extra is missing. It
     * is sent to etcPay, continuePay and checkOrderIsPayETC.
     */
    String id="";
    /**
     * Filled only by a successful getPhone response; the forget-password link fetches it first
     * while it is still empty.
     */
    String phone="";
    //订单类型，3为ETC订单
    String order_type="0";
    //0未设置 支付密码  1已经设置
    String isPass="0";
    //上級頁面判斷
    String lex="0";
    //判斷支付成功與否的訂單號，用於支付寶
    String apay_id="";

    /**
     * Assigned only in obaPopWindow; yuePay and yuePayA dismiss it on success, so they rely on the
     * popup having been opened first.
     */
    private CustomPopWindow passPopWindow;
    private static long lastTime;
    /**
     * Both this and payEditText are looked up again on every obaPopWindow call, and initEvent
     * wires whatever they hold at that moment.
     */
    private Keyboard keyboard;
    private PayEditText payEditText;
    /**
     * Twelve keypad labels in order. initEvent treats index 9 as backspace, index 11 as the done
     * key and the other indexes (0–8 and 10) as digits; for example, index 10 types "0".
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    /**
     * Only forwarded as num to PayFinishActivity in yuePayA.
     */
    String price;
    /**
     * Shared by every navigation step; each path creates a fresh Intent before starting it.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Reads the extras, marks the preselected option, shows the confirm button and starts the
     * password-flag lookup. payStyle is used as a selectPay position, not as a payType: payStyle
     * "2" calls selectPay(2), which leaves payType "1". A missing extra keeps payType "0", so
     * m_right asks the user to choose. Any value outside "1"–"4" selects nothing and stays in
     * payType as given.
     */
    private void initView() {
        title.setText("选择支付方式");
        price=getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        Log.e("123", "type+id" + id);
        if (getIntent().getStringExtra("payStyle")!=null){
            payType = getIntent().getStringExtra("payStyle");}
        if (getIntent().getStringExtra("lex")!=null){
            lex = getIntent().getStringExtra("lex");}
        Log.e("123","payType"+payType);
        if (payType.equals("1")){
            selectPay(1);
        }else if (payType.equals("2")){
            selectPay(2);
        }else if (payType.equals("3")){
            selectPay(3);
        }else if (payType.equals("4")){
            selectPay(4);
        }
        // Without the extra, order_type stays "0", which counts as a continued order everywhere
        // "3" is checked.
        if (getIntent().getStringExtra("order_type")!=null){
            order_type = getIntent().getStringExtra("order_type");}
        Log.e("123", ":::order_type" + order_type);
        // mRight is the confirm button; its click runs the payment dispatch in onClick.
        mRight.setVisibility(View.VISIBLE);
        // The request is asynchronous; until it answers, isPass keeps its default "0".
        getIsPass();
    }

    @OnClick({R.id.m_return, R.id.m_yinlian, R.id.m_weixin, R.id.m_alipay, R.id.m_yue, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                if (payType.equals("0")) {
                    toast("请选择支付方式");
                }else if (payType.equals("4")){
                    // Only the exact string "0" counts as no password. In that case a dialog
                    // offers getPhone, which opens SafeVerificationActivity. onResume reads the
                    // flag again when the user returns.
                    if (isPass.equals("0")){
                        new DialogUtils(EtcPayActivity.this, "设置支付密码", "你还未设置支付密码", "", "取消", "去设置") {
                            @Override
                            public void doClickRight() {
                                getPhone();
                            }
                            @Override
                            public void doClickLeft() {

                            }
                        };
                    }else {
                        obaPopWindow();
                    }
                }else if (payType.equals("2")){
                    WHelperUtil.getCodea(EtcPayActivity.this, mRight);
                    // order_type "3" pays through etcPay; any other value continues an existing
                    // order through continuePay, which also records apay_id for the later status
                    // check.
                    if (order_type.equals("3")) {
                        aliEtcPay();
                    }else {
                        aliNowPay();
                    }
                }else if (payType.equals("1")){
                    WHelperUtil.getCodea(EtcPayActivity.this, mRight);
                    Log.e("123","123"+id);
                    if (order_type.equals("3")) {
                        weChatPay();
                    }else {
                        weChatNowPay();
                    }
                }else {
                    toast("该功能暂未实现");
                }
                break;
            case R.id.m_yinlian:
                selectPay(1);
                break;
            case R.id.m_weixin:
                selectPay(2);
                break;
            case R.id.m_alipay:
                selectPay(3);
                break;
            case R.id.m_yue:
                selectPay(4);
                break;
        }
    }


    /**
     * Posts to etcPay with kind "1" and the order id, then passes prepay_id, sign, timestamp and
     * noncestr to PayUtils.startWxPay. A code other than "200" shows the server message and stops.
     * Null data stops without a message. A transport failure shows the retry view bound to mLie.
     */
    private void weChatPay() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,weChatPayBean.class,mLie,false,new IUpdateUI<weChatPayBean>(){

            @Override
            public void update(weChatPayBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    return;
                }
                if (bean.getData()!=null) {
                    PayUtils.getInstance().startWxPay(EtcPayActivity.this, EtcPayActivity.this,
                            bean.getData().getPrepay_id(),
                            bean.getData().getSign(),
                            bean.getData().getTimestamp(),
                            bean.getData().getNoncestr());

                }

            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/etcPay", W_RequestParams.etcAliPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                "1",id
        ),false,false);
    }



    /**
     * Sends the same etcPay request as weChatPay but with kind "2". On success it first finishes
     * the earlier screens through their static instance fields, then opens ALPayClass with payUrl.
     * The outcome later arrives in payCallBack, which for order_type "3" checks the order by id.
     */
    private void aliEtcPay() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,etcAliPayBean.class,mLie,false,new IUpdateUI<etcAliPayBean>(){

            @Override
            public void update(etcAliPayBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    return;
                }
                if (bean.getData()!=null) {
                    // lex picks which earlier screen to close; the default "0" or any other value
                    // closes none of these three.
                    if (lex.equals("CompanyActivity")) {
                        CompanyActivity.instance.finish();
                    }else if (lex.equals("PersonalCompanyActivity")){
                        PersonalCompanyActivity.instance.finish();
                    }else if (lex.equals("YuYueMessageActivity")){
                        YuYueMessageActivity.instance.finish();
                    }
                    // Runs whenever data is present, whatever lex holds.
                    EtcYuyueActivity.instance.finish();
                    ALPayClass.getInstance().pay(EtcPayActivity.this, EtcPayActivity.this, bean.getData().getPayUrl());

                }

            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/etcPay", W_RequestParams.etcAliPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                "2",id
        ),false,false);
    }

    //获取是否设置密码
    private void getIsPass() {
        // Loads the server's flag into isPass. A non-200 code only shows the message, and the
        // empty sendFail ignores transport errors, so in both cases isPass keeps its previous
        // value.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,IsPassBean.class,mLie,false,new IUpdateUI<IsPassBean>(){

            @Override
            public void update(IsPassBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // The code is concatenated with "" before the comparison, so it is compared as
                // text whatever type getCode returns.
                if (!(bean.getCode()+"").equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    return;
                }
                // The flag is stored exactly as sent; onClick opens the password popup for any
                // value other than "0".
                isPass = bean.getSetpaypass();
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {

            }
        }).post("https://api.carpay.example/Api/Personal/checkUserPayPass", W_RequestParams.myPerson(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this)
        ),false);
    }

    //获取手机号来修改密码
    private void getPhone() {
        // Fetches the user's phone from safeCenter, keeps it in phone and opens
        // SafeVerificationActivity with type "2". Because sendFail is empty, a failed request
        // leaves the user on this screen with no message.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,SafeCenterBean.class,mLie,false,new IUpdateUI<SafeCenterBean>(){

            @Override
            public void update(SafeCenterBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!(bean.getCode()+"").equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    return;
                }
                if (bean.getData()!=null) {
                    phone = bean.getData().getUser_tel();
                    Log.e("123", ":::phone" + phone);
                    mIntent=new Intent(EtcPayActivity.this,SafeVerificationActivity.class);
                    //type=2表示修改支付密码
                    mIntent.putExtra("type", "2");
                    mIntent.putExtra("phone", phone);
                    startActivity(mIntent);
                }
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {

            }
        }).post("https://api.carpay.example/Api/Safe/safeCenter", W_RequestParams.myPerson(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this)
        ),false);
    }

    /**
     * 输入密码弹窗
     */
    private void obaPopWindow(){
        // Builds a bottom popup from pop_pass, anchored at mRight with the background dimmed to
        // 0.7, and then looks up its close button, keypad, password field and title. setSubView
        // and initEvent must run after keyboard and payEditText are assigned, because both use
        // them. Each call inflates a new popup and overwrites passPopWindow.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pass, null);
        passPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mRight, Gravity.BOTTOM, 0, 0);
        ImageView closeView=(ImageView)contentView.findViewById(R.id.m_close);
        keyboard = (Keyboard) contentView.findViewById(R.id.KeyboardView_pay);
        payEditText = (PayEditText) contentView.findViewById(R.id.PayEditText_pay);
        TextView title=(TextView)contentView.findViewById(R.id.pop_title);
        title.setText("输入支付密码");
        TextView forgetPass=(TextView)contentView.findViewById(R.id.m_forget_pass);
        forgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While phone is still empty, getPhone fetches it and opens the verification
                // screen itself, so the user reaches the same screen either way.
                if (phone == null || phone.isEmpty()) {
                    getPhone();
                    return;
                }
                mIntent=new Intent(EtcPayActivity.this,SafeVerificationActivity.class);
                //type=2表示修改支付密码
                mIntent.putExtra("type", "2");
                mIntent.putExtra("phone", phone);
                startActivity(mIntent);
            }
        });
        setSubView();
        initEvent();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passPopWindow.dissmiss();
            }
        });
    }

    private void setSubView() {
        // Installs the KEY labels; the position checks in initEvent depend on this exact order.
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        // Positions come from KEY: positions 0–8 and 10 append their digit, 9 removes the last
        // character, and 11 only warns when the length is not six. For example, tapping positions
        // 0, 1 and 10 types "1", "2", "0". The done key never submits anything.
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) { //点击退格键
                        payEditText.remove();
                    } else {
                        //点击完成键，密码未满六位时提示
                        if (position == 11 && payEditText.getText().length() != 6) {
                            toast("请输入六位 数字密码");
                        }
                    }
                }
            }
        });

        // Submission starts here, when PayEditText reports the input as finished. Both pay methods
        // read the digits from payEditText themselves instead of using psw. order_type "3" goes to
        // etcPay and any other value to continuePay.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(final String psw) {
                if (order_type.equals("3")){
                    yuePay();
                }else {
                yuePayA();
            }
            }
        });
    }

    //继续支付--余额支付提交支付密码
    private void yuePayA() {
        // Posts the order id, order_type, payType and the typed digits to continuePay. A non-200
        // code shows the message and leaves the popup open with its digits still entered. A
        // transport failure shows the retry view on mLie.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,JiayouYueBean.class,mLie,false,new IUpdateUI<JiayouYueBean>(){

            @Override
            public void update(JiayouYueBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                        return;
                }
                    passPopWindow.dissmiss();
                // order_type "1" leads to PayFinishActivity with payType, price, shoudan from
                // getOrder_first and the order id. Every other type gets PaySuccessActivity with
                // only the order id.
                if (order_type.equals("1")){
                //页面跳转
                    mIntent = new Intent(EtcPayActivity.this, PayFinishActivity.class);
                    mIntent.putExtra("payStyle", payType);
                    mIntent.putExtra("num", price + "");
                    mIntent.putExtra("shoudan", bean.getData().getOrder_first());
                    mIntent.putExtra("order_id", bean.getData().getOrder_id()+"");
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(EtcPayActivity.this, PaySuccessActivity.class);
                    mIntent.putExtra("order_id", bean.getData().getOrder_id()+"");
                    startActivity(mIntent);
                    finish();
                }
                finish();
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/continuePay", W_RequestParams.orderPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                id,
                order_type,
                payType,
                payEditText.getText().toString()
        ),false,false);
    }

    //余额支付提交支付密码
    private void yuePay() {
        // Posts payType, the order id and the typed digits to etcPay. On success it dismisses the
        // popup, closes the earlier screens chosen by lex plus EtcYuyueActivity, and opens
        // PaySuccessActivity with the returned order id.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,etcYueBean.class,mLie,false,new IUpdateUI<etcYueBean>(){

            @Override
            public void update(etcYueBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    // The field is cleared so the user can enter six new digits, which fires
                    // onInputFinished again.
                    payEditText.removeAll();
                    return;
                }
                passPopWindow.dissmiss();
                if (lex.equals("CompanyActivity")) {
                    CompanyActivity.instance.finish();
                }else if (lex.equals("PersonalCompanyActivity")){
                    PersonalCompanyActivity.instance.finish();
                }else if (lex.equals("YuYueMessageActivity")){
                    YuYueMessageActivity.instance.finish();
                }
                EtcYuyueActivity.instance.finish();
                mIntent = new Intent(EtcPayActivity.this, PaySuccessActivity.class);
                mIntent.putExtra("order_id", bean.getData().getOrder_id()+"");
                startActivity(mIntent);
                finish();

            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/etcPay", W_RequestParams.etcPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                payType,
                id,
                payEditText.getText().toString()
        ),false,false);
    }

    /**
     * 选择支付方式
     *
     * @param position
     */
    private void selectPay(int position) {
        // Shows exactly one check mark and sets payType, which differs from the position: 1 gives
        // "3", 2 gives "1", 3 gives "2" and 4 gives "4". The m_right branch in onClick reads these
        // codes, so the two must stay aligned. A position outside 1–4 changes nothing.
        if (position == 1) {
            mSelectYinlian.setVisibility(View.VISIBLE);
            mSelectWeixin.setVisibility(View.GONE);
            mSelectAlipay.setVisibility(View.GONE);
            mSelectYue.setVisibility(View.GONE);
            payType="3";
        } else if (position == 2) {
            mSelectYinlian.setVisibility(View.GONE);
            mSelectWeixin.setVisibility(View.VISIBLE);
            mSelectAlipay.setVisibility(View.GONE);
            mSelectYue.setVisibility(View.GONE);
            payType="1";
        } else if (position == 3) {
            mSelectYinlian.setVisibility(View.GONE);
            mSelectWeixin.setVisibility(View.GONE);
            mSelectAlipay.setVisibility(View.VISIBLE);
            mSelectYue.setVisibility(View.GONE);
            payType="2";
        } else if (position == 4) {
            mSelectYinlian.setVisibility(View.GONE);
            mSelectWeixin.setVisibility(View.GONE);
            mSelectAlipay.setVisibility(View.GONE);
            mSelectYue.setVisibility(View.VISIBLE);
            payType="4";
        }
    }

    @Override
    public void payCallBack(int code) {
        switch (code) {
            case 0:
                toast("支付成功");
                if (order_type.equals("1")){
                    aliResultPay();
                }else {
                aliETCPay();}
                break;
            case 1:
                toast("支付失败");
                if (order_type.equals("1")){
                    aliResultPay();
                }else {
                aliETCPay();}
                break;
            case 2:
                toast("取消支付");
                if (order_type.equals("1")){
                    Log.e("123", "aliResultPay1111");
                    aliResultPay();
                }else {
                    aliETCPay();}
                break;
            default:
                break;
        }
    }

    //支付宝验证是否支付成功
    private void aliResultPay() {
        // Queries checkOrderIsPay with apay_id, which only aliNowPay and weChatNowPay set. The
        // check uses mGone rather than mLie. Any code other than "401" takes the success path when
        // data is present. That path opens PayFinishActivity with the pay style, amount, shoudan
        // and order id taken from the response, not from local fields.
        AsyHttpClicenUtils.getNewInstance(mGone).asyHttpClicenUtils(this,aliPayResultBean.class,mGone,false,new IUpdateUI<aliPayResultBean>(){

            @Override
            public void update(aliPayResultBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                Log.e("123", "aliResultPay1111");
                if (bean.getCode().equals("401")){
                    //打开订单详情，此时未支付
                    Log.e("123", "aliResultPay1111401");
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    mIntent=new Intent(EtcPayActivity.this,OrderDetailesActivity.class);
                    // The order id travels under the key "type"; order_type "1" and ispay "1" go
                    // with it.
                    mIntent.putExtra("type",bean.getData().getOrder_id());
                    mIntent.putExtra("order_type", "1");
                    mIntent.putExtra("ispay","1");
                    startActivity(mIntent);
                    finish();
                    return;
                }
                if (bean.getData()!=null) {
                    Log.e("123", "Ali"+bean.getData().getOrder_first());
                    mIntent = new Intent(EtcPayActivity.this, PayFinishActivity.class);
                    mIntent.putExtra("payStyle", bean.getData().getPay_style());
                    mIntent.putExtra("num", bean.getData().getPay_money() + "");
                    mIntent.putExtra("shoudan", bean.getData().getOrder_first());
                    mIntent.putExtra("order_id", bean.getData().getOrder_id()+"");
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/checkOrderIsPay",W_RequestParams.myaliPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                apay_id
        ),false,false);
    }

    //验证ETC订单是否支付成功
    private void aliETCPay() {
        // Queries checkOrderIsPayETC with the order id. For order_type "3", both branches first
        // finish the screen chosen by lex and EtcYuyueActivity. Code "401" then opens
        // OrderDetailesActivity with order_type "2". Any other code with data present opens
        // PaySuccessActivity instead, and null data does nothing.
        AsyHttpClicenUtils.getNewInstance(mGone).asyHttpClicenUtils(this,etcAliRelustBean.class,mGone,false,new IUpdateUI<etcAliRelustBean>(){

            @Override
            public void update(etcAliRelustBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (bean.getCode().equals("401")){
                    //打开订单详情，此时未支付
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    if (order_type.equals("3")){
                        if (lex.equals("CompanyActivity")) {
                            CompanyActivity.instance.finish();
                        }else if (lex.equals("PersonalCompanyActivity")){
                            PersonalCompanyActivity.instance.finish();
                        }else if (lex.equals("YuYueMessageActivity")){
                            YuYueMessageActivity.instance.finish();
                        }
                        EtcYuyueActivity.instance.finish();
                    }
                    mIntent=new Intent(EtcPayActivity.this,OrderDetailesActivity.class);
                    mIntent.putExtra("type",bean.getData().getOrder_id());
                    mIntent.putExtra("order_type", "2");
                    mIntent.putExtra("ispay","1");
                    startActivity(mIntent);
                    finish();
                    return;
                }
                if (bean.getData()!=null) {
                    if (order_type.equals("3")){
                        if (lex.equals("CompanyActivity")) {
                            CompanyActivity.instance.finish();
                        }else if (lex.equals("PersonalCompanyActivity")){
                            PersonalCompanyActivity.instance.finish();
                        }else if (lex.equals("YuYueMessageActivity")){
                            YuYueMessageActivity.instance.finish();
                        }
                        EtcYuyueActivity.instance.finish();
                    }
                    mIntent = new Intent(EtcPayActivity.this, PaySuccessActivity.class);
                    mIntent.putExtra("order_id", bean.getData().getOrder_id()+"");
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/checkOrderIsPayETC",W_RequestParams.myaliEtcPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                id
        ),false,false);
    }


    //继续支付--阿里
    private void aliNowPay () {
        // Continues an existing order through continuePay with the current payType and an empty
        // password. getPay_id is saved in apay_id before ALPayClass starts, because aliResultPay
        // looks the payment up by apay_id after payCallBack.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, etcAliPayBean.class, mLie, false, new IUpdateUI<etcAliPayBean>() {

            @Override
            public void update(etcAliPayBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(EtcPayActivity.this, bean.getMsg());
                    return;
                }
                if (bean.getData() != null) {
                    apay_id = bean.getData().getPay_id();
                    ALPayClass.getInstance().pay(EtcPayActivity.this, EtcPayActivity.this, bean.getData().getPayUrl());
                }
            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/continuePay", W_RequestParams.orderPay(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                id,
                order_type,
                payType,
                ""
        ), false, false);
    }
    //继续支付--微信
    private void weChatNowPay() {
        // Sends the same continuePay request as aliNowPay, stores apay_id the same way, and then
        // starts PayUtils.startWxPay with the returned prepay fields. A non-200 code only shows
        // the message.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this,weChatPayBean.class,mLie,false,new IUpdateUI<weChatPayBean>(){

            @Override
            public void update(weChatPayBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (!bean.getCode().equals("200")){
                    AhTost.toast(EtcPayActivity.this,bean.getMsg());
                    return;
                }
                if (bean.getData()!=null) {
                    apay_id = bean.getData().getPay_id();
                    PayUtils.getInstance().startWxPay(EtcPayActivity.this, EtcPayActivity.this,
                            bean.getData().getPrepay_id(),
                            bean.getData().getSign(),
                            bean.getData().getTimestamp(),
                            bean.getData().getNoncestr());
                }

            }

            @Override
            public void sendFail(ExceptionType mS, LoadingAndRetryManager mLoadingAndRetryManager) {
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.carpay.example/Api/Handle/continuePay", W_RequestParams.orderPay(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                id,
                order_type,
                payType,
                ""
        ),false,false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reads isPass again each time the screen comes back, for example after
        // SafeVerificationActivity, so the next m_right tap sees a newly set password. On first
        // launch this sends a second request right after the one from initView.
        getIsPass();
    }
}
