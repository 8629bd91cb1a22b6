/*
 * Screen for adding a bank card. On creation it posts the user's id and token to fetch the account
 * holder's name and card id, shows them in two text views and keeps them in name and cardId. When
 * mQueding is clicked it checks the entered card number and phone locally, then posts them
 * together with name and cardId. A "200" reply shows the server message, opens
 * SafeVerificationActivity with the card details as extras and closes this screen. Both requests
 * use mLine as the loading view and show a retry state when the request fails, while a non-"200"
 * code only shows the server message.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.my.bean.BankShowBean;
import com.velrerio.woqukaiche.my.bean.BankYanZhengBean;
import com.velrerio.woqukaiche.xrk.view.CheckBankCard;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_add_bank)
public class AddBankActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name_ru)
    TextView mNameRu;
    @InjectView(R.id.m_name)
    LinearLayout mName;
    @InjectView(R.id.m_gongsi_select)
    TextView mGongsiSelect;
    @InjectView(R.id.m_idCard)
    LinearLayout mIdCard;
    @InjectView(R.id.m_bank_nus)
    EditText mBankNus;
    @InjectView(R.id.m_bank_num)
    LinearLayout mBankNum;
    @InjectView(R.id.m_phone_s)
    EditText mPhoneS;
    @InjectView(R.id.m_phone)
    LinearLayout mPhone;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * This field is set only after verification succeeds, just before the next screen starts.
     */
    private Intent mIntent;
    /**
     * name and cardId start empty and change only when getDates gets a "200" reply with data.
     * Until then getDate sends empty strings for both.
     */
    String name = "";
    String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        title.setText("添加银行卡");
        getDates();
    }

    /**
     * The loading and retry views attach to mLine, and sendFail shows retry there instead of a
     * toast.
     */
    private void getDates() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BankShowBean.class, mLine, false, new IUpdateUI<BankShowBean>() {
            @Override
            public void update(BankShowBean o, LoadingAndRetryManager loadingAndRetryManager) {
                // The code is compared as a string, so a reply whose getCode() is null would throw
                // here.
                if (o.getCode().equals("200")) {
                    if (o.getData()!=null){
                        name = o.getData().getUser_name();
                        cardId = o.getData().getUser_cardid();
                        mNameRu.setText(o.getData().getUser_name());
                        // The raw id stays in cardId for later requests, and the label shows only
                        // the result of getStarString called with 3 and 14.
                        mGongsiSelect.setText(WHelperUtil.getStarString(o.getData().getUser_cardid(), 3, 14));
                    }
                } else {
                    AhTost.toast(AddBankActivity.this, o.getMsg());
                }
            }


            @Override
            public void sendFail(ExceptionType failException, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("http://api.example/Api/Personal/addBankcardShow", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }


    @OnClick({R.id.m_return, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_queding:
                // The checks run in order and stop at the first failure with one toast. An empty
                // number is caught before CheckBankCard sees it, and the phone is checked only
                // after the card number passes.
                if (mBankNus.getText().toString().equals("")){
                    toast("请填写银行卡号");
                    return;
                }
                if (!CheckBankCard.checkBankCard(mBankNus.getText().toString())){
                    toast("请填写正确的银行卡号");
                    return;
                }
                if (mPhoneS.getText().toString().equals("")){
                    toast("请填写手机号");
                    return;
                }
                if (!WHelperUtil.isMobileRight(this,mPhoneS.getText().toString())){
                    toast("请填写正确的手机号");
                    return;
                }
                // The request runs only when all four checks pass, so the server never gets an
                // empty or rejected number from this screen.
                getDate();              //获取验证
                break;
        }
    }

    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BankYanZhengBean.class, mLine, false, new IUpdateUI<BankYanZhengBean>() {
            @Override
            public void update(BankYanZhengBean o, LoadingAndRetryManager loadingAndRetryManager) {
                // On success the extras combine the bank name from the reply with cardId and the
                // two texts the user entered. finish() removes this screen, so going back skips
                // it.
                if (o.getCode().equals("200")) {
                    AhTost.toast(AddBankActivity.this, o.getMsg());
                    mIntent = new Intent(AddBankActivity.this, SafeVerificationActivity.class);
                    mIntent.putExtra("type","3");
                    mIntent.putExtra("bankName",o.getBank_name());
                    mIntent.putExtra("cardId",cardId);
                    mIntent.putExtra("mPhone",mPhoneS.getText().toString());
                    mIntent.putExtra("bankNum",mBankNus.getText().toString());
                    startActivity(mIntent);
                    finish();
                } else {
                    AhTost.toast(AddBankActivity.this, o.getMsg());
                }
            }


            @Override
            public void sendFail(ExceptionType failException, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("http://api.example/Api/Personal/addBancard", W_RequestParams.bankYanZheng(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this),name,mBankNus.getText().toString(),cardId,mPhoneS.getText().toString()), false);
    }
}
