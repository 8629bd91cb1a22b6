/*
 * Sets a six-digit payment password that is typed twice on an on-screen keypad and then sent to
 * the server. initEvent wires the keypad to PayEditTextPay and handles each completed entry: the
 * first is held in aPass, the second must match it, and a mismatch starts over. getDate posts
 * aPass with the user's id and token, and closes the screen when the server answers "200".
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.os.Bundle;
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
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.view.Keyboard;
import com.velrerio.woqukaiche.xrk.view.PayEditText;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_set_pass)
public class SetPassActivity extends BaseActivity {

    // KeyBoard
    private static final String[] KEY =
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"
            };
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.PayEditText_pay)
    PayEditText PayEditTextPay;
    @InjectView(R.id.KeyboardView_pay)
    Keyboard KeyboardViewPay;

    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_text1)
    TextView mText1;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    /**
     * "-1" marks that no first entry has been taken yet; onInputFinished tests for it to tell the
     * first entry from the second.
     */
    private String aPass = "-1";
    /**
     * Stays empty until a second entry matches the first, which the confirm button checks before
     * sending.
     */
    private String againPass = "";

    private String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {

        title.setText("设置支付密码");
        setSubView();
        initEvent();

    }

    private void setSubView() {

        // The keypad shows KEY in order: positions 0 to 8 are digits 1 to 9, 9 is delete, 10 is 0
        // and 11 is the finish key. The switch in initEvent relies on this order.
        KeyboardViewPay.setKeyboardKeys(KEY);

    }



    private void getDate() {

        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(
                SetPassActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Prefixing an empty string turns the code into a String before comparing,
                        // whatever type getCode returns.
                        if (!("" + bean.getCode()).equals("200")) {
                            AhTost.toast(SetPassActivity.this, bean.getMsg());
                            return;
                        } else {
                            // On success the message is shown and the screen closes; any other
                            // code leaves it open so the user can try again.
                            AhTost.toast(SetPassActivity.this, bean.getMsg());
                            finish();

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }

                }


        ).post("https://api.carservice.example/Api/Safe/setPayPassword",
                W_RequestParams.SafePayPassTi(
                        UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), aPass), false);


    }


    private void initEvent() {

        KeyboardViewPay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                switch (position) {
                    case 11:
                        // The finish key sends only when the field holds exactly six characters,
                        // and what it sends is aPass, the first entry, not the field contents.
                        if (PayEditTextPay.getText().length() != 6) {
                            toast("请输入六位 数字密码");
                        } else {
                            getDate();

                        }

                        break;

                    default:
                        // Example: position 10 adds "0", position 3 adds "4", and position 9
                        // deletes the last character.
                        if (position < 11 && position != 9) {    //0-9按键输入
                            PayEditTextPay.add(value);
                        } else if (position == 9) {   //删除箭头被点击
                            PayEditTextPay.remove();
                        }
                        break;
                }
            }
        });

        PayEditTextPay.setOnInputFinishedListener(
                new PayEditText.OnInputFinishedListener() {
                    @Override
                    public void onInputFinished(String text) {

                        // First completed entry: store it, clear the field for the repeat and show
                        // the confirm button.
                        if (aPass.equals("-1")) {
                            mText1.setText("再次输入新密码");
                            mQueding.setVisibility(View.VISIBLE);
                            aPass = PayEditTextPay.getText();
                            PayEditTextPay.removeAll();

                        } else {
                            againPass = PayEditTextPay.getText();
                            // A mismatch resets both stored values and the prompt, so the user
                            // starts again from the first entry.
                            if (!aPass.equals(againPass)) {
                                toast("两次输入密码不一致");
                                mText1.setText("设置6位数支付密码");
                                PayEditTextPay.removeAll();
                                aPass = "-1";
                                againPass = "";

                            } else {
                                againPass = PayEditTextPay.getText();

                            }
                        }


                    }
                });
    }


    @OnClick({R.id.m_return, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_queding:
                // againPass is empty until a matching repeat has been entered, so this blocks
                // sending before the password is confirmed.
                if (aPass.equals("") || againPass.equals("")) {
                    toast("请填写密码");
                    return;
                } else {

                    getDate();


                }

                break;
        }

    }

}
