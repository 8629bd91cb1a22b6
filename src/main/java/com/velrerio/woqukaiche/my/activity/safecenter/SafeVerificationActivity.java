/*
 * Checks an SMS code sent to a phone number and, once the server accepts it, continues one of four
 * flows chosen by the "type" extra. initView reads type and the extras that flow needs, then shows
 * the phone masked. The code button has WHelperUtil send a code to phone. The confirm button, when
 * the input is not empty, posts the code to the endpoint for that type. On a 200 reply, type 1
 * opens ChangePhoneActivity, type 2 opens SetPassActivity, type 4 opens SelectJiayousActivity, and
 * type 3 closes the screen when data is present.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.activity.SelectJiayousActivity;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_safe_verification)
public class SafeVerificationActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.m_message_code)
    LinearLayout mMessageCode;
    @InjectView(R.id.m_edt_code)
    EditText mEdtCode;
    @InjectView(R.id.m_btn_code)
    Button mBtnCode;
    @InjectView(R.id.m_get_code)
    RelativeLayout mGetCode;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    /**
     * Replaced by the "type" extra in initView. "1" to "4" select a flow, and any other value
     * makes confirm do nothing after the empty check.
     */
    private String mType = "0";
    /**
     * The number the code is sent to and verified against. It comes from the "mPhone" extra for
     * type 3 and from "phone" for the other types.
     */
    private String phone = "-1";
    /**
     * bankName, cardId and bankNum are filled only for type 3, and all three are sent with
     * addBank.
     */
    private String bankName ="-1";
    private String cardId = "-1";
    private String bankNum ="-1";
    /**
     * Filled only for type 4 and handed on to SelectJiayousActivity as "order_id".
     */
    private String order_id = "-1";

    /**
     * Holds the popup this screen created last. The dismiss listener
     * always closes that one.
     */
    private CustomPopWindow codePopWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("安全验证");
        // getStringExtra returns null when the extra is absent, so callers must always pass type
        // for the equals calls below.
        mType = getIntent().getStringExtra("type");
        // type  1 代表检查旧手机号
        if(mType.equals("1")){
            // Only type 1 checks for a missing phone. Without the extra, phone stays "-1", and
            // that value is what gets masked.
            if(getIntent().getStringExtra("phone")!=null){
                phone = getIntent().getStringExtra("phone");
            }
            mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));
            // type  2 代表通过旧手机修改支付密码
        }else if(mType.equals("2")){
            phone = getIntent().getStringExtra("phone");
            mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));

        }else if(mType.equals("3")){
            //添加银行卡
            bankName = getIntent().getStringExtra("bankName");
            cardId = getIntent().getStringExtra("cardId");
            // Type 3 reads the number from "mPhone", not from "phone".
            phone = getIntent().getStringExtra("mPhone");
            bankNum = getIntent().getStringExtra("bankNum");
            mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));
        }else if(mType.equals("4")){
            //更换油卡
            phone = getIntent().getStringExtra("phone");
            order_id = getIntent().getStringExtra("order_id");
            mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));
        }

    }

    @OnClick({R.id.m_return, R.id.m_queding, R.id.m_btn_code, R.id.m_no_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_queding:
                // Only emptiness is checked here, so the format of the code is left to the server.
                if(mEdtCode.getText().toString().length()==0){
                    toast("请填写验证码");
                }else {
                    if(mType.equals("1")){
                        //检查旧手机号
                        getCode();
                    }else if(mType.equals("2")){
                        //通过旧手机修改支付密码
                        getPayPass();
                    }else if(mType.equals("3")){
                        //添加银行卡
                        getDate();
                    }else if(mType.equals("4")){
                        //更换油卡
                        getDateChange();
                    }
                }

                break;
            case R.id.m_btn_code:
                // Asks for a code for the current phone. mBtnCode and mLine are passed along with
                // it.
                WHelperUtil.initHttpYzms(this,phone, mBtnCode,mLine);
                break;
            case R.id.m_no_code:
                obtPopWindow();
                break;
            default:
                break;
        }
    }

    //更换油卡验证
    private void getDateChange() {
        // Type 4 flow: posts id, token, phone and the typed code through addPhoneYanzheng. On 200
        // it toasts, opens SelectJiayousActivity with order_id and finishes.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine,false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean beans, LoadingAndRetryManager manager) {
                        // The code is compared as a String directly, so beans.getCode() must not
                        // be null here.
                        if (beans.getCode().equals("200")) {
                            AhTost.toast(SafeVerificationActivity.this,beans.getMsg());
                            mIntent = new Intent(SafeVerificationActivity.this,SelectJiayousActivity.class);
                            mIntent.putExtra("order_id",order_id); //订单id
                            startActivity(mIntent);
                            finish();
                        } else {
                            AhTost.toast(SafeVerificationActivity.this, beans.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType erroType, LoadingAndRetryManager manager) {
                        // On a transport failure the manager switches mLine to its retry state
                        // instead of showing a toast.
                        manager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Handle/checkCodeToReplaceOilCard", W_RequestParams.addPhoneYanzheng(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                phone,mEdtCode.getText().toString()
        ), false);
    }

    /**
     * Type 1 flow: posts the current phone and the code through SafeCenterPhone. On 200 it opens
     * ChangePhoneActivity and closes this screen.
     */
    private void getCode() {
        // type  1 代表检查旧手机号
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine,false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean beans, LoadingAndRetryManager manager) {
                        if (beans.getCode().equals("200")) {
                            toast(beans.getMsg());
                                mIntent = new Intent(SafeVerificationActivity.this,ChangePhoneActivity.class);
                                startActivity(mIntent);
                                finish();
                        } else {
                            AhTost.toast(SafeVerificationActivity.this, beans.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType erroType, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Safe/editTelOldCheck", W_RequestParams.SafeCenterPhone(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                phone,mEdtCode.getText().toString()
        ), false);
    }

    /**
     * Type 2 flow: posts the phone and the code through SafePayPassCode. On 200 it opens
     * SetPassActivity and closes this screen.
     */
    private void getPayPass() {
        // type  2 代表通过旧手机修改支付密码
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine,false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean beans, LoadingAndRetryManager manager) {
                        if (beans.getCode().equals("200")) {
                            toast(beans.getMsg());
                            mIntent = new Intent(SafeVerificationActivity.this,SetPassActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            AhTost.toast(SafeVerificationActivity.this, beans.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType erroType, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Safe/setPayPasswordTelCheck", W_RequestParams.SafePayPassCode(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                phone,mEdtCode.getText().toString()
        ), false);
    }

    /**
     * Type 3 flow: posts id, token, card id, bank name, phone, code and bank number through
     * addBank.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine,false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean beans, LoadingAndRetryManager manager) {
                        // A code other than 200 only shows the message. A 200 reply finishes the
                        // screen only when its data is not null, and with null data nothing is
                        // shown.
                        if(!beans.getCode().equals("200")){
                            AhTost.toast(SafeVerificationActivity.this, beans.getMsg());
                        }else {
                            if(beans.getData()!=null){
                                AhTost.toast(SafeVerificationActivity.this, beans.getMsg());
                                finish();
                            }
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType erroType, LoadingAndRetryManager manager) {
                        manager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Personal/addBancardCode", W_RequestParams.addBank(
                UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this),
                cardId,
                bankName,
                phone,
                mEdtCode.getText().toString(),
                bankNum
        ), false);
    }



    /**
     * Inflates the help layout and shows it centred over mBtnCode, 700 wide and wrap-content high,
     * with the background dimmed to 0.7. Each tap builds a new popup and overwrites codePopWindow.
     */
    private void obtPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ui_alert_view_code, null);
        //处理popWindow 显示内容
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(700,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mBtnCode, Gravity.CENTER, 0, 0);
        // tvBtnRight is looked up in this popup's own contentView, so each new popup gets its own
        // dismiss listener.
        TextView tvBtnRight = (TextView) contentView.findViewById(R.id.tvBtnRight);
        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });

    }

}
