/*
 * Lets the user choose a salesman and bind to it on the server. Tapping the mSafeTrader row opens
 * SelectTraderActivity, and the choice comes back as a ClassEvenBean event, which stores its id
 * and shows its company type. The bind button posts that id with the stored user id and token to
 * setSalesman, and a "200" reply closes the screen. EventBus registration spans onCreate to
 * onDestroy, which lets the selection reach this screen while the picker is on top.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.content.Intent;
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
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_bing_trader)
public class BingTraderActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_trader_num)
    TextView mTraderNum;
    @InjectView(R.id.m_safe_trader)
    LinearLayout mSafeTrader;
    @InjectView(R.id.m_bding)
    Button mBding;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    //    业务员id
    private String id = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate, so the bus
        // keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        title.setText("绑定业务员");
    }

    @OnClick({R.id.m_return, R.id.m_safe_trader, R.id.m_bding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_safe_trader:
                mIntent = new Intent(this, SelectTraderActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bding:
                if (id.equals("-1")) {
                    toast("请选择业务员");
                } else {
                    getCommit();
                }
                break;
        }
    }

    private void getCommit() {
        // mLine is the view handed to the HTTP helper; id is read at send time, so the choice from
        // the latest accepted event is the one sent.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager manager) {
                if (!baseBean.getCode().equals("200")) {
                    AhTost.toast(BingTraderActivity.this, baseBean.getMsg());
                    return;
                } else {
                    // Both branches show the server's message; only code "200" also finishes the
                    // screen.
                    AhTost.toast(BingTraderActivity.this, baseBean.getMsg());
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                // Failures show only the retry state; id is kept, so the same choice stays
                // selected.
                manager.showRetry();
            }
        }).post("https://api.carservice.example/Api/Safe/setSalesman", W_RequestParams.Bangding(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id), false);
    }

    /**
     * Delivered on the main thread, where mTraderNum can be updated. Events with an empty id or an
     * empty company type are ignored, so such an event cannot clear an earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ClassEvenBean data) {
        if (!data.getId().equals("") && !data.getCompanyType().equals("")) {
            id = data.getId();
            mTraderNum.setText(data.getCompanyType());
        }
    }

}
