/*
 * Hosts three bottom tabs (home, car, my) that a FragmentAdapter swaps inside the main frame, with
 * the index picked from the launch intent, a tab click or a later intent. Two seconds after
 * creation it either shows a consent popup, if no consent is stored, or forwards a "type" extra to
 * MessageActivity. It also handles the double-back exit and shows pushed messages, received as
 * local broadcasts, as toasts. mFragmentAdapter is static and is rebuilt in each onCreate; onClick
 * and onNewIntent use it without a null check, so they depend on onCreate having run first.
 * mIntent is reused by every launch in the class.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.analytics.MobclickAgent;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.activity.message.MessageActivity;
import com.velrerio.woqukaiche.utils.ExampleUtil;
import com.velrerio.woqukaiche.utils.LocalBroadcastManager;
import com.velrerio.woqukaiche.xrk.fragment.CarFragment;
import com.velrerio.woqukaiche.xrk.fragment.HomeFragment;
import com.velrerio.woqukaiche.xrk.fragment.MyFragment;
import com.zhy.toolsutils.adapter.FragmentAdapter;
import com.zhy.toolsutils.adapter.FragmentBean;
import com.zhy.toolsutils.adapter.FragmentTabAdapter;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.tool.PermissionsUtils;
import com.zhy.toolsutils.view.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 主页面带底部标签布局
 */
@AhView(R.layout.activity_main)
public class MainActivity extends BaseActivity  {

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as more than 2000 ms after it.
     */
    private long mExitTime;


    /**
     * These fields are package-private so that the generated MainActivity$$ViewInjector in the
     * same package can assign them.
     */
    @InjectView(R.id.main_fragment_contain)
    FrameLayout mainFragmentContain;
    @InjectView(R.id.m_home_image)
    ImageView mHomeImage;
    @InjectView(R.id.m_hoem_click)
    RelativeLayout mHoemClick;
    @InjectView(R.id.m_car_image)
    ImageView mCarImage;
    @InjectView(R.id.m_flassify_click)
    RelativeLayout mFlassifyClick;
    @InjectView(R.id.m_my_image)
    ImageView mMyImage;
    @InjectView(R.id.m_locl_city_click)
    RelativeLayout mLoclCityClick;
    @InjectView(R.id.mine_tkd_num)
    TextView mineTkdNum;

    @InjectView(R.id.m_line)
    LinearLayout mLine;

    private FragmentTabAdapter mFraAdapter;
    private List<Fragment> mListFra; //保存fragment
    /**
     * The order in which beads are added gives the tab indices that setFragment uses: home 0, car
     * 1, my 2.
     */
    private List<FragmentBean> mFragmentList = new ArrayList<>();

    /**
     * Static, so each onCreate replaces it for every instance of this activity, not just the one
     * being created.
     */
    private static FragmentAdapter mFragmentAdapter;
    /**
     * True between onResume and onPause; it is public so other code can test whether this screen
     * is showing.
     */
    public static boolean isForeground = false;

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver only reacts to broadcasts that carry exactly this action string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private Intent mIntent;


    private PermissionsUtils mPermissions;

    /**
     * Created with the activity, so it posts to the main thread. onDestroy clears it so the
     * delayed consent check cannot run after destruction.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 申请位置权限
        mPermissions = new PermissionsUtils(this);
        mPermissions.getPermissionLocation();
        // Registered here and unregistered in onDestroy, so the receiver only lives as long as
        // this activity.
        registerMessageReceiver();


        // 全面屏 沉浸式状态栏
        setStatusBarTintResource(Color.TRANSPARENT);//通知栏所需颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().getDecorView()     .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so on M and later
                // LAYOUT_STABLE from the earlier call is dropped and the light status bar flag is
                // added.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }  // 全面屏 沉浸式状态栏
        // If the field lookup or the write fails, the exception is printed and startup
        // carries on.
        try {
            View decorView = getWindow().getDecorView();

            // getDeclaredField only searches the decor view's own runtime class, not its
            // superclasses; if that class does not declare the field, the catch below handles it.
            Field field = decorView.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(decorView, Color.TRANSPARENT);  //改为透明
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The tab image fields must already be bound here, because each bean is built with one of
        // them.
        mFragmentList.add(new FragmentBean(new HomeFragment(), mHomeImage, R.mipmap.home_m, R.mipmap.home_t));
        mFragmentList.add(new FragmentBean(new CarFragment(), mCarImage, R.mipmap.car_m, R.mipmap.car_t));
        mFragmentList.add(new FragmentBean(new MyFragment(), mMyImage, R.mipmap.my_m, R.mipmap.my_t));

        mFragmentAdapter= new FragmentAdapter(mFragmentList, R.id.main_fragment_contain, getSupportFragmentManager());

            // A missing "index" extra opens the home tab (0). This path sets the tab directly and
            // skips the login check that onClick applies to tab 2.
            int index = getIntent().getIntExtra("index", 0);
            mFragmentAdapter.setFragment(index);

            // The 2000 ms delay is cancelled in onDestroy, so closing the screen quickly skips
            // iskai.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    iskai();
                }
            }, 2000);
    }

    private void iskai() {
        // An empty stored flag means no consent yet, because only the agree button writes "1".
        // When the popup is shown, a "type" extra on this launch is not forwarded.
        if (UserInfoUtils.getIsyinsi(this).equals("")){
            obtPopWindow();
        }else {
            if(getIntent().getStringExtra("type")!=null){
                mIntent = new Intent(this, MessageActivity.class);
                mIntent.putExtra("type",getIntent().getStringExtra("type"));
                startActivity(mIntent);
            }
        }
    }

    /**
     * The button listeners below dismiss whichever popup was created last.
     */
    private CustomPopWindow codePopWindow;
    /**
     * Consent popup. It is not focusable and ignores outside touches, so it only closes through
     * its two buttons; only 同意 stores consent.
     */
    private void obtPopWindow() {
        // Inflated without a parent; the popup builder below takes this view as its whole content.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_yinsi_pop, null);
        //创建并显示popWindow
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(mLine, Gravity.CENTER, 0, 0);
        TextView mData;
        TextView mOkTk;
        TextView mCloseTk;
        mData = (TextView) contentView.findViewById(R.id.m_xieyi);
        mOkTk = (TextView) contentView.findViewById(R.id.m_go_duihuan);
        mCloseTk = (TextView) contentView.findViewById(R.id.m_go_cancle);

        // The notice is built from five pieces. Only pieces 2 and 4 get clickable spans, each from
        // 0 to the piece's full length, for example 0 to 8 for 《用户注册协议》.
        String text1 = "请你审慎阅读并充分理解《用户注册协议》与隐私政策内容。为了能够更好地为你提供服务，我们需要收集你的设备信息、网络日志等个人信息。你可阅读";
        SpannableString spannableString1 = new SpannableString(text1);
        String text2 = "《用户注册协议》";
        SpannableString spannableString2 = new SpannableString(text2);
        String text3 = " 和 ";
        SpannableString spannableString3 = new SpannableString(text3);
        String text4 = "《隐私政策》";
        SpannableString spannableString4 = new SpannableString(text4);
        String text5 = "了解详细信息。如你同意，请点击\"同意\" 开始接受我们的服务";
        SpannableString spannableString5 = new SpannableString(text5);

        // Opens XicheShuomingActivity with id "1"; the span for the other link below passes "9"
        // instead.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mIntent = new Intent(MainActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id","1");
                startActivity(mIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);       //设置文字颜色
                ds.setUnderlineText(false);    //不显示下划线
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mIntent = new Intent(MainActivity.this, XicheShuomingActivity.class);
                mIntent.putExtra("id","9");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The pieces are appended in order, and appending keeps each piece's span.
        mData.append(spannableString1);
        mData.append(spannableString2);
        mData.append(spannableString3);
        mData.append(spannableString4);
        mData.append(spannableString5);

        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
        // and neither link would react.
        mData.setMovementMethod(LinkMovementMethod.getInstance());

        //处理各种事件，也可进行其他view操作
        mOkTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing "1" makes iskai's empty check fail on later starts, so the popup is not
                // shown again.
                UserInfoUtils.setIsyinsi(MainActivity.this,"1");
                codePopWindow.dissmiss();
            }
        });
        mCloseTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                // Declining stores nothing and closes the activity, so the popup appears again on
                // the next start.
                finish();
            }
        });

    }


    @OnClick({R.id.m_hoem_click, R.id.m_flassify_click, R.id.m_locl_city_click})
    public void onClick(View view) {
        // Each case posts a string event before it switches the tab; the my tab is only switched
        // when a user id is stored.
        switch (view.getId()) {
            case R.id.m_hoem_click:
                EventBus.getDefault().post("home");
                mFragmentAdapter.setFragment(0);

                break;
            case R.id.m_flassify_click:
                EventBus.getDefault().post("cart");
                mFragmentAdapter.setFragment(1);
                break;
            case R.id.m_locl_city_click:
                // An empty stored id is treated as not logged in. The dialog's right button starts
                // LoginActivity, its left button does nothing, and the current tab stays
                // unchanged.
                if(UserInfoUtils.getId(this).equals("")){
                    DialogUtils mDialogShop = new DialogUtils(MainActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                            return;
                        }
                    };
                }else {
                    EventBus.getDefault().post("my");
                    mFragmentAdapter.setFragment(2);
                }
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without "index" returns to the home tab (0), even if another tab was
        // showing.
        int index = intent.getIntExtra("index", 0);
        mFragmentAdapter.setFragment(index);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Example: with mExitTime at 0, a press at t=10000 gives 10000 > 2000, so the hint shows
        // and the time is recorded. A press at t=11500 gives 1500 and exits the process. Every
        // press that shows the hint also stores "1" through setIsfirstgengxin. Returning true
        // consumes the key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast("再按一次退出");
                mExitTime = System.currentTimeMillis();
                UserInfoUtils.setIsfirstgengxin(this, "1");
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onResume() {
        isForeground = true;
        MobclickAgent.onResume(this);
        super.onResume();

    }


    @Override
    protected void onPause() {
        isForeground = false;
        MobclickAgent.onPause(this);
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        // The null argument removes every pending callback and message, including the delayed
        // iskai.
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }


    /**
     * Because super is not called, Activity saves no view or fragment state, so onCreate always
     * builds the tabs from scratch.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {}

    //for receive customer msg from jpush server  用于从jpush服务器接收自定义消息
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * A non-static inner class, so it can call the activity's toast.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // For message "hi" and empty extras, the toast reads "message : hi\n". Extras get
                // a second line only when ExampleUtil.isEmpty says they are not empty. Any
                // exception is swallowed, and no toast appears.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    toast(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

}
