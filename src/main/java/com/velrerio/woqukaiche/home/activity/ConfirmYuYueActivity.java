/*
 * Shows an order confirmation built from intent extras, lets the user toggle an invoice flag, and
 * submits the order. onCreate calls initView, which copies the extras into fields, fills the text
 * views and derives handle_kinds and compayName from the customer type. onClick handles the four
 * bound buttons. Submitting calls getDate, which posts every stored field and, on a 200 response
 * with data, opens EtcPayActivity with the returned order id and closes this screen. The fields
 * that initView fills must be set before getDate runs, because the request is built from them.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.bean.EtcCommitBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_confirm_yu_yue)
public class ConfirmYuYueActivity extends BaseActivity {

    private static long lastTime;

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_kehu_type)
    TextView mKehuType;
    @InjectView(R.id.m_car_num)
    TextView mCarNum;
    @InjectView(R.id.m_car_type)
    TextView mCarType;
    @InjectView(R.id.m_kaifapaio)
    ImageView mKaifapaio;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_goumai)
    Button mGoumai;
    @InjectView(R.id.m_company_name)
    TextView mCompanyName;
    @InjectView(R.id.m_company)
    LinearLayout mCompany;
    @InjectView(R.id.m_line)
    View mLine;
    @InjectView(R.id.m_name_au)
    TextView mNameAu;
    @InjectView(R.id.n_phone_au)
    TextView nPhoneAu;
    @InjectView(R.id.m_kehu_type_au)
    TextView mKehuTypeAu;
    @InjectView(R.id.m_isfapiao)
    LinearLayout mIsfapiao;
    /**
     * One Intent field is reused for both the agreement screen and the payment screen; each use
     * replaces it.
     */
    private Intent mIntent;
    /**
     * Kept in step with is_invoice: true pairs with "1" and false with "0".
     */
    boolean isFapiao = false;
    /**
     * handle_kinds and compayName are only set for the three customer types initView recognises;
     * otherwise they stay null when the request is posted.
     */
    String name, phone, carId, kehuType, carType, handle_kinds, num, compayName;
    @InjectView(R.id.m_zhifuxieyi)
    TextView mZhifuxieyi;
    @InjectView(R.id.m_price_shebei)
    TextView mPriceShebei;
    /**
     * These "" defaults do not survive initView: getStringExtra returns null for any extra that
     * was not supplied.
     */
    String caridPho = "", idzheng = "", idfan = "", carPho = "", carpPho = "", guakaoPho = "", yingyePho = "";
    /**
     * Sent to the server as the string "0" or "1".
     */
    String is_invoice = "0";
    /**
     * Never shown here; only passed on to the payment screen.
     */
    String lex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("确认预约");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        carId = getIntent().getStringExtra("carid");
        kehuType = getIntent().getStringExtra("kehu");
        carType = getIntent().getStringExtra("carType");
        num = getIntent().getStringExtra("num");
        caridPho = getIntent().getStringExtra("caridPho");
        idzheng = getIntent().getStringExtra("idzheng");
        idfan = getIntent().getStringExtra("idfan");
        carPho = getIntent().getStringExtra("carPho");
        carpPho = getIntent().getStringExtra("carpPho");
        guakaoPho = getIntent().getStringExtra("guakaoPho");
        yingyePho = getIntent().getStringExtra("yingyePho");
        lex = getIntent().getStringExtra("lex");
        Log.e("q2w", "caridPho" + caridPho + ":::idzheng" + idzheng + "::::" + idfan + "::::carPho" + carPho + "::::carpPho" + carpPho + ":::::guakaoPho" + guakaoPho + ":::yingyePho" + yingyePho);
        mName.setText(name);
        mPhone.setText(phone);
        mKehuType.setText(kehuType);
        mCarNum.setText(carId);
        // carType must be present, or equals throws. Example: "1" or "2" sets the seat label and
        // shows the device price, "3" sets the truck label and hides it, and any other value
        // leaves both untouched.
        if (carType.equals("1")) {
            mCarType.setText("七座及以下汽车");
            mPriceShebei.setVisibility(View.VISIBLE);
        } else if (carType.equals("2")) {
            mCarType.setText("七座及以上");
            mPriceShebei.setVisibility(View.VISIBLE);
        } else if (carType.equals("3")) {
            mCarType.setText("货车");
            mPriceShebei.setVisibility(View.GONE);
        }
        // Maps the customer type to handle_kinds: "个人" gives "1" and hides the company row and
        // divider, "公司" gives "2", and "个人挂靠到公司" gives "3"; both of the latter show the company
        // row.
        if (kehuType.equals("个人")) {
            mCompany.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            handle_kinds = "1";
        } else if (kehuType.equals("公司") || kehuType.equals("个人挂靠到公司")) {
            mCompany.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            // The company name is read only for the two company types, so for an individual
            // compayName stays null.
            compayName = getIntent().getStringExtra("companyname");
            mCompanyName.setText(compayName);
        }
        // Kept as a separate check after the chain above: for "公司" it also relabels the name and
        // phone headings to the agent's.
        if (kehuType.equals("公司")) {
            mNameAu.setText("代办人姓名");
            nPhoneAu.setText("代办人手机号");
            handle_kinds = "2";
        }
        if (kehuType.equals("个人挂靠到公司")) {
            handle_kinds = "3";
        }
        // num is shown as-is after the total prefix and is later sent unchanged as the price.
        mPrice.setText("总计：￥" + num);
    }

    /**
     * Reached through the listeners installed by the view injector; the view id picks the action.
     */
    @OnClick({R.id.m_goumai, R.id.m_return, R.id.m_kaifapaio, R.id.m_zhifuxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_goumai:
                WHelperUtil.getButton(ConfirmYuYueActivity.this,mGoumai);
                getDate();
                break;
            case R.id.m_return:
                finish();
                break;
            case R.id.m_kaifapaio:
                // Each tap flips the state. Example: the first tap shows the open icon and sets
                // is_invoice to "1"; a second tap restores the closed icon and "0".
                if (isFapiao == false) {
                    mKaifapaio.setImageResource(R.mipmap.button_open);
                    isFapiao = true;
                    is_invoice = "1";
                } else {
                    mKaifapaio.setImageResource(R.mipmap.button_close);
                    isFapiao = false;
                    is_invoice = "0";
                }
                break;
            case R.id.m_zhifuxieyi:
                mIntent = new Intent(ConfirmYuYueActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "7");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Posts the order using the current field values, including whatever invoice state was toggled
     * last, and handles the parsed EtcCommitBean in update.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                EtcCommitBean.class, mLine,false, new IUpdateUI<EtcCommitBean>() {
                    @Override
                    public void update(EtcCommitBean bean, LoadingAndRetryManager manager) {
                        // Prefixing "" turns the code into a string, so the comparison works
                        // whether getCode returns a number or text. Example: 200 becomes "200" and
                        // matches.
                        if (("" + bean.getCode()).equals("200")) {
                            // A 200 response with null data does nothing: no navigation and no
                            // message.
                            if (bean.getData() != null) {
                                mIntent = new Intent(ConfirmYuYueActivity.this, EtcPayActivity.class);
                                mIntent.putExtra("price", num);
                                mIntent.putExtra("lex", lex);
                                // The order id returned by the server is what links the payment
                                // screen to this order.
                                mIntent.putExtra("id", bean.getData().getEtcorder_id());
                                mIntent.putExtra("order_type", "3");
                                startActivity(mIntent);
                                // Closing here means pressing back from the payment screen does
                                // not return to this confirmation.
                                finish();
                            }
                        } else {
                            // Any code other than 200 shows the server's message and leaves the
                            // screen open, so the user can submit again.
                            AhTost.toast(ConfirmYuYueActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

                    }
                }).post("https://api.carservice.example/Api/Handle/etcSubmit",
                W_RequestParams.myEtcCommit(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), carType, handle_kinds,
                        compayName,name, phone, carId, caridPho, idzheng, idfan, carPho, carpPho,
                        guakaoPho, yingyePho, num, is_invoice), false);
    }
}
