/*
 * Collects an ETC booking: the user picks one of three vehicle types and one of three customer
 * types and enters an amount. Vehicle and customer choices are kept as string codes in carType and
 * kehuType, and each tap restyles its whole group so only the chosen option looks selected. The
 * confirm button checks the amount and works out num from it, then opens one of three follow-up
 * screens chosen by kehuType and passes carType and num along as string extras. The view fields
 * and the click routing are filled in by EtcYuyueActivity$$ViewInjector.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

/**
 * ETC预约页面
 */
@AhView(R.layout.activity_etc_yuyue)
public class EtcYuyueActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_card_type)
    TextView mCardType;
    @InjectView(R.id.m_car_img)
    ImageView mCarImg;
    @InjectView(R.id.m_qizuo)
    TextView mQizuo;
    @InjectView(R.id.m_qizuoup)
    TextView mQizuoup;
    @InjectView(R.id.m_huoche)
    TextView mHuoche;
    @InjectView(R.id.m_geren)
    TextView mGeren;
    @InjectView(R.id.m_geren_gongsi)
    TextView mGerenGongsi;
    @InjectView(R.id.m_gongsi)
    TextView mGongsi;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_red_start)
    ImageView mRedStart;
    @InjectView(R.id.m_is_huohce_start)
    TextView mIsHuohceStart;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    /**
     * Set to the current activity in onCreate and never cleared in this class, so it keeps
     * pointing at the latest instance created.
     */
    public   static  EtcYuyueActivity  instance;
    private Intent mIntent;
    /**
     * Starts at "1", so a confirm without tapping any vehicle option is handled as the first
     * vehicle type.
     */
    String carType = "1";//默认1汽座，2汽座+，3货车
    /**
     * "0" means no customer type has been picked yet, and the confirm button refuses to continue
     * while it stays "0".
     */
    String kehuType = "0";//客户类型，0未选中默认，1个人，2公司，3个人公司
    /**
     * Recomputed on each valid confirm and passed on as a string extra; it is not reset between
     * taps.
     */
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences title and mRight, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        instance = this;

        initView();

    }

    private void initView() {
        title.setText("填写预约信息");
        // Shows the right-hand header button, which opens the explanation screen in onClick.
        mRight.setText("说明");
        mRight.setVisibility(View.VISIBLE);


    }

    /**
     * Every view id listed here is also wired to this method by the injector, so the switch on
     * getId() is the only place these clicks are told apart.
     */
    @OnClick({R.id.m_return, R.id.m_right, R.id.m_card_type, R.id.m_qizuo, R.id.m_qizuoup, R.id.m_geren, R.id.m_geren_gongsi, R.id.m_gongsi, R.id.m_huoche, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Opens the explanation screen with the string "6" as its id extra.
                mIntent = new Intent(this, XicheShuomingActivity.class);
                mIntent.putExtra("id", "6");
                startActivity(mIntent);
                break;
            case R.id.m_card_type:
                break;
            // Car options are mutually exclusive: each case gives its own button the selected
            // drawable and a white text colour, resets the other two to a white background and
            // grey text, then updates the label, image and carType.
            case R.id.m_qizuo:

                mQizuo.setBackgroundResource(R.drawable.etc_car_select);
                mQizuo.setTextColor(0xffffffff);

                mQizuoup.setBackgroundResource(R.color.white);
                mQizuoup.setTextColor(0xff7a7a7a);


                mHuoche.setBackgroundResource(R.color.white);
                mHuoche.setTextColor(0xff7a7a7a);

                mCardType.setText("个人轿车");
                mCarImg.setImageResource(R.mipmap.smallcar);
                carType = "1";

                // The red marker and its label appear only for the truck option, so both car
                // options hide them again in case the truck was picked before.
                mRedStart.setVisibility(View.GONE);
                mIsHuohceStart.setVisibility(View.GONE);

                break;
            case R.id.m_qizuoup:
                mQizuo.setBackgroundResource(R.color.white);
                mQizuo.setTextColor(0xff7a7a7a);

                mQizuoup.setBackgroundResource(R.drawable.etc_car_select);
                mQizuoup.setTextColor(0xffffffff);


                mHuoche.setBackgroundResource(R.color.white);
                mHuoche.setTextColor(0xff7a7a7a);
                mCardType.setText("商务汽车");
                mCarImg.setImageResource(R.mipmap.shangwucar);
                carType = "2";

                mRedStart.setVisibility(View.GONE);
                mIsHuohceStart.setVisibility(View.GONE);
                break;
            // Truck selection sets carType to "3" and shows the red marker and label, which go
            // with the 2000 minimum enforced on confirm.
            case R.id.m_huoche:
                mQizuo.setBackgroundResource(R.color.white);
                mQizuo.setTextColor(0xff7a7a7a);

                mQizuoup.setBackgroundResource(R.color.white);
                mQizuoup.setTextColor(0xff7a7a7a);


                mHuoche.setBackgroundResource(R.drawable.etc_car_select);
                mHuoche.setTextColor(0xffffffff);
                mCardType.setText("货运汽车");
                mCarImg.setImageResource(R.mipmap.huoche_bg);
                carType = "3";
                mRedStart.setVisibility(View.VISIBLE);
                mIsHuohceStart.setVisibility(View.VISIBLE);
                break;
            // Customer options work like the car options: the tapped view gets its selected
            // background and the other two get their unselected one. mGeren sets "1", mGerenGongsi
            // sets "2" and mGongsi sets "3".
            case R.id.m_geren:
                mGeren.setBackgroundResource(R.mipmap.geren_se);
                mGerenGongsi.setBackgroundResource(R.mipmap.geren_gongsi_no);
                mGongsi.setBackgroundResource(R.mipmap.geren_no);
                kehuType = "1";
                break;
            case R.id.m_geren_gongsi:
                mGeren.setBackgroundResource(R.mipmap.geren_no);
                mGerenGongsi.setBackgroundResource(R.mipmap.geren_gonsi_se);
                mGongsi.setBackgroundResource(R.mipmap.geren_no);
                kehuType = "2";
                break;
            case R.id.m_gongsi:
                mGeren.setBackgroundResource(R.mipmap.geren_no);
                mGerenGongsi.setBackgroundResource(R.mipmap.geren_gongsi_no);
                mGongsi.setBackgroundResource(R.mipmap.geren_se);
                kehuType = "3";
                break;
            case R.id.m_queding:
                // Checks run in order and only the first failure shows a toast. The empty-text
                // check has to come before any parseInt, because parseInt("") throws
                // NumberFormatException.
                if (kehuType.equals("0")) {
                    toast("请选择客户类型");
                } else if (mEdit.getText().toString().trim().equals("")) {
                    toast("请填写购买金额");
                } else if (Integer.parseInt(mEdit.getText().toString().trim()) % 100 != 0) {
                    toast("请输入100元的整数倍");
                } else if (Integer.parseInt(mEdit.getText().toString().trim()) <= 0) {
                    toast("请输入大于100元的整数倍");
                } else {


                    // For both car types num is the entered amount plus 180: an input of 300 gives
                    // num 480, which is sent on as "480".
                    if (carType.equals("1")) {//汽车
                        num = Integer.parseInt(mEdit.getText().toString().trim()) + 180;
                        Log.e("123", "num" + num);
                        // kehuType picks the next screen: "1" opens YuYueMessageActivity, "2"
                        // opens CompanyActivity and "3" opens PersonalCompanyActivity. Each gets
                        // the same carType and num extras.
                        if (kehuType.equals("1")) {
                            mIntent = new Intent(this, YuYueMessageActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        } else if (kehuType.equals("2")) {//公司
                            mIntent = new Intent(this, CompanyActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        } else if (kehuType.equals("3")) {//个人的公司
                            mIntent = new Intent(this, PersonalCompanyActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        }
                    } else if (carType.equals("2")) {//汽座+
                        num = Integer.parseInt(mEdit.getText().toString().trim()) + 180;
                        if (kehuType.equals("1")) {
                            mIntent = new Intent(this, YuYueMessageActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        } else if (kehuType.equals("2")) {//公司
                            mIntent = new Intent(this, CompanyActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        } else if (kehuType.equals("3")) {//个人的公司
                            mIntent = new Intent(this, PersonalCompanyActivity.class);
                            mIntent.putExtra("carType", carType);
                            mIntent.putExtra("num", num + "");
                            startActivity(mIntent);
                        }
                    } else if (carType.equals("3")) {//货车
                        // Trucks need at least 2000 and get no 180 added: 2500 is sent as "2500",
                        // while 1500 passes the hundreds check but stops here with a toast.
                        if (Integer.parseInt(mEdit.getText().toString().trim()) >= 2000) {
                            num = Integer.parseInt(mEdit.getText().toString().trim());
                            if (kehuType.equals("1")) {
                                mIntent = new Intent(this, YuYueMessageActivity.class);
                                mIntent.putExtra("carType", carType);
                                mIntent.putExtra("num", num + "");
                                startActivity(mIntent);
                            } else if (kehuType.equals("2")) {//公司
                                mIntent = new Intent(this, CompanyActivity.class);
                                mIntent.putExtra("carType", carType);
                                mIntent.putExtra("num", num + "");
                                startActivity(mIntent);
                            } else if (kehuType.equals("3")) {//个人的公司
                                mIntent = new Intent(this, PersonalCompanyActivity.class);
                                mIntent.putExtra("carType", carType);
                                mIntent.putExtra("num", num + "");
                                startActivity(mIntent);
                            }
                        } else {
                            toast("货车通行费2000元起");
                        }
                    } else {
                        Log.e("123", "AAAA走这里");
                    }


                }


                break;
        }
    }
}
