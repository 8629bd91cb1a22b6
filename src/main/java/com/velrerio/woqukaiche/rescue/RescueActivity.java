/*
 * Shows the user's road rescue request and moves the screen between three states: idle, matching
 * with a running timer, and matched with distance and phone. commint asks the server for the
 * current state on every onResume and after a rescuer's cancel event, then sets the views to
 * match. EventBus messages push the matched and finished states, and cancle asks the server to
 * drop the request and then returns to idle. A Handler ticks TimerRunnable once a second while
 * matching, and the paths that restart or leave matching remove pending ticks first. recuse_id and
 * phone come from the server or from events, and cancle and callPhone use them.
 */
package com.velrerio.woqukaiche.rescue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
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

import com.luck.picture.lib.permissions.RxPermissions;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.bean.RecuseIndexBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.bean.MessageEvent;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogRescueUtils;
import com.zhy.toolsutils.view.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_rescue)
public class RescueActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_jilu)
    LinearLayout mJilu;
    @InjectView(R.id.m_button)
    LinearLayout mButton;
    @InjectView(R.id.m_shuming)
    LinearLayout mShuming;
    @InjectView(R.id.m_go_jiuyuan)
    LinearLayout mGoJiuyuan;
    @InjectView(R.id.m_pipei)
    TextView mPipei;
    @InjectView(R.id.m_sos)
    TextView mSos;
    @InjectView(R.id.m_cancle)
    TextView mCancle;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_juli_num)
    TextView mJuliNum;
    @InjectView(R.id.m_juli)
    LinearLayout mJuli;
    @InjectView(R.id.m_quxiao)
    TextView mQuxiao;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_jiuyuan)
    TextView mJiuyuan;
    @InjectView(R.id.m_phone)
    LinearLayout mPhone;


    /**
     * True while a request is matching or matched. It blocks m_button from opening a new request
     * screen, and showIdle clears it.
     */
    private boolean isPipei = false;
    private boolean isPipeiTrue = false;
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, and
     * ticks can touch the views directly.
     */
    private Handler mHandler = new Handler();
    private String timeStr = "";
    /**
     * Elapsed matching time in milliseconds. It is seeded from the server's r_time, given in
     * seconds, and raised by 1000 on each tick.
     */
    private long timer = 0;
    private String recuse_id = "";
    private String phone = "";
    private String isExist = "1";

    private String[] perms = {
            Manifest.permission.CALL_PHONE};
    private final int PERMS_REQUEST_CODE = 0x00000C8;

    /**
     * Registers for EventBus messages and shows the m_go_jiuyuan entry only when the stored
     * getIsrecuse flag is "0". The views are used right after super.onCreate, so they must already
     * be bound when it returns. The request state itself is loaded later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        title.setText("道路救援");
        if (UserInfoUtils.getIsrecuse(RescueActivity.this).equals("0")) {
            mGoJiuyuan.setVisibility(View.VISIBLE);
        } else {
            mGoJiuyuan.setVisibility(View.GONE);
        }

    }

    /**
     * Schedules one tick a second ahead. TimerRunnable calls this again each time it is still
     * under the limit, which forms the repeating chain.
     */
    private void countTimer() {
        mHandler.postDelayed(TimerRunnable, 1000);// 每过一秒执行一次Runnable.
    }




    /**
     * Advances and shows the elapsed time until it passes three minutes (180000 ms). For example,
     * starting from 179000, two ticks show 3分00秒 and 3分01秒. The next tick sees 181000, stops
     * rescheduling and switches to the waiting text, with m_quxiao shown in place of m_cancle.
     */
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (timer <= 60 * 3 * 1000) {
                timer += 1000;
                timeStr = getIntervalUpdateTime(timer);
                mTime.setText(timeStr);
                countTimer();
            } else {
                mHandler.removeCallbacks(TimerRunnable);
                mTime.setText(">3分钟");

                mJiuyuan.setTextColor(0xFFF9CA73);
                mJiuyuan.setText("已为您匹配紧急救援人，请耐心等待");
                mQuxiao.setVisibility(View.VISIBLE);
                mCancle.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Unregistering and removing pending ticks stops events and the timer from touching the views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(TimerRunnable);
    }

    /**
     * 计算间隔时间
     */

    public static String getIntervalUpdateTime(long interval) {
        // For example, 125000 ms becomes 125 s with no days or hours, then 2 minutes with 5 s
        // left, giving 2分05秒. 9000 ms gives 09秒 with no minute part. Days and hours are removed
        // from the count and are not printed.
        StringBuilder sb = new StringBuilder();
        // 传入的是毫秒，先换算成秒
        interval = interval / 1000;
        // 求出有多少天
        int days = (int) (interval / (3600 * 24));
        if (days >= 1) {
            interval = interval - days * (3600 * 24);
        }

        // hours表示有多少小时
        int hours = (int) (interval / 3600);
        if (hours >= 1) {
            interval = interval - hours * 3600;
        }

        int minutes = 0;

        // min表示有多少分钟
        if (interval >= 60) {
            minutes = (int) (interval / 60);
            interval = interval - minutes * 60;
        }

        // s表示剩下的不足一分钟的秒数
        int s = 0;
        if (interval >= 0) {
            s = (int) interval;
        }
        sb.setLength(0);

        if (minutes >= 1) {
            sb.append(minutes);
            sb.append("分");
        }
        if (s >= 0) {
            if (s >= 10) {
                sb.append(s);
            } else {
                sb.append("0" + s);
            }
            sb.append("秒");
        }

        return sb.toString();
    }


    @OnClick({R.id.m_return, R.id.m_jilu, R.id.m_button, R.id.m_go_jiuyuan,
            R.id.m_cancle, R.id.m_phone, R.id.m_quxiao, R.id.m_jiuyuan})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, covering the eight ids bound to this method.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_jilu:
                // Stops pending ticks before leaving. On return, onResume clears again and reloads
                // the state, which restarts the timer if the request is still matching.
                mHandler.removeCallbacks(TimerRunnable);
                Intent recuseEV = new Intent(RescueActivity.this, RecueJiluActivity.class);
                startActivity(recuseEV);
                break;
            case R.id.m_quxiao:
            case R.id.m_cancle:
                // Both cancel buttons open the same confirmation. Only the left button (是) sends
                // cancle; the right one does nothing here.
                new DialogUtils(RescueActivity.this, "取消救援", "是否取消救援，请谨慎选择", "", "是", "否") {
                    @Override
                    public void doClickLeft() {
                        cancle();
                    }

                    @Override
                    public void doClickRight() {

                    }
                };
                break;
            case R.id.m_button:
                // While a request is matching or matched, the SOS button does nothing, so a second
                // request cannot be started from this screen.
                if (!isPipei) {
                    Intent recuse = new Intent(RescueActivity.this, RecueInformationActivity.class);
                    startActivity(recuse);
                }
                break;
            case R.id.m_go_jiuyuan:
                Intent recuseEV2 = new Intent(RescueActivity.this, RecueShenqingActivity.class);
                startActivity(recuseEV2);
                break;

            case R.id.m_phone:
                new DialogUtils(RescueActivity.this, "联系电话", "是否拨打电话", "", "取消", "拨打") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // Permission is requested at call time. callPhone runs only when the
                        // result is granted; otherwise a toast explains the refusal.
                        String[] perms = new String[]{Manifest.permission.CALL_PHONE};
                        RxPermissions rxpermissions = new RxPermissions(RescueActivity.this);
                        rxpermissions.request(perms)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            callPhone();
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
                };
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the old tick chain while the state reloads. commint starts a fresh chain if the
        // request is still matching.
        mHandler.removeCallbacks(TimerRunnable);
        commint();
    }

    /**
     * Checks the permission again before ACTION_CALL, since starting that intent needs CALL_PHONE;
     * when it is not granted, nothing happens. phone comes from an acceptRescue event or from a
     * matched commint reply.
     */
    private void callPhone() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri uri = Uri.parse("tel:" + phone);
            intent.setData(uri);
            startActivity(intent);

        }
    }


    /**
     * Handles server-pushed states on the main thread, as the views require. On "cancle", a
     * rescuer dropped the order, so a notice shows and commint reloads the state. On "over", this
     * screen closes and the success screen opens with the event's id and name. On "acceptRescue",
     * the screen switches to the matched state with the event's phone and distance, much like
     * commint's isExist "2" branch, but recuse_id is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent msg) {
        if (msg.getMessage().equals("cancle")) {
            new DialogRescueUtils(RescueActivity.this, R.mipmap.shibaibiaoqing, "参考图例", "因救援队员取消了订单\n您将重新进入匹配", "知道了") {
                @Override
                public void doClickRight() {
                }
            };
            mHandler.removeCallbacks(TimerRunnable);
            commint();

        } else if (msg.getMessage().equals("over")) {
            finish();
            Intent recuseSuccess = new Intent(RescueActivity.this, RecuseSuccessActivity.class);
            recuseSuccess.putExtra("id", msg.getId());
            recuseSuccess.putExtra("name", msg.getName());
            startActivity(recuseSuccess);

        } else if (msg.getMessage().equals("acceptRescue")) {
            phone = msg.getTel();
            mHandler.removeCallbacks(TimerRunnable);
            mButton.setBackgroundResource(R.mipmap.resuce_green);
            mQuxiao.setVisibility(View.VISIBLE);
            mJiuyuan.setTextColor(0xFF66D187);
            mJiuyuan.setText("请等待救援人员到达");
            mPipei.setVisibility(View.VISIBLE);
            mTime.setVisibility(View.GONE);
            mPipei.setText("已匹配");
            mSos.setVisibility(View.GONE);
            mCancle.setVisibility(View.GONE);
            isPipei = true;

            mJuli.setVisibility(View.VISIBLE);
            mJuliNum.setText("" + msg.getDistance());
            mPhone.setVisibility(View.VISIBLE);

        }
    }

    /** The screen with no request: the SOS button, no timer, no rescuer. */
    private void showIdle() {
        mJuli.setVisibility(View.GONE);
        mButton.setBackgroundResource(R.mipmap.rescue_button);
        mPipei.setVisibility(View.GONE);
        mTime.setVisibility(View.GONE);
        mSos.setVisibility(View.VISIBLE);
        mCancle.setVisibility(View.GONE);
        mQuxiao.setVisibility(View.GONE);
        mJiuyuan.setTextColor(0xFF6E9DF9);
        mJiuyuan.setText("点击请求救援");
        mPhone.setVisibility(View.GONE);
        isPipei = false;
        // Also stops the timer, so both a successful cancle and a non-matching reply from commint
        // end any tick chain.
        mHandler.removeCallbacks(TimerRunnable);
    }

    /**
     * Asks the server to cancel the request in recuse_id, sending the stored user id and token. On
     * code "200" the screen returns to idle. The server's message is shown in both outcomes, and a
     * failed request shows the retry state over mLine.
     */
    private void cancle() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean resultBean, LoadingAndRetryManager mLoadingAndRetryManager) {
                if (resultBean.getCode().equals("200")) {
                    // 返回成功时候的数据
                    showIdle();
                    AhTost.toast(RescueActivity.this, resultBean.getMsg());
                } else {
                    AhTost.toast(RescueActivity.this, resultBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {
                // 请求服务器失败时候调用
                // 调用可重试的状态
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.rescue.example/Api/Rescue/cancelRescue", W_RequestParams.recuse_canle(UserInfoUtils.getId(RescueActivity.this), UserInfoUtils.getUserToken(RescueActivity.this), recuse_id), true, false);
    }

    private void commint() {
        // Reloads the current request state. isExist "1" means matching with a running timer, and
        // "2" means matched with distance and phone. Any other value resets the views to idle.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, RecuseIndexBean.class, mLine, false, new IUpdateUI<RecuseIndexBean>() {
            @Override
            public void update(RecuseIndexBean resultBean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // Only a "200" reply changes the views; any other code just shows the server's
                // message and leaves the screen as it was.
                if (resultBean.getCode().equals("200")) {

                    isExist = resultBean.getData().getIsExist();
                    if (isExist.equals("1")) {
                        // Removing first keeps a single chain when a reply arrives while ticks are
                        // still pending, for example after a cancel event.
                        mHandler.removeCallbacks(TimerRunnable);
                        recuse_id = resultBean.getData().getRescue_id();
                        mButton.setBackgroundResource(R.mipmap.resuce_yellow);
                        mPipei.setVisibility(View.VISIBLE);
                        mPipei.setText("匹配中");
                        mTime.setVisibility(View.VISIBLE);
                        mSos.setVisibility(View.GONE);
                        mCancle.setVisibility(View.VISIBLE);
                        mJiuyuan.setTextColor(0xFFF9CA73);
                        mJiuyuan.setVisibility(View.VISIBLE);
                        mJiuyuan.setText("匹配中……");
                        mJuli.setVisibility(View.GONE);
                        mPhone.setVisibility(View.GONE);
                        mQuxiao.setVisibility(View.GONE);
                        isPipei = true;
                        // r_time is in seconds. For example, 30 becomes 30000 ms, so the first
                        // tick one second later shows 31秒. A value above 180 goes straight to the
                        // waiting text on the first tick.
                        timer = resultBean.getData().getR_time() * 1000;
                        countTimer();
                    } else if (isExist.equals("2")) {
                        recuse_id = resultBean.getData().getRescue_id();
                        mCancle.setVisibility(View.GONE);
                        mHandler.removeCallbacks(TimerRunnable);
                        mButton.setBackgroundResource(R.mipmap.resuce_green);
                        mQuxiao.setVisibility(View.VISIBLE);
                        mJiuyuan.setTextColor(0xFF66D187);
                        mJiuyuan.setText("请等待救援人员到达");
                        mPipei.setVisibility(View.VISIBLE);
                        mTime.setVisibility(View.GONE);
                        mPipei.setText("已匹配");
                        mSos.setVisibility(View.GONE);
                        isPipei = true;



                        mPhone.setVisibility(View.VISIBLE);

                        mJuli.setVisibility(View.VISIBLE);
                        mJuliNum.setText("" + resultBean.getData().getDistance());
                        // Stored for callPhone, which dials this number.
                        phone = resultBean.getData().getTel();

                    } else {
                        showIdle();
                    }

                } else {
                    AhTost.toast(RescueActivity.this, resultBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {
                // 请求服务器失败时候调用
                // 调用可重试的状态
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.rescue.example/Api/Rescue/rescueIndex", W_RequestParams.recuse_List(UserInfoUtils.getId(RescueActivity.this), UserInfoUtils.getUserToken(RescueActivity.this)), true, false);
    }


}
