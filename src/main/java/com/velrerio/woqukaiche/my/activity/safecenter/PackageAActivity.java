/*
 * Shows a fuel card package page where a signed-in user picks a card, a package, an amount, an
 * optional coupon and a payment method, and then pays. onResume loads cards and packages through
 * getDate. Picking a package or typing an amount recomputes price, zhekouPrice and couponPrice in
 * shared fields, which getCoupon and dateCommint then send. Buying first creates the order in
 * dateCommint and keeps its pay id in orderId, then branches on payStyle to a password popup,
 * ALPayClass or PayUtils. Wallet results come back through payCallBack, which stops the reload in
 * onResume and asks the server whether the order is paid.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velrerio.woqukaiche.my.activity.card.AddCardActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.my.bean.JiaYouCommintBean;
import com.velrerio.woqukaiche.my.bean.JiaYouDateBean;
import com.velrerio.woqukaiche.my.bean.JiayouYueBean;
import com.velrerio.woqukaiche.my.bean.SafeCenterBean;
import com.velrerio.woqukaiche.my.bean.aliPayBean;
import com.velrerio.woqukaiche.my.bean.aliPayResultBean;
import com.velrerio.woqukaiche.my.bean.getCouponBean;
import com.velrerio.woqukaiche.my.bean.weChatPayBean;
import com.velrerio.woqukaiche.utils.imageload.CommonAdapter;
import com.velrerio.woqukaiche.xrk.bean.JiaYouEvenBean;
import com.velrerio.woqukaiche.xrk.view.Keyboard;
import com.velrerio.woqukaiche.xrk.view.PayEditText;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.MathUtils;
import com.zhy.toolsutils.view.DialogUtils;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加油卡A类套餐
 */

@AhView(R.layout.activity_package_a)
public class PackageAActivity extends BaseActivity implements PayCallBack {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_production)
    LinearLayout mProduction;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_youhui_quan)
    LinearLayout mYouhuiQuan;
    @InjectView(R.id.m_wechat)
    ImageView mWechat;
    @InjectView(R.id.m_alipay)
    ImageView mAlipay;
    @InjectView(R.id.m_yue)
    ImageView mYue;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_count)
    TextView mCount;
    @InjectView(R.id.m_card_image)
    ImageView mCardImage;
    @InjectView(R.id.m_cg)
    ImageView mCg;
    @InjectView(R.id.m_card_num)
    TextView mCardNum;
    @InjectView(R.id.m_add_card)
    RelativeLayout mAddCard;
    @InjectView(R.id.m_goumai)
    Button mGoumai;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_card_type)
    TextView mCardType;
    @InjectView(R.id.m_text_zhekou)
    TextView mTextZhekou;
    @InjectView(R.id.m_text_zhekouquan)
    TextView mTextZhekouquan;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_zhifuxieyi)
    TextView mZhifuxieyi;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    @InjectView(R.id.m_seckill_list)
    ZhyRecycleView mSeckillList;
    /**
     * Reused for every navigation. Each click handler or callback builds a new Intent into it just
     * before calling startActivity.
     */
    private Intent mIntent;
    /**
     * These popup fields belong to this instance of the activity. Each open replaces the stored
     * window, and the close listeners dismiss whichever window was stored last.
     */
    private CustomPopWindow cardPopWindow; // 加油卡选择
    private CustomPopWindow countPopWindow; // 代金券
    private CustomPopWindow passPopWindow; // 输入密码
    private ZhyRecycleView bankCardRecycleView;
    private ZhyRecycleView countCardRecycleView;
    private CustomPopWindow prountPopWindow;
    /**
     * Set to "1" by getDate when the signed-in user has no cards, and back to "-1" when cards
     * exist. Only while it is "1" does the add-card row on the page open anything.
     */
    private String isNoJiayou = "-1";
    private LinearLayout addCardLayout;
    /**
     * Both flags come from getDate. isRenzheng "1" lets add-card open directly, and isPass "0"
     * makes a balance payer set a password before any order is created. Both stay empty until the
     * first load answers.
     */
    private String isRenzheng = "";
    private String isPass = "";
    /**
     * Filled by getPhone and passed to SafeVerificationActivity when setting or resetting the pay
     * password. It stays empty if getPhone has not answered yet.
     */
    private String phone = "";
    private Keyboard keyboard;
    private PayEditText payEditText;
    private static long lastTime;
    /**
     * prountId, JiayouId and the fields after it use "-1" to mean not chosen. The buy checks in
     * onClick compare against it before an order is sent, and afterTextChanged checks prountId
     * before doing any price math.
     */
    private String prountId = "-1";
    private String JiayouId = "-1";
    private String JiaYounum = "-1";
    private String JaiyouType = "-1";
    /**
     * zhekou is the package discount and yueNum is the package cycle, both parsed with
     * Double.parseDouble. They are set only by a package tap in getChanPinDate, and parsing the
     * empty string would throw, so no calculation runs before a package is chosen.
     */
    private String zhekou = "";
    private String yueNum = "";
    /**
     * Derived as zhekouPrice minus the chosen coupon's money, or minus 0 when no coupon is chosen.
     * It is shown as the total and sent with the order.
     */
    private double couponPrice; // 实际支付
    private double edtPrice;
    /**
     * The amount times the package cycle. It is the base for the discount and the saving, and it
     * is what getCoupon sends when it asks for coupons.
     */
    private double price; // 价格
    private double zhekouPrice; // 折扣后的价格
    private String orderId = "";
    /**
     * Stays "-1" until a pay icon is tapped. dateCommint sends it with the order and branches on
     * it again when the answer arrives.
     */
    private String payStyle = "-1";

    /**
     * Keyboard labels by position. Positions 0 to 8 are "1" to "9", position 9 deletes, position
     * 10 is "0" and position 11 is the finish key. The position checks in initEvent depend on this
     * order.
     */
    private final static String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    /**
     * The backing list of the coupon adapter. getCoupon refills it in place when its answer
     * arrives.
     */
    private List<getCouponBean.DataBean> countBean = new ArrayList<>();

    private RecyclerBaseAdapter<JiaYouDateBean.DataBean.OilDataBean> mBankCardAdapter = null; // 加油卡
    private RecyclerBaseAdapter<JiaYouDateBean.DataBean.SetmealBean> mBankCardAdapterList = null; // 加油卡 产品展示
    private RecyclerBaseAdapter<getCouponBean.DataBean> mCountCardAdapter = null; // 代金券
    /**
     * Shared by getDate, getDates and the card picker adapter, which reads rows by position from
     * this list. It is refilled in place with clear and addAll rather than replaced, so the picker
     * always sees the current contents.
     */
    private List<JiaYouDateBean.DataBean.OilDataBean> bankCardBeen = new ArrayList<>();
    private CommonAdapter<JiaYouDateBean.DataBean.SetmealBean> mChanPinCardAdapter = null;
    /**
     * The backing list of the package grid. OnItemClick in getChanPinDate changes the select flags
     * on these same objects.
     */
    private List<JiaYouDateBean.DataBean.SetmealBean> ChanpinCardBeen = new ArrayList<>();
    /**
     * Static, so the chosen coupon id outlives this activity instance within the process. It is
     * reset to "" whenever the price changes and is sent as it stands by dateCommint.
     */
    private static String countId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The EventBus registration comes before initView, so a "goCoupon" event can be delivered
        // at any time while the activity lives. onDestroy unregisters it, and data loading is left
        // to onResume.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this); // 注册事件
        initView();
    }

    private void initView() {
        title.setText("加油卡-1");
        mRight.setText("说明");
        mRight.setVisibility(View.VISIBLE);
        // An empty user id means signed out. Such users see the new-card picture and no card
        // chooser, and getDate fills in the real card for signed-in users.
        if(UserInfoUtils.getId(this).equals("")){
            mCardImage.setImageResource(R.mipmap.card_xinka);
            mCg.setVisibility(View.GONE);
        }else{
            mCg.setVisibility(View.VISIBLE);
        }

        // Only afterTextChanged does any work. Every edit of the amount drops the chosen coupon
        // and recomputes the totals.
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.e("123", "" + s.toString());
                // Skips empty text, and skips the case with no package yet, because yueNum and
                // zhekou would still be empty and Double.parseDouble would throw.
                if (s.toString().length() != 0&&!prountId.equals("-1")) {
                    edtPrice = Double.parseDouble(s.toString());
                    // Example: an amount of 100, a cycle of 12 and a discount of 0.95 give a price
                    // of 1200 and a zhekouPrice of 1140.
                    price = MathUtils.multiplicationDouble(Double.parseDouble(s.toString()), Double.parseDouble(yueNum), 2);
                    zhekouPrice = MathUtils.multiplicationDouble(price, Double.parseDouble(zhekou), 2);
                    // Coupons are fetched for a given price, so a changed amount clears countId
                    // and the label. The total becomes zhekouPrice minus 0, and the saving becomes
                    // price minus that total, which is 60 in the example above.
                    countId = "";
                    mTextZhekouquan.setText("请选择");
                    couponPrice = zhekouPrice - Double.parseDouble("0");
                    double saving = price - couponPrice;
                    mPrice.setText("总计：￥" + MathUtils.convertDouble("" + couponPrice));
                    mCount.setText("(省" + MathUtils.convertDouble("" + saving) + "元)");
                }


            }
        });

    }

    /**
     * Loads cards and packages for the page. onResume calls it every time until a payment callback
     * arrives, so each answer replaces both lists to avoid duplicated rows.
     */
    private void getDate() {
        // Posts the user id and token. Loading and retry state attaches to mLie, and the answer
        // sets the card state, the flags and the package grid.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, JiaYouDateBean.class, mLie, false, new IUpdateUI<JiaYouDateBean>() {
            @Override
            public void update(JiaYouDateBean myJiaYouBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than 200 only shows the server message. Every field keeps its
                // previous value.
                if (!("" + myJiaYouBean.getCode()).equals("200")) {
                    AhTost.toast(PackageAActivity.this, myJiaYouBean.getMsg());
                    return;
                }

                if (myJiaYouBean.getData() != null) {
                    // Card data, the phone and the verification flags are used only for signed-in
                    // users. Packages are filled in for everyone.
                    if(!UserInfoUtils.getId(PackageAActivity.this).equals("")){
                        getPhone();
                        List<JiaYouDateBean.DataBean.OilDataBean> oilData = myJiaYouBean.getData().getOilData();

                        isRenzheng = myJiaYouBean.getData().getUser_identitycheck();
                        isPass = myJiaYouBean.getData().getSet_paypass();
                        // No cards: isNoJiayou is marked so the add-card row works, the chooser is
                        // hidden, and JiayouId is reset so buying asks for a card first.
                        if (oilData.size() == 0) {
                            mCardImage.setImageResource(R.mipmap.card_xinka);
                            isNoJiayou = "1";
                            mCg.setVisibility(View.GONE);
                            JiayouId = "-1";
                        } else {
                            mCg.setVisibility(View.VISIBLE);
                            isNoJiayou = "-1";
                            // Otherwise the first card becomes the active one. It stays active
                            // until the user picks another card in the picker.
                            JiayouId = oilData.get(0).getOil_id();
                            JiaYounum = oilData.get(0).getOil_number();
                            JaiyouType = oilData.get(0).getOil_kinds();
                            mCardNum.setText(oilData.get(0).getOil_number());
                            // Shows the text after the first "-" of the card kind. With no "-",
                            // indexOf gives -1, +1 makes it 0 and the whole text shows. For
                            // example, "A-92" shows as "92".
                            mCardType.setText(oilData.get(0).getOil_kinds().substring(oilData.get(0).getOil_kinds().indexOf("-") + 1));
                            // The card picture depends on whether the kind contains the checked
                            // substring. The rows in the picker use the same test.
                            if(oilData.get(0).getOil_kinds().indexOf("中国石化")!=-1){
                                mCardImage.setImageResource(R.mipmap.card_shihua);
                            }else{
                                mCardImage.setImageResource(R.mipmap.card_shiyou);
                            }

                        }

                        // Cleared when the answer comes, so an answer of getDates that came while
                        // this request was in flight is replaced, not doubled.
                        bankCardBeen.clear();
                        bankCardBeen.addAll(oilData);

                    }

                    List<JiaYouDateBean.DataBean.SetmealBean> setmeal = myJiaYouBean.getData().getSetmeal();
                    if(UserInfoUtils.getId(PackageAActivity.this).equals("")){

                    }
                    // The package list is refilled in place, and then getChanPinDate builds a new
                    // grid layout manager and adapter on every load.
                    ChanpinCardBeen.clear();
                    ChanpinCardBeen.addAll(setmeal);
                    getChanPinDate();


                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.fuelcard.example/Api/Index/handleApageShow",
                W_RequestParams.myJiaYou(UserInfoUtils.getId(PackageAActivity.this),
                        UserInfoUtils.getUserToken(PackageAActivity.this)), false);

    }

    /**
     * Fetches the user's phone from the safe-center endpoint. It is called only from getDate and
     * only for signed-in users, so phone stays empty otherwise.
     */
    private void getPhone() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, SafeCenterBean.class, mLie, false, new IUpdateUI<SafeCenterBean>() {
            @Override
            public void update(SafeCenterBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!("" + mHfiveBean.getCode()).equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;
                }
                if (mHfiveBean.getData() != null) {
                    phone = mHfiveBean.getData().getUser_tel();
                    Log.e("123", ":::phone" + phone);

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.fuelcard.example/Api/Safe/safeCenter", W_RequestParams.myPerson(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this)), false);
    }

    @OnClick({R.id.m_return, R.id.m_production, R.id.m_youhui_quan, R.id.m_cg, R.id.m_wechat, R.id.m_add_card, R.id.m_alipay, R.id.m_yue, R.id.m_goumai, R.id.m_right, R.id.m_zhifuxieyi})
    public void onClick(View view) {
        // One handler serves every injected clickable view, and the view id picks the action. In
        // each sign-in check, an empty user id stops the action with a toast.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;

            case R.id.m_add_card: // 添加加油卡
                if(UserInfoUtils.getId(this).equals("")){
                    toast("请登录");
                    return;
                }
                // When the user already has a card this tap does nothing. Changing the card goes
                // through the m_cg chooser instead.
                if (isNoJiayou.equals("1")) {
                    if (isRenzheng.equals("1")) {
                        mIntent = new Intent(this, AddCardActivity.class);
                        startActivity(mIntent);
                    } else {
                        // Unverified users get a prompt. Its right button opens
                        // AuthenticationActivity and passes the current verification flag.
                        DialogUtils dialogUtils = new DialogUtils(this, "提醒", "你还未实名认证", "", "取消", "去认证") {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                mIntent = new Intent(PackageAActivity.this, AuthenticationActivity.class);
                                mIntent.putExtra("renzheng", isRenzheng);
                                startActivity(mIntent);
                            }
                        };
                    }
                }
                break;

            case R.id.m_cg: // 加油卡 选择
                if(UserInfoUtils.getId(this).equals("")){
                    toast("请登录");
                    return;
                }
                cgcPopWindow();
                break;

            case R.id.m_youhui_quan: // 代金券
                if(UserInfoUtils.getId(this).equals("")){
                    toast("请登录");
                    return;
                }
                obtPopWindow();
                break;

            case R.id.m_wechat: // 微信
                // The icon highlight is updated first, and then the code is stored. The codes 1, 2
                // and 4 match the styles handled by selectPay.
                selectPay(1);
                payStyle = "1";
                break;
            case R.id.m_alipay: // 支付宝
                selectPay(2);
                payStyle = "2";
                break;
            case R.id.m_yue: // 余额支付
                selectPay(4);
                payStyle = "4";

                break;
            case R.id.m_goumai: // 立即购买
                if(UserInfoUtils.getId(this).equals("")){
                    toast("请登录");
                    return;
                }
                // The checks run in this order: sign-in, package, card, amount present, multiple
                // of 100, positive, pay method. The first check that fails shows its toast and
                // stops the purchase.
                if (prountId.equals("-1")) {
                    toast("请选择折扣产品");
                    return;
                }
                if (JiayouId.equals("-1")) {
                    toast("请先添加加油卡");
                    return;
                }
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请填写购买金额");
                    return;
                }

                // Integer.parseInt works on the trimmed text. For example, 250 leaves 50 and is
                // rejected, 300 passes, and 0 passes this test but is stopped by the next one.
                if (Integer.parseInt(mEdit.getText().toString().trim()) % 100 != 0) {
                    toast("请输入100元的整数倍");
                    return;
                }
                if (Integer.parseInt(mEdit.getText().toString().trim()) <= 0) {
                    toast("请输入大于100元的整数倍");
                    return;
                }
                if (payStyle.equals("-1")) {
                    toast("请选择支付方式");
                    return;
                }

                // All three methods create the order through dateCommint first. Only balance
                // payers without a password are sent to set one instead of ordering.
                if (payStyle.equals("4")) { // 余额

                    WHelperUtil.getButton(this, mGoumai);
                    // isPass "0" comes from getDate, and any other value, including an empty one,
                    // goes straight to the order.
                    if (isPass.equals("0")) {
                        DialogUtils dialogUtils = new DialogUtils(this, "设置支付密码", "你还未设置支付密码", "", "取消", "去设置") {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                mIntent = new Intent(PackageAActivity.this, SafeVerificationActivity.class);
                                mIntent.putExtra("type", "2");
                                mIntent.putExtra("phone", phone);
                                startActivity(mIntent);
                            }
                        };
                    } else {
                        dateCommint();
                    }

                }else if(payStyle.equals("2")){
                    WHelperUtil.getButton(this, mGoumai);
                    dateCommint();

                }else if(payStyle.equals("1")){
                    WHelperUtil.getButton(this, mGoumai);
                    dateCommint();

                } else {
                    toast("暂时不可用");
                }
                break;

            case R.id.m_right: // 说明
                mIntent = new Intent(this, XicheShuomingActivity.class);
                // Both text links open the same explanation screen. They are told apart by the
                // "id" extra, "2" for the title-bar link and "7" for the agreement.
                mIntent.putExtra("id", "2");
                startActivity(mIntent);
                break;
            case R.id.m_zhifuxieyi: // 协议
                mIntent = new Intent(this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "7");
                startActivity(mIntent);
                break;
        }

    }

    /*style 1 微信 2 支付宝 4 余额*/
    private void selectPay(int style) {
        // Highlights exactly one of the three icons. Any style other than 1, 2 or 4 leaves all
        // three unchanged.
        if (style == 1) {
            mWechat.setImageResource(R.mipmap.pay_chat_a);
            mYue.setImageResource(R.mipmap.pay_yue_no);
            mAlipay.setImageResource(R.mipmap.alipay_no);
        } else if (style == 2) {
            mWechat.setImageResource(R.mipmap.pay_chat_no);
            mYue.setImageResource(R.mipmap.pay_yue_no);
            mAlipay.setImageResource(R.mipmap.alipay_a);
        } else if (style == 4) {
            mWechat.setImageResource(R.mipmap.pay_chat_no);
            mYue.setImageResource(R.mipmap.pay_yue_a);
            mAlipay.setImageResource(R.mipmap.alipay_no);
        }
    }

    // 加油卡 选择
    private void cgcPopWindow() {
        // Builds the card picker. The adapter is attached before the window shows. The window is
        // kept in cardPopWindow so the item click and the close button can dismiss it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cgcard, null);
        // getBankCardDate builds a new adapter over bankCardBeen each time the picker opens, so
        // the picker shows the list as it was last loaded.
        bankCardRecycleView = (ZhyRecycleView) contentView.findViewById(R.id.recyclerView);
        getBankCardDate();

        // The add row inside the picker first closes the picker. It then opens AddCardActivity
        // with type "a" for verified users, or shows the verification prompt for everyone else.
        addCardLayout = (LinearLayout) contentView.findViewById(R.id.m_add_card);
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardPopWindow.dissmiss();
                if (isRenzheng.equals("1")) {
                    mIntent = new Intent(PackageAActivity.this, AddCardActivity.class);
                    mIntent.putExtra("type", "a");
                    startActivity(mIntent);
                } else {
                    DialogUtils dialogUtils = new DialogUtils(PackageAActivity.this, "提醒", "你还未实名认证", "", "取消", "去认证") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(PackageAActivity.this, AuthenticationActivity.class);
                            mIntent.putExtra("renzheng", isRenzheng);
                            startActivity(mIntent);
                        }
                    };
                }

            }
        });
        //处理popWindow 显示内容
        cardPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)// 是否允许点击区域外dismiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 1000)
                .create()
                .showAtLocation(mCg, Gravity.BOTTOM, 0, 0);

        // The close and title views are looked up after the window is shown. The close listener
        // reads cardPopWindow when clicked, so it dismisses the window stored last.
        ImageView closeView = (ImageView) contentView.findViewById(R.id.m_close);
        TextView titleText = (TextView) contentView.findViewById(R.id.pop_title);
        titleText.setText("选择加油卡");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭cardPopWindow
                cardPopWindow.dissmiss();
            }
        });
    }

    private void obtPopWindow() {
        // Each open inflates a fresh coupon view. The list fills only when getCoupon answers, and
        // the request uses the current prountId and price.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_count, null);
        countCardRecycleView = (ZhyRecycleView) contentView.findViewById(R.id.recyclerView);
        getCoupon();
        //处理popWindow 显示内容
        countPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mCount,
                        Gravity.BOTTOM, 0, 0);
        ImageView closeView = (ImageView) contentView.findViewById(R.id.m_close);
        TextView titleText = (TextView) contentView.findViewById(R.id.pop_title);
        titleText.setText("选择代金券");
        //countPopWindow关闭事件
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭countPopWindow
                countPopWindow.dissmiss();
            }
        });

    }

    /**
     * 支付密码
     */
    private void obaPopWindow() {
        // Shown only from dateCommint after a balance order is created, so orderId is already set
        // before the password can be sent.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pass, null);
        passPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mCount,
                        Gravity.BOTTOM, 0, 0);
        ImageView closeView = (ImageView) contentView.findViewById(R.id.m_close);
        keyboard = (Keyboard) contentView.findViewById(R.id.KeyboardView_pay);
        payEditText = (PayEditText) contentView.findViewById(R.id.PayEditText_pay);
        TextView titleText = (TextView) contentView.findViewById(R.id.pop_title);
        titleText.setText("输入支付密码");
        // The forgot-password link opens SafeVerificationActivity in the same mode, type "2" with
        // the phone, as the set-password dialog in onClick.
        TextView pass = (TextView) contentView.findViewById(R.id.m_forget_pass);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(PackageAActivity.this, SafeVerificationActivity.class);
                mIntent.putExtra("type", "2");
                mIntent.putExtra("phone", phone);
                startActivity(mIntent);
            }
        });
        // The keys are set before the listeners, so the positions in initEvent line up with KEY.
        setSubView();
        initEvent();
        //passPopWindow关闭事件
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭passPopWindow
                passPopWindow.dissmiss();
            }
        });


    }

    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        // 设置监听
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Trace: position 0 adds "1" and position 10 adds "0". Position 9 fails the test
                // and deletes one character, and position 11 only checks the length.
                if (position < 11 && position != 9) {//点击0~9按钮
                    payEditText.add(value);//将值添加进去
                } else {
                    switch (position) {
                        case 9:// 按下的如果是9，则是删除按钮
                            payEditText.remove();
                            break;
                        case 11:// 按下的如果是11，则是完成按钮
                            // The finish key only warns when the length is wrong. Payment starts
                            // from onInputFinished, not from this key.
                            if (payEditText.getText().length() != 6) {
                                toast("请输入六位 数字密码");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String number) {
                yuePay();
            }
        });
    }

    private void yuePay() {
        // Sends the orderId from dateCommint and the entered password. On code 200 it closes the
        // password popup and opens PayFinishActivity with the pay style, the local couponPrice,
        // the order's first-order flag and the order id, then finishes.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, JiayouYueBean.class, mLie, false, new IUpdateUI<JiayouYueBean>() {
            @Override
            public void update(JiayouYueBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {

                if (!mHfiveBean.getCode().equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;

                }
                passPopWindow.dissmiss();
                mIntent = new Intent(PackageAActivity.this, PayFinishActivity.class);
                mIntent.putExtra("payStyle", payStyle);
                mIntent.putExtra("num", "" + couponPrice);
                mIntent.putExtra("shoudan", mHfiveBean.getData().getOrder_first());
                mIntent.putExtra("order_id", "" + mHfiveBean.getData().getOrder_id());
                startActivity(mIntent);
                finish();

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed request shows the retry view on mLie. The password popup stays open,
                // because it is dismissed only on success.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.fuelcard.example/Api/Handle/rechargePay", W_RequestParams.aYuePay(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), orderId, payEditText.getText().toString()), false, false);
    }

    // 获取加油卡
    private void getBankCardDate() {
        // Builds the picker adapter over the shared bankCardBeen list, and convert reads each row
        // by position from that list.
        mBankCardAdapter = new RecyclerBaseAdapter<JiaYouDateBean.DataBean.OilDataBean>(this, bankCardRecycleView, bankCardBeen, R.layout.item_grid_card) {
            @Override
            public void convert(RecycleHolder holder, JiaYouDateBean.DataBean.OilDataBean oilDataBean, int position) {
                if(bankCardBeen.get(position).getOil_kinds().indexOf("中国石化")!=-1){
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shihua);
                }else{
                    holder.getView(R.id.m_item_shihua).setBackgroundResource(R.mipmap.item_shiyou);
                }

                holder.setText(R.id.m_bank_name, "-" + bankCardBeen.get(position).getCardholder_name());
                holder.setText(R.id.m_item_bank_num, bankCardBeen.get(position).getOil_number());
                holder.setText(R.id.m_bank_card_type, bankCardBeen.get(position).getOil_kinds().substring(bankCardBeen.get(position).getOil_kinds().indexOf("-") + 1));
                // The tick follows each bean's select flag: "1" shows it, and any other value
                // hides it while keeping the row's space.
                if (bankCardBeen.get(position).getSelect().equals("1")) {
                    holder.getView(R.id.m_is_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.m_is_select).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, JiaYouDateBean.DataBean.OilDataBean oilDataBean, int position) {
                // Clears every flag, sets the tapped row's flag and redraws. It then copies the
                // row's id, number and kind into the page's active card fields, the same ones
                // getDate fills from the first card, and closes the picker.
                for (JiaYouDateBean.DataBean.OilDataBean bean : bankCardBeen) {
                    bean.setSelect("0");
                }
                bankCardBeen.get(position).setSelect("1");
                notifyDataSetChanged();
                JiayouId = oilDataBean.getOil_id();
                JiaYounum = oilDataBean.getOil_number();
                JaiyouType = oilDataBean.getOil_kinds();
                mCardNum.setText(JiaYounum);
                mCardType.setText(JaiyouType.substring(JaiyouType.indexOf("-") + 1));
                if(JaiyouType.indexOf("中国石化")!=-1){
                    mCardImage.setImageResource(R.mipmap.card_shihua);
                }else{
                    mCardImage.setImageResource(R.mipmap.card_shiyou);
                }
                cardPopWindow.dissmiss();
            }
        };
        bankCardRecycleView.setAdapter(mBankCardAdapter);


    }

    // 获取代金券
    private void getCountCardDate() {
        // Binds the coupon list. The use button on each row applies the coupon, and the row click
        // does nothing.
        mCountCardAdapter = new RecyclerBaseAdapter<getCouponBean.DataBean>(this, countCardRecycleView, countBean, R.layout.grid_count) {
            @Override
            public void convert(RecycleHolder holder, getCouponBean.DataBean item, int position) {
                // The money is shown up to the first ".". For example, "50.00" passes "50" to
                // WHelperUtil.getNum.
                holder.setText(R.id.m_price, WHelperUtil.getNum(countBean.get(position).getCoupon_money().substring(0,item.getCoupon_money().indexOf("."))));
                holder.setText(R.id.m_content, "● " + countBean.get(position).getCoupon_name());
                // A goods_id of "1" or "2" picks the package label text. Any other id sets no text
                // on that view.
                if (countBean.get(position).getGoods_id().equals("1")) {
                    holder.setText(R.id.m_shiyong_taocan, "● 加油卡-1" + "-" + countBean.get(position).getSetmeal_name() + "可用");
                } else if (countBean.get(position).getGoods_id().equals("2")) {
                    holder.setText(R.id.m_shiyong_taocan, "● 加油卡-2" + "-" + countBean.get(position).getSetmeal_name() + "可用");
                }
                // A minimum of "0.00" shows the any-amount text. Otherwise the whole-number part
                // is shown, so "200.00" shows as 满200.
                if(countBean.get(position).getMinorder_money().substring(0,item.getMinorder_money().indexOf(".")).equals("0")){
                    holder.setText(R.id.m_majian, "● 任意金额可用");
                }else{
                    holder.setText(R.id.m_majian, "● 满" + countBean.get(position).getMinorder_money().substring(0,item.getMinorder_money().indexOf("."))+ "可用");
                }

                holder.setText(R.id.m_time, "有效期限：" + WHelperUtil.timesTo(countBean.get(position).getStart_time()) + "-" + WHelperUtil.timesTo(countBean.get(position).getEnd_time()));
                holder.getView(R.id.m_shiyong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Applying a coupon subtracts its full money from zhekouPrice. For
                        // example, 1140 minus 50 gives a total of 1090 and a saving of 110 on a
                        // price of 1200. The id goes into the static countId for the order.
                        countId = item.getId();
                        mTextZhekouquan.setText(item.getCoupon_money().substring(0,item.getCoupon_money().indexOf("."))+ "代金券");
                        couponPrice = zhekouPrice - Double.parseDouble(item.getCoupon_money());
                        double saving = price - couponPrice;
                        mPrice.setText("总计：￥" + MathUtils.convertDouble("" + couponPrice));
                        mCount.setText("(省" + MathUtils.convertDouble("" + saving) + "元)");
                        countPopWindow.dissmiss();

                    }
                });

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, getCouponBean.DataBean dataBean, int position) {
            }
        };
        countCardRecycleView.setAdapter(mCountCardAdapter);
    }

    // 套餐
    private void getChanPinDate() {

        // A two-column grid. Every call sets a new layout manager and adapter, and getDate makes
        // that call on each load.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PackageAActivity.this, 2);
        mSeckillList.setLayoutManager(gridLayoutManager);
        mBankCardAdapterList = new RecyclerBaseAdapter<JiaYouDateBean.DataBean.SetmealBean>(this, mSeckillList, ChanpinCardBeen, R.layout.grid_production) {
            @Override
            public void convert(RecycleHolder holder, JiaYouDateBean.DataBean.SetmealBean dataBean, int position) {
                RelativeLayout vies = (RelativeLayout) holder.getView(R.id.m_pro_bg);
                // The background is chosen by the bean's select flag, and OnItemClick keeps at
                // most one "1" in the list.
                if (dataBean.getSelect().equals("1")) {
                    vies.setBackgroundResource(R.mipmap.putong_weixuanzhong);
                } else {
                    vies.setBackgroundResource(R.mipmap.putong_xuanzhong);
                }
                holder.setText(R.id.m_pro_text, dataBean.getSetmeal_name());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, JiaYouDateBean.DataBean.SetmealBean dataBean, int position) {
                for (JiaYouDateBean.DataBean.SetmealBean bean : ChanpinCardBeen) {
                    bean.setSelect("0");
                }
                ChanpinCardBeen.get(position).setSelect("1");
                notifyDataSetChanged();

                // Storing the discount and the cycle here lets afterTextChanged compute totals
                // from now on, because prountId no longer equals "-1" after the next line.
                zhekou = dataBean.getSetmeal_discount();
                yueNum = dataBean.getSetmeal_cycle();
                mTextZhekou.setText(dataBean.getSetmeal_name());
                prountId = dataBean.getSetmeal_id();
                // An empty amount counts as 0, so price, zhekouPrice and the total all stay 0
                // until an amount is typed.
                if(mEdit.getText().toString().equals("")){
                    price = MathUtils.multiplicationDouble(Double.parseDouble("0"), Double.parseDouble(yueNum), 2);
                }else{
                    price = MathUtils.multiplicationDouble(Double.parseDouble(mEdit.getText().toString()), Double.parseDouble(yueNum), 2);
                }

                zhekouPrice = MathUtils.multiplicationDouble(price, Double.parseDouble(zhekou), 2);
                // A package change drops the coupon just as an amount change does, because coupons
                // are fetched for a package and a price.
                countId="";
                mTextZhekouquan.setText("请选择");
                couponPrice = zhekouPrice - Double.parseDouble("0");
                double saving = price - couponPrice;
                mPrice.setText("总计：￥" + MathUtils.convertDouble("" + couponPrice));
                mCount.setText("(省" + MathUtils.convertDouble("" + saving) + "元)");
            }
        };
        mSeckillList.setAdapter(mBankCardAdapterList);

    }

    private void dateCommint() {
        // Creates the order with the package, the raw amount text, price, couponPrice, countId,
        // the card id and the pay style. The pay id it returns goes into orderId, which yuePay,
        // aliPay, weChatPay and aliResultPay all send, and which stays empty until this call
        // succeeds.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, JiaYouCommintBean.class, mLie, false, new IUpdateUI<JiaYouCommintBean>() {
            @Override
            public void update(JiaYouCommintBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!mHfiveBean.getCode().equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;
                }
                orderId = mHfiveBean.getData().getPay_id();
                // Branches on payStyle when the answer arrives, so the method selected at that
                // moment decides the next step.
                if (payStyle.equals("4")) { // 余额
                    obaPopWindow();
                }else if(payStyle.equals("2")){ // 支付宝
                    aliPay();

                }else if(payStyle.equals("1")){ // 微信
                    weChatPay();
                }else{
                    mIntent = new Intent(PackageAActivity.this, PayFinishActivity.class);
                    mIntent.putExtra("payStyle", payStyle);
                    mIntent.putExtra("num", "" + couponPrice);
                    startActivity(mIntent);
                    finish();
                }


            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();

            }
        }).post("https://api.fuelcard.example/Api/Handle/handleAsubmit", W_RequestParams.myJiaYouCommit(UserInfoUtils.getId(PackageAActivity.this),
                UserInfoUtils.getUserToken(PackageAActivity.this), prountId, mEdit.getText().toString(), "" + price, "" + couponPrice,
                countId, JiayouId, payStyle), false, false);

    }

    private void aliPay() {
        // Asks the server for a pay string for orderId. It hands the string to ALPayClass with
        // this activity as the PayCallBack, so the result comes back through payCallBack.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, aliPayBean.class, mLie, false, new IUpdateUI<aliPayBean>() {
            @Override
            public void update(aliPayBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!mHfiveBean.getCode().equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;
                }
                if (mHfiveBean.getData() != null) {
                    ALPayClass.getInstance().pay(PackageAActivity.this, PackageAActivity.this, mHfiveBean.getData().getPayUrl());

                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();

            }
        }).post("https://api.fuelcard.example/Api/Handle/aPay", W_RequestParams.myaliPay(UserInfoUtils.getId(PackageAActivity.this),
                UserInfoUtils.getUserToken(PackageAActivity.this), orderId), false, false);

    }

    private void weChatPay() {
        // Posts to the same endpoint with the same parameters as aliPay. It reads the prepay id,
        // sign, timestamp and nonce and starts PayUtils.startWxPay with this activity as the
        // callback.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, weChatPayBean.class, mLie, false, new IUpdateUI<weChatPayBean>() {
            @Override
            public void update(weChatPayBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!mHfiveBean.getCode().equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;
                }
                if (mHfiveBean.getData() != null) {
                    PayUtils.getInstance().startWxPay(PackageAActivity.this,PackageAActivity.this,mHfiveBean.getData().getPrepay_id(),mHfiveBean.getData().getSign(),mHfiveBean.getData().getTimestamp(),mHfiveBean.getData().getNoncestr());

                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();

            }
        }).post("https://api.fuelcard.example/Api/Handle/aPay", W_RequestParams.myaliPay(UserInfoUtils.getId(PackageAActivity.this),
                UserInfoUtils.getUserToken(PackageAActivity.this), orderId), false, false);

    }

    // 获取代金券数据
    private void getCoupon() {
        // Cleared when the answer comes so old coupons never mix with new ones. Loading and empty
        // states attach to countCardRecycleView; with no coupons the empty view shows and no
        // adapter is built.
        AsyHttpClicenUtils.getNewInstance(countCardRecycleView).asyHttpClicenUtils(this, getCouponBean.class, countCardRecycleView, false, new IUpdateUI<getCouponBean>() {
            @Override
            public void update(getCouponBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!mHfiveBean.getCode().equals("200")) {
                    AhTost.toast(PackageAActivity.this, mHfiveBean.getMsg());
                    return;
                }

                if (mHfiveBean.getData() != null) {
                    List<getCouponBean.DataBean> data = mHfiveBean.getData();
                    // The old coupons are replaced only after a 200 answer that has data. A failed
                    // request leaves the previous list in countBean.
                    countBean.clear();
                    countBean.addAll(data);
                    if (countBean.size() == 0) {
                        loadingAndRetryManager.showEmpty();
                    } else {
                        getCountCardDate();
                    }

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.fuelcard.example/Api/Handle/getCoupon", W_RequestParams.myJiaYouCoupon(UserInfoUtils.getId(PackageAActivity.this), UserInfoUtils.getUserToken(PackageAActivity.this),
                prountId, "" + price), false, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from AddCardActivity. Once
        // payCallBack sets isNo, it stops reloading, and the page only waits for the order check.
        if(!isNo){
            getDate();
        }

    }

    // 接收EventBus 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(JiaYouEvenBean jiaYouEvenBean) {
        // Runs on the main thread. Only the "goCoupon" message is handled, and it refreshes the
        // card list without touching the packages or the flags.
        if (jiaYouEvenBean.getMessage().equals("goCoupon")) {
            getDates();
        }
    }

    private void getDates() {
        // Uses the same endpoint as getDate, but the loading state attaches to mGone and only
        // bankCardBeen is refilled. The active card shown on the page stays as it was, and when
        // cards are present the picker adapter is rebuilt.
        AsyHttpClicenUtils.getNewInstance(mGone).asyHttpClicenUtils(this, JiaYouDateBean.class, mGone, false, new IUpdateUI<JiaYouDateBean>() {
            @Override
            public void update(JiaYouDateBean myJiaYouBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!("" + myJiaYouBean.getCode()).equals("200")) {
                    AhTost.toast(PackageAActivity.this, myJiaYouBean.getMsg());
                    return;
                }
                if (myJiaYouBean.getData() != null) {
                    if(!UserInfoUtils.getId(PackageAActivity.this).equals("")){
                    List<JiaYouDateBean.DataBean.OilDataBean> oilData = myJiaYouBean.getData().getOilData();
                    bankCardBeen.clear();
                    bankCardBeen.addAll(oilData);
                    Log.e("123","进来了"+bankCardBeen.size());
                    if (bankCardBeen.size() == 0) {
                        List<JiaYouDateBean.DataBean.OilDataBean> oilData1 = myJiaYouBean.getData().getOilData();
                        bankCardBeen.addAll(oilData1);
                    } else {
                        getBankCardDate();
                    }
                    }

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.fuelcard.example/Api/Index/handleApageShow",
                W_RequestParams.myJiaYou(UserInfoUtils.getId(PackageAActivity.this), UserInfoUtils.getUserToken(PackageAActivity.this)), false);

    }

    /**
     * Set by payCallBack and never reset in this class. It stops onResume from reloading the page
     * after a wallet payment returns.
     */
    boolean isNo = false;

    @Override
    public void payCallBack(int code) {
        isNo = true;
        // Codes 0, 1 and 2 each show a toast and then ask the server through aliResultPay, so the
        // server's answer, not the local code, decides the next screen. Any other code only sets
        // isNo.
        switch (code) {
            case 0:
                toast("支付成功");
                aliResultPay();
                break;
            case 1:
                toast("支付失败");
                aliResultPay();
                break;
            case 2:
                toast("取消支付");
                aliResultPay();
                break;
        }
    }
    private void aliResultPay() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, aliPayResultBean.class, mLie, false, new IUpdateUI<aliPayResultBean>() {
            @Override
            public void update(aliPayResultBean mHfiveBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Code 401 opens the order detail for the returned order id and finishes. Code 200
                // with data opens PayFinishActivity. Any other code does nothing, and the page
                // stays open.
                if (mHfiveBean.getCode().equals("401")) {
                    mIntent = new Intent(PackageAActivity.this, OrderDetailesActivity.class);
                    mIntent.putExtra("type", mHfiveBean.getData().getOrder_id());
                    mIntent.putExtra("order_type", "1");
                    mIntent.putExtra("ispay", "1");
                    startActivity(mIntent);
                    finish();
                    return;
                }


                if (!mHfiveBean.getCode().equals("200")) {

                    return;
                }
                if (mHfiveBean.getData() != null) {
                    mIntent = new Intent(PackageAActivity.this, PayFinishActivity.class);
                    // Uses the pay style and money from the server, whereas yuePay passes local
                    // values.
                    mIntent.putExtra("payStyle", mHfiveBean.getData().getPay_style());
                    mIntent.putExtra("num", "" + mHfiveBean.getData().getPay_money());
                    mIntent.putExtra("shoudan", mHfiveBean.getData().getOrder_first());
                    mIntent.putExtra("order_id", "" + mHfiveBean.getData().getOrder_id());
                    startActivity(mIntent);
                    finish();

                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();

            }
        }).post("https://api.fuelcard.example/Api/Handle/checkOrderIsPay", W_RequestParams.myaliPay(UserInfoUtils.getId(PackageAActivity.this),
                UserInfoUtils.getUserToken(PackageAActivity.this), orderId), false, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
