/*
 * Shows the details of one order, either an ETC appointment or a fuel-card order, and lets the
 * user pay, cancel or leave. onCreate calls initView, which reads the type, order_type and ispay
 * extras and then calls getStyle; getStyle picks one of two detail requests by order_type and sets
 * the row labels for that kind of order. The response callback fills the views, records
 * orderStatus and payStyle, and shows or hides buttons by status. onClick reads those fields to
 * open the payment screen, confirm and send a cancellation, or go back, and the back key follows
 * the same return path as the return button.
 */
package com.velrerio.woqukaiche.my.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.velrerio.woqukaiche.home.activity.EtcPayActivity;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.OrderDetailsBean;
import com.velrerio.woqukaiche.my.bean.OrderDetailsEtcBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

/**
 * 订单详情
 */
@AhView(R.layout.activity_order_detailes)
public class OrderDetailesActivity extends BaseActivity {

    /**
     * Filled by the generated injector class; the fields are package-private so that class, in the
     * same package, can assign them.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @InjectView(R.id.m_order_bg)
    ImageView mOrderBg;
    @InjectView(R.id.m_order_status)
    TextView mOrderStatus;
    @InjectView(R.id.m_order_num)
    TextView mOrderNum;
    @InjectView(R.id.m_order_status_bg)
    TextView mOrderStatusBg;
    @InjectView(R.id.m_order_time)
    TextView mOrderTime;

    @InjectView(R.id.m_top_tishi)
    TextView mTopTishi;

    @InjectView(R.id.m_text_one)
    TextView mTextOne;
    @InjectView(R.id.m_text_one_type)
    TextView mTextOneType;

    @InjectView(R.id.m_text_two)
    TextView mTextTwo;
    @InjectView(R.id.m_text_two_name)
    TextView mTextTwoName;
    @InjectView(R.id.m_text_three)
    TextView mTextThree;
    @InjectView(R.id.m_text_phone)
    TextView mTextPhone;
    @InjectView(R.id.m_text_four)
    TextView mTextFour;
    @InjectView(R.id.m_type)
    TextView mType;
    @InjectView(R.id.m_text_five)
    TextView mTextFive;
    @InjectView(R.id.m_car_type)
    TextView mCarType;
    @InjectView(R.id.m_text_six)
    TextView mTextSix;
    @InjectView(R.id.m_pay_style)
    TextView mPayStyle;
    @InjectView(R.id.m_text_seven)
    TextView mTextSeven;

    @InjectView(R.id.m_pay_num)
    TextView mPayNum;

    @InjectView(R.id.m_bg_order)
    LinearLayout mBgOrder;

    @InjectView(R.id.m_pay_style_lie)
    LinearLayout mPayStyleLie;
    @InjectView(R.id.m_sty_bg)
    View mStyBg;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @InjectView(R.id.m_text_shibai)
    TextView mTextShibai;
    @InjectView(R.id.m_pay_shibai)
    TextView mPayShibai;
    @InjectView(R.id.m_shibai_yuanyin)
    LinearLayout mShibaiYuanyin;
    @InjectView(R.id.m_cancle)
    TextView mCancle;

    /**
     * Sent with both the detail request and the cancel request, and forwarded as the id extra to
     * the payment screen.
     */
    String type = "0";
    /**
     * Selects the detail request and the row labels. getStyle handles only "1" and "2"; any other
     * value sends no request.
     */
    String order_type = "0";
    /**
     * Status from the last detail response, "0" until one arrives. onClick uses "0" and "3" to
     * decide what the status button does.
     */
    String orderStatus = "0";
    /**
     * When "1", leaving this screen starts MyOrderActivity first.
     */
    String isPay = "";
    /**
     * Code derived from the response's pay_name: app_yinlian gives 1, app_wechat 2, app_alipay 3
     * and app_recharge 4. Any other name leaves it at its previous value, and it is passed to the
     * payment screen as a string.
     */
    int payStyle = 0;

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    private void initView() {

        title.setText("订单详情");

        // Each extra replaces the field's default, so a missing extra leaves the field null
        // instead of "0" or "".
        type = getIntent().getStringExtra("type");
        order_type = getIntent().getStringExtra("order_type");
        isPay = getIntent().getStringExtra("ispay");

        getStyle();
    }


    /**
     * Both branches reuse the same rows with different labels. For "2", mTextTwoName, mTextPhone,
     * mType and mCarType hold name, phone, customer type and vehicle type. For "1" they hold card
     * number, plan name, monthly amount and coupon.
     */
    private void getStyle() {
        if (order_type.equals("2")) {//Etc
            mTextOneType.setText("ETC预约办理");
            getDateEtc();
            mTextTwo.setText("客户姓名：");
            mTextThree.setText("手机号：");
            mTextFour.setText("客户类型：");
            mTextFive.setText("车辆类型：");
            mCarType.setTextColor(0xff72b7fd);
        } else if (order_type.equals("1")) {//加油卡
            getDate();
            mTextOneType.setText("加油卡-1");
            mTextTwo.setText("加油卡号：");
            mTextThree.setText("折扣产品：");
            mTextFour.setText("每月金额：");
            mTextFive.setText("代金券：");
            mCarType.setTextColor(0xfffc7474);
        }
    }

    /**
     * Posts a fuel-card detail request with the stored user id, token, order_type and type, and
     * fills the screen from OrderDetailsBean. mLine is handed to the helper, and the
     * loadingAndRetryManager passed back is used to show the empty state.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(OrderDetailesActivity.this, OrderDetailsBean.class, mLine, false, new IUpdateUI<OrderDetailsBean>() {
            @Override
            public void update(OrderDetailsBean data, LoadingAndRetryManager loadingAndRetryManager) {
                // getCode is joined to "" so the comparison works whatever type the code has;
                // "200" means success. Any other code shows the server message, and for "500" the
                // stored user data is first cleared through UserInfoUtils.clearAll.
                if (("" + data.getCode()).equals("200")) {
                    if (data.getData() != null) {
                        // Saved before the branches so onClick can act on it. A status outside "0"
                        // to "3" changes no status views, but the rows below are still filled.
                        orderStatus = data.getData().getOrder_status();
                        // Unpaid: the status button shows the pay label and cancel is offered,
                        // while the payment-method row and mStyBg are hidden.
                        if (data.getData().getOrder_status().equals("0")) {//等待支付状态
                            mBgOrder.setBackgroundResource(R.mipmap.order_no_pay_bg);
                            mOrderStatusBg.setVisibility(View.VISIBLE);
                            mOrderStatusBg.setText("立即支付");
                            mOrderStatus.setText("订单待支付");
                            mPayStyleLie.setVisibility(View.GONE);
                            mStyBg.setVisibility(View.GONE);
                            mCancle.setVisibility(View.VISIBLE);
                            mOrderBg.setImageResource(R.mipmap.order_wait);
                        } else if (data.getData().getOrder_status().equals("1")) {//已经支付状态
                            mOrderStatus.setText("订单已完成");
                            mCancle.setVisibility(View.GONE);
                        } else if (data.getData().getOrder_status().equals("2")) {//审核中
                            mOrderStatus.setText("订单审核中");
                            mOrderStatusBg.setVisibility(View.INVISIBLE);
                            mOrderBg.setImageResource(R.mipmap.order_wait);
                            mCancle.setVisibility(View.GONE);
                            mBgOrder.setBackgroundResource(R.mipmap.order_shenhe);
                        } else if (data.getData().getOrder_status().equals("3")) {//审核失败
                            mCancle.setVisibility(View.GONE);
                            mOrderStatusBg.setVisibility(View.INVISIBLE);
                            mOrderStatus.setText("订单审核失败");
                            mOrderBg.setImageResource(R.mipmap.order_close);
                            mBgOrder.setBackgroundResource(R.mipmap.order_no_pay_bg);
                            mOrderStatusBg.setVisibility(View.VISIBLE);
                            mOrderStatusBg.setText("立即修改");

                            mShibaiYuanyin.setVisibility(View.VISIBLE);

                        }
                        mOrderNum.setText("订单编号：" + data.getData().getOrder_number());
                        // order_time is passed through WHelperUtil.times before display.
                        mOrderTime.setText("创建时间：" + WHelperUtil.times(data.getData().getOrder_time()));
                        mTextTwoName.setText(data.getData().getOil_number());
                        mTextPhone.setText(data.getData().getSetmeal_name());
                        mType.setText("￥ " + data.getData().getOrder_monthmoney());

                        // A coupon value equal to 无 is shown unchanged; any other value gets the
                        // currency prefix, so "5" becomes "￥ 5".
                        if (data.getData().getCoupon_money().equals("无")) {
                            mCarType.setText(data.getData().getCoupon_money());
                        } else {
                            mCarType.setText("￥ " + data.getData().getCoupon_money());
                        }

                        // Maps pay_name to a label and a payStyle code, so app_alipay shows 支付宝
                        // and sets 3. An unknown name changes neither the label nor payStyle.
                        if (data.getData().getPay_name().equals("app_wechat")) {
                            mPayStyle.setText("微信支付");
                            payStyle = 2;
                        } else if (data.getData().getPay_name().equals("app_alipay")) {
                            mPayStyle.setText("支付宝");
                            payStyle = 3;
                        } else if (data.getData().getPay_name().equals("app_yinlian")) {
                            mPayStyle.setText("银联支付");
                            payStyle = 1;
                        } else if (data.getData().getPay_name().equals("app_recharge")) {
                            mPayStyle.setText("账户余额");
                            payStyle = 4;
                        }
                        mPayNum.setText("￥ " + data.getData().getOrder_pay());
                        mPayShibai.setText(data.getData().getCheck_remarks());

                    } else {
                        // A success code without data shows the empty state instead of filling the
                        // rows.
                        loadingAndRetryManager.showEmpty();
                    }
                } else {
                    if (("" + data.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(OrderDetailesActivity.this);
                    }
                    AhTost.toast(OrderDetailesActivity.this, data.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carorders.example/Api/Order/orderDetial",
                W_RequestParams.OrderDetails(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this), order_type, type), false);
    }


    /**
     * Follows the same flow as getDate, with the same endpoint and parameters, but parses
     * OrderDetailsEtcBean. Only the contents of the rows differ.
     */
    private void getDateEtc() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(OrderDetailesActivity.this, OrderDetailsEtcBean.class, mLine, false, new IUpdateUI<OrderDetailsEtcBean>() {
            @Override
            public void update(OrderDetailsEtcBean data, LoadingAndRetryManager loadingAndRetryManager) {
                if (("" + data.getCode()).equals("200")) {
                    if (data.getData() != null) {
                        orderStatus = data.getData().getOrder_status();
                        if (data.getData().getOrder_status().equals("0")) {//等待支付状态
                            mBgOrder.setBackgroundResource(R.mipmap.order_no_pay_bg);
                            mOrderStatusBg.setVisibility(View.VISIBLE);
                            mOrderStatusBg.setText("立即支付");
                            mOrderStatus.setText("订单待支付");
                            mPayStyleLie.setVisibility(View.GONE);
                            mStyBg.setVisibility(View.GONE);
                            mCancle.setVisibility(View.VISIBLE);
                            mOrderBg.setImageResource(R.mipmap.order_wait);
                        } else if (data.getData().getOrder_status().equals("1")) {//已经支付状态
                            mCancle.setVisibility(View.GONE);
                            mOrderStatus.setText("订单已完成");
                        } else if (data.getData().getOrder_status().equals("2")) {//审核中
                            mOrderStatus.setText("订单审核中");
                            mCancle.setVisibility(View.GONE);
                            mOrderStatusBg.setVisibility(View.INVISIBLE);
                            mOrderBg.setImageResource(R.mipmap.order_wait);
                            mBgOrder.setBackgroundResource(R.mipmap.order_shenhe);
                        } else if (data.getData().getOrder_status().equals("3")) {//审核失败
                            mOrderStatusBg.setVisibility(View.INVISIBLE);
                            mOrderStatus.setText("订单审核失败");
                            mOrderBg.setImageResource(R.mipmap.order_close);
                            mBgOrder.setBackgroundResource(R.mipmap.order_no_pay_bg);
                            mOrderStatusBg.setVisibility(View.VISIBLE);
                            mOrderStatusBg.setText("立即修改");
                            mShibaiYuanyin.setVisibility(View.VISIBLE);
                            mCancle.setVisibility(View.GONE);
                        }
                        mOrderNum.setText("订单编号：" + data.getData().getOrder_number());
                        mOrderTime.setText("创建时间：" + WHelperUtil.times(data.getData().getOrder_time()));
                        mTextTwoName.setText(data.getData().getUser_name());
                        mTextPhone.setText(data.getData().getUser_tel());
                        // handle_kinds and car_kinds values "1" to "3" each pick a fixed text; any
                        // other value leaves the row with its earlier text.
                        if (data.getData().getHandle_kinds().equals("1")) {
                            mType.setText("个人");
                        } else if (data.getData().getHandle_kinds().equals("2")) {
                            mType.setText("公司");
                        } else if (data.getData().getHandle_kinds().equals("3")) {
                            mType.setText("个人挂靠到公司");
                        }

                        if (data.getData().getCar_kinds().equals("1")) {
                            mCarType.setText("七座以下");
                        } else if (data.getData().getCar_kinds().equals("2")) {
                            mCarType.setText("七座以上");
                        } else if (data.getData().getCar_kinds().equals("3")) {
                            mCarType.setText("货车");
                        }

                        if (data.getData().getPay_name().equals("app_wechat")) {
                            mPayStyle.setText("微信支付");
                            payStyle = 2;
                        } else if (data.getData().getPay_name().equals("app_alipay")) {
                            mPayStyle.setText("支付宝");
                            payStyle = 3;
                        } else if (data.getData().getPay_name().equals("app_yinlian")) {
                            mPayStyle.setText("银联支付");
                            payStyle = 1;
                        } else if (data.getData().getPay_name().equals("app_recharge")) {
                            mPayStyle.setText("账户余额");
                            payStyle = 4;
                        }
                        // The ETC bean supplies the paid amount as pay_money, where the fuel-card
                        // bean uses order_pay.
                        mPayNum.setText("￥ " + data.getData().getPay_money());
                        mPayShibai.setText(data.getData().getCheck_remarks());
                    } else {
                        loadingAndRetryManager.showEmpty();
                    }
                } else {
                    if (("" + data.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(OrderDetailesActivity.this);
                    }
                    AhTost.toast(OrderDetailesActivity.this, data.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carorders.example/Api/Order/orderDetial",
                W_RequestParams.OrderDetails(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this), order_type, type), false);
    }


    /**
     * Handles the three views that the injector wires to this method.
     */
    @OnClick({R.id.m_cancle, R.id.m_order_status_bg, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_cancle:
                // The dialog is built as an anonymous subclass: doClickLeft sends the cancellation
                // and doClickRight does nothing.
                new DialogUtils(OrderDetailesActivity.this, "提醒", "是否取消当前订单？", "", "确定取消", "返回") {
                    @Override
                    public void doClickLeft() {
                        getDateInfor();
                    }

                    @Override
                    public void doClickRight() {

                    }
                };
                break;
            case R.id.m_order_status_bg:
                Log.e("123", "AAA" + payStyle);
                // Only status "0" leads to payment. The payment screen receives the shown amount
                // text with its "￥ " prefix, type as id, order_type, and payStyle as a string such
                // as "3", and then this screen finishes. Status "3" only shows a toast, and other
                // statuses do nothing.
                if (orderStatus.equals("0")) {
                    mIntent = new Intent(this, EtcPayActivity.class);
                    mIntent.putExtra("price", mPayNum.getText().toString());
                    mIntent.putExtra("id", type);
                    mIntent.putExtra("order_type", order_type);
                    mIntent.putExtra("payStyle", payStyle + "");
                    startActivity(mIntent);
                    finish();
                } else if (orderStatus.equals("3")) {
                    toast("请联系客服进行修改");
                }
                break;
            case R.id.m_return:
                // When the screen was opened with ispay "1", MyOrderActivity is started before
                // finishing, so leaving lands on the order list.
                if (isPay.equals("1")) {
                    mIntent = new Intent(this, MyOrderActivity.class);
                    startActivity(mIntent);
                }
                finish();
                break;
        }
    }

    /**
     * Posts the cancellation with user id, token, type and order_type; this helper takes type
     * before order_type. A "200" code shows the message and closes the screen, any other code only
     * shows the message, and a send failure shows the retry view.
     */
    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(OrderDetailesActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean data, LoadingAndRetryManager loadingAndRetryManager) {
                if (data.getCode().equals("200")) {
                    AhTost.toast(OrderDetailesActivity.this, data.getMsg());
                    finish();
                } else {
                    AhTost.toast(OrderDetailesActivity.this, data.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carorders.example/Api/Order/delOrder",
                W_RequestParams.myCanOrder(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this), type, order_type), false);
    }

    /**
     * 返回键：需要时回到订单列表再关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the return button. The press is consumed on
        // ACTION_DOWN, so the base class never receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isPay.equals("1")) {
                mIntent = new Intent(this, MyOrderActivity.class);
                startActivity(mIntent);
            }
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            int action = event.getAction();
        }
        // Every other key goes to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
