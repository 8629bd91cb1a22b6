/*
 * Drives the home screen: onCreateView inflates the layout, binds views through ButterKnife,
 * registers with EventBus and requests home data. onResume repeats that request, may show a
 * one-time popup and a version check, and warns when notifications look disabled. The getDate
 * response switches between the logged-in amount and the logged-out text, sets the message icon
 * and the hongbao image, and stores isRescue, which onClick later reads to pick a rescue screen.
 * Posting the string "home" on EventBus triggers the same refresh. onDestroyView unregisters and
 * nulls the bound views, so late network callbacks must check for null views before using them.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.permissions.RxPermissions;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.activity.EtcYuyueActivity;
import com.velrerio.woqukaiche.home.activity.TaoCanActivity;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.login.activity.RegistActivity;
import com.velrerio.woqukaiche.my.activity.message.MessageActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;
import com.velrerio.woqukaiche.my.bean.VersionBean;
import com.velrerio.woqukaiche.rescue.RecueListActivity;
import com.velrerio.woqukaiche.rescue.RescueActivity;
import com.velrerio.woqukaiche.utils.ShareSDKUtils;
import com.velrerio.woqukaiche.utils.UpLoadAbout;
import com.velrerio.woqukaiche.utils.scancode.MipcaActivityCapture;
import com.velrerio.woqukaiche.xrk.activity.HongBaoWebViewActivity;
import com.velrerio.woqukaiche.xrk.bean.HomeBean;
import com.velrerio.woqukaiche.xrk.view.HeaderWaveView;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.tool.PermissionsUtils;
import com.zhy.toolsutils.view.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragmentActivity {

    @InjectView(R.id.m_message_icon)
    ImageView mMessageIcon;
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.waveView1)
    HeaderWaveView waveView1;
    @InjectView(R.id.m_jiayouA)
    LinearLayout mJiayouA;
    @InjectView(R.id.m_chaxun)
    LinearLayout mChaxun;
    @InjectView(R.id.m_lutong)
    LinearLayout mLutong;
    @InjectView(R.id.m_etc)
    LinearLayout mEtc;
    @InjectView(R.id.m_message_text)
    TextView mMessageText;
    @InjectView(R.id.m_nickname)
    TextView mNickname;
    @InjectView(R.id.m_sao)
    LinearLayout mSao;
    @InjectView(R.id.m_line)
    RelativeLayout mLine;
    @InjectView(R.id.m_nums)
    TextView mNums;
    @InjectView(R.id.m_yuan)
    TextView mYuan;
    @InjectView(R.id.no_login)
    TextView noLogin;
    @InjectView(R.id.m_ataocan)
    ImageView mAtaocan;
    @InjectView(R.id.m_lixt)
    LinearLayout mLixt;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;
    @InjectView(R.id.m_hongbao)
    ImageView mHongbao;
    private ImageView closeImage;
    private ImageView regesitImage;
    private Intent mIntent;
    /**
     * Both hold version strings with the dots stripped, parsed as integers, and are filled only by
     * getDateInfor.
     */
    int versionNum = 0;
    int locatNum = 0;
    /**
     * Stays empty until the first successful getDate; onClick compares it with "0", so a tap on
     * rescue before the data arrives opens RecueListActivity.
     */
    String isRescue = "";

    public static final int  REQUEST_CODE = 111;
    private PermissionsUtils mPermissionsUtils;
    private String[] perms = {Manifest.permission.CAMERA};
    private final int PERMS_REQUEST_CODE = 200;
    private static ShareSDKUtils mInstance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Runs HomeFragment$$ViewInjector.inject, which fills every @InjectView field and wires
        // the click listeners; everything below relies on those fields being set.
        ButterKnife.inject(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreateView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first home-data request; onResume sends another, so the first appearance of the
        // screen issues two.
        getDate();
        waveView1.start();
        return view;
    }

    /**
     * 点击去设置中
     */
    private void goToSet() {
        // On API 21 and above this opens the app's notification settings, passing package and uid
        // as extras. On API 19 it opens the app details page instead. Other levels get no screen
        // at all. It is called only from the right button of the notification dialog in onResume.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getActivity().getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(localIntent);
        } else if (Build.VERSION.SDK_INT == 19) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory("android.intent.category.DEFAULT");
            localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(localIntent);
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only the exact event string "home" reloads the data; any other String posted on EventBus
        // is ignored here.
        if (event.equals("home")) {
            getDate();
        }
    }

    // 判断是否打开了通知权限
    private boolean isNotificationEnabled(Context context) {

        // AppOpsManager is asked by reflection whether the post-notification op is allowed for
        // this app's uid and package. The result is true only when checkOpNoThrow returns
        // MODE_ALLOWED.
        AppOpsManager mAppOps = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored and
            // the field's int value comes back.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any reflection failure above ends here and reports notifications as off, which makes
        // onResume show its warning dialog.
        return false;
    }


    /**
     * Posts the user id and token to the index endpoint, using mLine as the container for the
     * loading and retry views. The parsed HomeBean comes back in update, and only a code of 200 or
     * 500 changes anything on screen.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(getActivity(), HomeBean.class, mLine, false, new IUpdateUI<HomeBean>() {
            @Override
            public void update(HomeBean result, LoadingAndRetryManager manager) {
                // Guards against responses that arrive after the fragment is detached or after
                // onDestroyView has nulled the bound views through ButterKnife.reset.
                if (getActivity() == null || mNums == null) return;
                String codes = result.getCode() + "";
                // The code is turned into a string, so 200 becomes "200" before the comparison;
                // any code other than 200 or 500 leaves the views as they were.
                if (codes.equals("200")) {
                    if (result.getData() != null) {
                        // A discountMoney of "请登录" marks a logged-out user: the amount and unit
                        // views hide and noLogin shows. Any other value is shown as the amount.
                        if (result.getData().getDiscountMoney().equals("请登录")) {
                            //没有登录
                            mNums.setVisibility(View.GONE);
                            mYuan.setVisibility(View.GONE);
                            noLogin.setVisibility(View.VISIBLE);
                        } else {
                            mNums.setVisibility(View.VISIBLE);
                            mYuan.setVisibility(View.VISIBLE);
                            noLogin.setVisibility(View.GONE);
                            mNums.setText(result.getData().getDiscountMoney());
                            // The mAtaocan image depends on first_order: "1" selects jiayoua_no,
                            // any other value selects home_jia.
                            if (result.getData().getFirst_order().equals("1")) {
                                mAtaocan.setImageResource(R.mipmap.jiayoua_no);
                            } else {
                                mAtaocan.setImageResource(R.mipmap.home_jia);
                            }
                        }
                        // The message icon uses home_message when message is "0" and home_messa
                        // otherwise.
                        if (result.getData().getMessage().equals("0")) {
                            mMessageIcon.setImageResource(R.mipmap.home_message);
                        } else {
                            mMessageIcon.setImageResource(R.mipmap.home_messa);
                        }

                        // mHongbao is shown only when active_show and active_user are both "1".
                        // For example, active_show "1" with active_user "0" hides it.
                        if (result.getData().getActive_show().equals("1")) {

                            if (result.getData().getActive_user().equals("1")) {
                                mHongbao.setVisibility(View.VISIBLE);
                            } else {
                                mHongbao.setVisibility(View.GONE);
                            }
                        } else {
                            mHongbao.setVisibility(View.GONE);
                        }

                        // The rescue flag is kept both in this field, for onClick, and in
                        // UserInfoUtils, so other screens can read it.
                        isRescue = result.getData().getIsRescue();
                        UserInfoUtils.setIsrecuse(getActivity(),isRescue);
                    }
                } else if (codes.equals("500")) {
                    //没有登录
                    noLogin.setVisibility(View.VISIBLE);
                    mNums.setVisibility(View.GONE);
                    mYuan.setVisibility(View.GONE);
                }
            }

            // A failed request changes nothing, so the views keep whatever the last successful
            // response set.
            @Override
            public void sendFail(ExceptionType error, LoadingAndRetryManager manager) {

            }
        }).post("http://api.example/Api/Index/index", W_RequestParams.myPerson(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so the next onCreateView
        // registers again cleanly.
        EventBus.getDefault().unregister(this);

        // Nulls every bound field; callbacks that run later must check for null before using the
        // views.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_chaxun, R.id.m_etc, R.id.m_hongbao, R.id.m_jiayouA, R.id.m_lutong, R.id.m_message_icon, R.id.m_message_text,
            R.id.m_recuse, R.id.m_sao, R.id.imageView})
    public void onClick(View view) {
        // Most entries open their screen only when Login.goLogin returns true. m_jiayouA opens
        // PackageAActivity without that check, and m_lutong only shows a toast. R.id.imageView is
        // wired to this method but has no case here, so its taps have no effect.
        switch (view.getId()) {
            case R.id.m_chaxun://查询预约
                if (Login.goLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), EtcYuyueActivity.class));
                }
                break;
            case R.id.m_etc:
                if (Login.goLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), TaoCanActivity.class));
                }
                break;
            case R.id.m_hongbao:
                if (Login.goLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), HongBaoWebViewActivity.class));
                }
                break;
            case R.id.m_jiayouA://加油A卡
                startActivity(new Intent(getActivity(), PackageAActivity.class));
                break;
            case R.id.m_lutong://绿通车
                BaseActivity.toast("功能暂未开通");
                break;
            case R.id.m_message_icon://消息
                if (Login.goLogin(getActivity())) {
                    mIntent = new Intent(getActivity(), MessageActivity.class);
                    mIntent.putExtra("type", "0");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_message_text://消息
                if (Login.goLogin(getActivity())) {
                    mIntent = new Intent(getActivity(), MessageActivity.class);
                    mIntent.putExtra("type", "0");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_recuse://救援
                // With isRescue "0" the user goes to RescueActivity. Any other value, including
                // the empty string it holds before getDate answers, leads to RecueListActivity.
                if (Login.goLogin(getActivity())) {
                    if (isRescue.equals("0")) {
                        mIntent = new Intent(getActivity(), RescueActivity.class);
                        startActivity(mIntent);
                    } else {
                        //救援记录
                        startActivity(new Intent(getActivity(), RecueListActivity.class));
                    }
                }
                break;
            case R.id.m_sao://扫码
                // The scan screen opens only after getQuxian has the permissions it asks for.
                getQuxian();
                break;
        }
    }


    // 拨打电话
    private void callPhone() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "123456");
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 权限问题
     */
    private void getQuxian() {
        // Storage read and camera are requested together. RxPermissions emits one combined result,
        // which is true only when both are granted.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        RxPermissions permissions1 = new RxPermissions(getActivity());
        permissions1.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MipcaActivityCapture.class);
                    // FLAG_ACTIVITY_CLEAR_TOP makes a scan capture activity already on the back
                    // stack come to the front, with the activities above it cleared, instead of
                    // stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    BaseActivity.toast("所需权限被拒绝，无法使用");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the home data each time the screen returns, for example after logging in on
        // another screen.
        getDate();
        // Posted on mLixt so the work runs after the view hierarchy is attached; the popup that
        // olhPopWindow shows is anchored on mLixt.
        mLixt.post(new Runnable() {
            @Override
            public void run() {
                // The welcome popup appears only for a logged-in user with isfirst "1". Setting
                // the flag to "2" straight away stops it from appearing on later resumes.
                if (!UserInfoUtils.getId(getActivity()).equals("")) {
                    //第一次打开启动
                    if (UserInfoUtils.getIsfirst(getActivity()).equals("1")) {
                        //生成一个窗口，只弹出一次
                        olhPopWindow();
                        //改变第一次打开标志
                        UserInfoUtils.setIsfirst(getActivity(), "2");
                    }
                }
                String isfirst = UserInfoUtils.getIsfirstgengxin(getActivity());
                // The version check runs on every resume while this flag is "1"; nothing in this
                // class changes the flag.
                if (isfirst.equals("1")) {
                    getDateInfor();
                }
            }
        });

        //如果没有打开通知栏权限,弹窗提示
        if (!isNotificationEnabled(getActivity())) {
            // The right button ("去打开") sends the user to settings through goToSet; the left button
            // does nothing. Because this runs in onResume, the warning comes back each time the
            // screen resumes with notifications still off.
            new DialogUtils(getActivity(), "重要通知", "请务必打开通知栏开关", "请将全部屏蔽关掉", "取消", "去打开") {

                @Override
                public void doClickRight() {
                    goToSet();
                }

                @Override
                public void doClickLeft() {

                }
            };
        }
    }

    private CustomPopWindow countPopWindow;

    /**
     * Builds a full-screen dimmed popup from pop_huodong_one, centered on mLixt. Close only
     * dismisses it, while the register image dismisses it and then opens RegistActivity.
     */
    private void obtPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_huodong_one, null);
        //处理popWindow 显示内容
        countPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mLixt, Gravity.CENTER, 0, 0);
        // The views come from contentView and not from the fragment layout, so these ids are
        // looked up inside the popup.
        ImageView close = (ImageView) contentView.findViewById(R.id.m_huodong_close);
        ImageView regist = (ImageView) contentView.findViewById(R.id.m_rigeist);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countPopWindow.dissmiss();
            }
        });
        regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去注册界面
                countPopWindow.dissmiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), RegistActivity.class);
                startActivity(intent);
            }
        });
    }

    private CustomPopWindow couPopWindow;

    /**
     * Builds a full-screen popup from pop_home_huodong with the background dimmed to 0.7 alpha,
     * shown once from onResume. Both of its images dismiss it.
     */
    private void olhPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_home_huodong, null);
        //处理popWindow 显示内容
        couPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mLixt, Gravity.CENTER, 0, 0);
        ImageView close = (ImageView) contentView.findViewById(R.id.m_huodong_close);
        ImageView regist = (ImageView) contentView.findViewById(R.id.m_rigeist);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couPopWindow.dissmiss();
            }
        });
        regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register image here only dismisses the popup and shows a toast, without
                // opening another screen.
                couPopWindow.dissmiss();
                BaseActivity.toast("领取成功，请到我的-我的卡券中查看");
            }
        });
    }

    //获取最新版本号
    private void getDateInfor() {
        // Fetches the latest version string and compares it with the local one after both have had
        // their dots removed and been parsed as integers. It shows the update dialog only when the
        // remote number is larger.
        AsyHttpClicenUtils.getNewInstance(mGone).asyHttpClicenUtils(getActivity(), VersionBean.class, mGone, false, new IUpdateUI<VersionBean>() {
            @Override
            public void update(VersionBean result, LoadingAndRetryManager manager) {
                // For example, "1.2.3" becomes 123. A string with anything other than digits and
                // dots would make parseInt throw.
                versionNum = Integer.parseInt(result.getNew_version().replace(".", ""));
                String locatV = WHelperUtil.getPackageName(getActivity());
                locatNum = 0;
                // An empty local string counts as 10000, so the remote number must exceed 10000 to
                // trigger an update.
                if (TextUtils.isEmpty(locatV)) {
                    locatNum = 10000;
                } else {
                    locatNum = Integer.parseInt(locatV.replace(".", ""));
                }
                // For example, a remote "1.2.3" (123) against a local "1.2.0" (120) shows the
                // update dialog, and equal numbers show nothing.
                if (versionNum > locatNum) {
                    //弹出升级界面
                    UpLoadAbout.updateDiy3(getActivity(), "http://api.example/Api/Active/returnAPK");
                }
            }

            @Override
            public void sendFail(ExceptionType error, LoadingAndRetryManager manager) {

            }
        }).post("http://api.example/Api/Index/returnAKP", W_RequestParams.mygenBack(), false, false);
    }

}
