/*
 * Form screen for adding a fuel card: a name, an issuing company, a card type and a card number.
 * Company and card type are chosen on separate screens, which report back through EventBus to
 * messageEventBus; that method updates the labels and the isCompany/isType codes. onClick checks
 * those codes and the typed text. It then shows a confirmation dialog whose confirm button calls
 * getDate, which posts the form to the server and closes the screen on success. Registration with
 * EventBus in onCreate and removal in onDestroy bound when selections can arrive.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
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
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.velrerio.woqukaiche.xrk.bean.JiaYouEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_add_card)
public class AddCardActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name_ru)
    EditText mNameRu;
    @InjectView(R.id.m_name)
    LinearLayout mName;
    @InjectView(R.id.m_gongsi_select)
    TextView mGongsiSelect;
    @InjectView(R.id.m_gongsi)
    LinearLayout mGongsi;
    @InjectView(R.id.m_type_select)
    TextView mTypeSelect;
    @InjectView(R.id.m_type)
    LinearLayout mType;
    @InjectView(R.id.m_num_ru)
    EditText mNumRu;
    @InjectView(R.id.m_num)
    LinearLayout mNum;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_text_one)
    TextView mTextOne;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Company code: "1" and "2" are the two companies set by messageEventBus, and "0" is treated
     * as not chosen; it starts at "1".
     */
    String isCompany = "1";
    /**
     * Card type code: "0" means no type chosen; messageEventBus sets "1" to "3" for company "1"
     * and "4" to "8" for company "2".
     */
    String isType = "0";
    /**
     * Notice rendered into mTextOne through Html.fromHtml, telling the user which cards can be
     * recharged and to check the number.
     */
    String html = "<html><font color=\"#ADADAD\" size =\"12pt\">我趣开车仅针对全国中石油</font><font color =\"#F88E8E\" size =\"12pt\">(注：9130开头的中石油加油卡不给予充值)</font>" +
            "<font color=\"#ADADAD\" size =\"12pt\">或中石化正规加油站办理的实名卡或在本公司办理的中石油/中石化加油卡进行充值，无法对" +
            "匿名卡、司机卡、其他地方出售的副卡进行充值，</font><font color =\"#F88E8E\" size =\"12pt\">请您检查加油卡号确保正确输入，错充不予退回</font></html>";
    /**
     * Reused for each selection screen that onClick launches.
     */
    private Intent mIntent;
    String type ="";//来源标记，为"a"时添加成功后发送goCoupon事件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any selection screen is opened, or its result event would not reach
        // messageEventBus.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reused as the payload when getDate posts the goCoupon event.
     */
    JiaYouEvenBean classBean = new JiaYouEvenBean();

    private void initView() {
        title.setText("添加加油卡");
        mTextOne.setMovementMethod(ScrollingMovementMethod.getInstance());

        mTextOne.setText(Html.fromHtml(html));
        // The extra is optional; without it type stays "", so the goCoupon post in getDate is
        // skipped.
        if (getIntent().getStringExtra("type") != null) {
            Log.e("123", "jinjisisi");
            type = getIntent().getStringExtra("type");
        }

        // Replaces the scrolling method set above; LinkMovementMethod also scrolls and makes links
        // in the text clickable.
        mTextOne.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Posts the user id and token with the entered name and number. Company and type go as the
     * displayed label text, not as the codes. mLine hosts the loading and retry display.
     */
    private void getDate() {

        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                // The code is compared as a string; any other value only shows the server's
                // message and leaves the form open.
                if (bean.getCode().equals("200")) {
                    AhTost.toast(AddCardActivity.this, bean.getMsg());
                    if (type.equals("a")) {
                        classBean.setMessage("goCoupon");
                        EventBus.getDefault().post(classBean);
                    }
                    finish();
                } else {
                    AhTost.toast(AddCardActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // On a transport failure the retry view is shown; the screen stays open.
                manager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Personal/addOil", W_RequestParams.addJaiyou(UserInfoUtils.getId(AddCardActivity.this), UserInfoUtils.getUserToken(AddCardActivity.this), mNameRu.getText().toString(), mGongsiSelect.getText().toString(), mTypeSelect.getText().toString(), mNumRu.getText().toString()), false);

    }

    @OnClick({R.id.m_return, R.id.m_gongsi, R.id.m_type, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_gongsi://选择加油公司
                // The current company code is passed along so the selection screen can show it.
                mIntent = new Intent(this, SelectCompanyActivity.class);
                mIntent.putExtra("type", isCompany);
                startActivity(mIntent);
                break;
            case R.id.m_type:
                // Card types depend on the company, so a type cannot be picked while the code is
                // "0".
                if (isCompany.equals("0")) {
                    toast("请先选择加油卡公司");
                } else {
                    mIntent = new Intent(this, SelectCardTypeActivity.class);
                    // For company "1" or "2", both the current type code and the company code are
                    // passed on.
                    if (isCompany.equals("1")) {
                        mIntent.putExtra("type", isType);
                        mIntent.putExtra("companyType", isCompany);
                    } else if (isCompany.equals("2")) {
                        mIntent.putExtra("type", isType);
                        mIntent.putExtra("companyType", isCompany);
                    }
                    startActivity(mIntent);
                }
                break;
            case R.id.m_queding:
                // Checks run in order, and only the first failing one shows its toast: name,
                // company, type, number, then the company-specific number format.
                if (mNameRu.getText().toString().equals("")) {
                    toast("请填写姓名");
                } else if (isCompany.equals("0")) {
                    toast("请选择加油卡公司");
                } else if (isType.equals("0")) {
                    toast("请选择加油卡类型");
                } else if (mNumRu.getText().toString().equals("")) {
                    toast("请输入加油卡号");
                } else if (isCompany.equals("1")) {
                    // Company "1" needs exactly 19 characters starting with "1"; for example "1"
                    // followed by 18 digits passes, while an 18-character number or one starting
                    // with "9" gets the error toast.
                    if (mNumRu.getText().toString().length() == 19 && mNumRu.getText().toString().substring(0, 1).equals("1")) {
                        // Only the right-hand confirm button sends the request; cancel does
                        // nothing.
                        new DialogUtils(this, "卡号确认", "检查卡号是否正确", mNumRu.getText().toString(), "取消", "确认添加") {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                getDate();
                            }
                        };
                    } else {
                        toast("请输入正确的加油卡号");
                    }

                } else if (isCompany.equals("2")) {
                    // Company "2" needs exactly 16 characters starting with "9".
                    if (mNumRu.getText().toString().length() == 16 && mNumRu.getText().toString().substring(0, 1).equals("9")) {
                        new DialogUtils(this, "卡号确认", "检查卡号是否正确", mNumRu.getText().toString(), "取消", "确认添加") {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                getDate();
                            }
                        };
                    } else {

                        toast("请输入正确的加油卡号");
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread, since it updates views. An empty card type means a company was just
     * picked, so the type resets to the "please select" label with code "0". Otherwise it sets the
     * company, its number length limit and the mapped type code. For example, companyType "2" with
     * cardType "3" gives label 生肖卡, isType "7" and a 16-character limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ClassEvenBean bean) {
        if (bean.getCardType().equals("")) {
            if (bean.getCompanyType().equals("1")) {
                mGongsiSelect.setText("中国石化");
                isCompany = "1";
                mTypeSelect.setText("请选择");
                isType = "0";
            } else if (bean.getCompanyType().equals("2")) {
                mGongsiSelect.setText("中国石油");
                isCompany = "2";
                mTypeSelect.setText("请选择");
                isType = "0";
            }
        } else {
            if (bean.getCompanyType().equals("1")) {
                mGongsiSelect.setText("中国石化");
                // Replaces any earlier input filters; the limit matches the 19-character check in
                // onClick.
                mNumRu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});//19位
                isCompany = "1";
                if (bean.getCardType().equals("0")) {
                    isType = "1";
                    mTypeSelect.setText("实名卡");
                } else if (bean.getCardType().equals("1")) {
                    mTypeSelect.setText("副卡");
                    isType = "2";
                } else if (bean.getCardType().equals("2")) {
                    mTypeSelect.setText("其他公司副卡");
                    isType = "3";
                }
            } else if (bean.getCompanyType().equals("2")) {
                // Limit of 16 characters, matching the company "2" check in onClick.
                mNumRu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//16位
                mGongsiSelect.setText("中国石油");
                isCompany = "2";
                if (bean.getCardType().equals("0")) {
                    mTypeSelect.setText("昆仑卡");
                    isType = "4";
                } else if (bean.getCardType().equals("1")) {
                    mTypeSelect.setText("恩师卡");
                    isType = "5";
                } else if (bean.getCardType().equals("2")) {
                    mTypeSelect.setText("天使卡");
                    isType = "6";
                } else if (bean.getCardType().equals("3")) {
                    mTypeSelect.setText("生肖卡");
                    isType = "7";
                } else if (bean.getCardType().equals("4")) {
                    mTypeSelect.setText("平安卡");
                    isType = "8";
                }
            }
        }
    }
}
