/*
 * Shows the signed-in user's profile summary and a set of account entries, each of which opens
 * another screen. onCreateView inflates the layout, binds the views and requests profile data;
 * onResume and an EventBus String event equal to "my" request it again. getDate posts the stored
 * user id and token. On code 200 it fills the avatar, nickname and salesman line; on code 500 it
 * shows logged-out placeholders. Clicks go through one switch on view id, and every case but
 * m_nickname is gated by Login.goLogin.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity;
import com.velrerio.woqukaiche.my.activity.card.MyJiaYouActivity;
import com.velrerio.woqukaiche.my.activity.card.MyVoucherActivity;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.order.MyOrderActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.HuoDongActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.ModifyInformationActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeCenterActivity;
import com.velrerio.woqukaiche.my.activity.setting.SettingActivity;
import com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity;
import com.velrerio.woqukaiche.my.bean.PersonIndexBean;
import com.velrerio.woqukaiche.quguang.activity.XicheOrderActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheShopActivity;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.xrk.view.CircleImageView;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragmentActivity {


    /**
     * These fields are filled by MyFragment$$ViewInjector through ButterKnife.inject and nulled
     * again by ButterKnife.reset. They stay package-private so that class can assign them, and
     * they are null before onCreateView and after onDestroyView.
     */
    @InjectView(R.id.m_setting)
    ImageView mSetting;
    @InjectView(R.id.m_nickname)
    TextView mNickname;
    @InjectView(R.id.m_number)
    TextView mNumber;
    @InjectView(R.id.m_order)
    LinearLayout mOrder;
    @InjectView(R.id.m_shouyi)
    LinearLayout mShouyi;
    @InjectView(R.id.m_yue)
    LinearLayout mYue;
    @InjectView(R.id.m_quan)
    LinearLayout mQuan;
    @InjectView(R.id.m_bank)
    LinearLayout mBank;
    @InjectView(R.id.m_jiayou)
    LinearLayout mJiayou;
    @InjectView(R.id.m_safe)
    LinearLayout mSafe;
    @InjectView(R.id.m_car)
    LinearLayout mCar;
    @InjectView(R.id.refreshLayout)
    ScrollView refreshLayout;
    @InjectView(R.id.m_infor)
    LinearLayout mInfor;
    @InjectView(R.id.m_setting_text)
    TextView mSettingText;
    @InjectView(R.id.m_car_jilu)
    LinearLayout mCarJilu;
    @InjectView(R.id.m_line)
    RelativeLayout mLine;
    @InjectView(R.id.m_icon)
    CircleImageView mIcon;
    @InjectView(R.id.m_activity)
    LinearLayout mActivity;
    @InjectView(R.id.m_isresuce)
    ImageView mIsresuce;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration happens only when absent, because the view can be created more than
            // once and EventBus throws when the same subscriber registers twice. onDestroyView
            // unregisters, so the next onCreateView registers again.
            EventBus.getDefault().register(this);
        }
        View view=inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must precede getDate, which passes mLine to the HTTP helper and whose callback
        // writes into the bound views.
        ButterKnife.inject(this, view);
        getDate();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister pairs with the register in onCreateView, so events stop arriving while
        // no view exists.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String events) {
        // Any String posted on the default EventBus arrives here on the main thread. Only the
        // exact text "my" triggers a reload; every other string is ignored.
        if(events.equals("my")){
            getDate();
        }
    }

    /**
     * Holds the Intent built by the latest click. Each branch overwrites it before starting the
     * activity, so it carries nothing from one click to the next.
     */
    private Intent mIntent;

    @OnClick({R.id.m_activity,R.id.m_infor, R.id.m_nickname,R.id.m_car_jilu, R.id.m_setting_text, R.id.m_setting, R.id.m_order, R.id.m_shouyi, R.id.m_yue, R.id.m_quan, R.id.m_bank, R.id.m_jiayou, R.id.m_safe, R.id.m_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_activity://活动
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), HuoDongActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_infor://账户信息
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), ModifyInformationActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_nickname://未登录时去登录
                // Unlike the other cases, this one skips Login.goLogin and opens LoginActivity
                // only when the stored user id is empty. When an id is stored, the tap does
                // nothing.
                if(UserInfoUtils.getId(getActivity()).equals("")){
                    mIntent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_setting_text://设置
            // m_setting_text falls through to m_setting, so the image and the text view open the
            // same settings screen.
            case R.id.m_setting://设置
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), SettingActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_order://订单
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), MyOrderActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_shouyi://收益
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), ShouYiActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_yue://余额
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), AccountYueActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_quan://优惠券
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), MyVoucherActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_bank://银行卡
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), MyBankCardActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_jiayou://加油卡
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), MyJiaYouActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_safe://安全中心
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), SafeCenterActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_car://洗车店
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), XicheShopActivity.class);
                    startActivity(mIntent);
                }

                break;
            case R.id.m_car_jilu://洗车记录
                if (Login.goLogin(getActivity())){
                    mIntent=new Intent(getActivity(), XicheOrderActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }

    /**
     * Every call starts a new request with the stored id and token, so a first display sends one
     * request from onCreateView and another from onResume.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), PersonIndexBean.class, mLine, false, new IUpdateUI<PersonIndexBean>() {
            @Override
            public void update(PersonIndexBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // The response may arrive after the fragment has detached or after reset nulled
                // the fields. In either case it is dropped rather than written to a null view.
                if (getActivity() == null || mNickname == null) return;
                // Appending "" turns the code into text whatever its type, so 200 matches "200".
                // Codes other than 200 and 500 leave the views unchanged, and so does a 200 with
                // no data.
                if ((bean.getCode() + "").equals("200")) {
                    if(bean.getData()!=null){
                        ImageLoad.loadImgDefault(getActivity(),mIcon,bean.getData().getUser_photo());
                        mNickname.setText(bean.getData().getUser_nickname());
                        mNumber.setText("业务员："+bean.getData().getSalesman_name());
                        // Visibility comes from locally stored flags, not from the response. An
                        // Isshop value of "1" hides m_car, and any other value shows it.
                        if(UserInfoUtils.getIsshop(getActivity()).equals("1")){
                            mCar.setVisibility(View.GONE);
                        }else {
                            mCar.setVisibility(View.VISIBLE);
                        }
                        if(UserInfoUtils.getIsrecuse(getActivity()).equals("1")){
                            mIsresuce.setVisibility(View.VISIBLE);
                        }else {
                            mIsresuce.setVisibility(View.GONE);
                        }

                    }

                } else if ((bean.getCode() + "").equals("500")) {
                    // Code 500 is handled as logged out: both text views get placeholder text, and
                    // the avatar falls back to the bundled default image.
                    mNickname.setText("未登录");
                    mNumber.setText("未绑定");
                    mIcon.setImageResource(R.mipmap.default_touxiang);//默认头像
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("http://api.example/Api/Personal/index", W_RequestParams.myPerson(UserInfoUtils.getId(getActivity()),UserInfoUtils.getUserToken(getActivity())),false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any screen opened in onClick shows fresh
        // profile data.
        getDate();
    }
}
