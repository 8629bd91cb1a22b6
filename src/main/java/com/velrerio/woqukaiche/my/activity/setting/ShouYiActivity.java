/*
 * Shows the user's accumulated earnings: a total in mNum and a list of detail rows in mList.
 * onCreate makes the status bar transparent, and initView then starts the POST for the data,
 * installs an adapter over countBean and adds a footer. When the response arrives, its detail rows
 * are appended to countBean and a new adapter is built over it. The loading manager then shows its
 * empty or content state. countBean is the one list shared by the request callback and every
 * adapter built over it.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.velrerio.woqukaiche.my.bean.ShouyiBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_shou_yi)
public class ShouYiActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_wehao)
    ImageView mWehao;
    @InjectView(R.id.m_shuoming)
    TextView mShuoming;
    @InjectView(R.id.m_list)
    ZhyRecycleView mList;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;


    private View cardFooterView;
    private RecyclerBaseAdapter<ShouyiBean.DataBean.InconDetialBean> mCountCardAdapter = null;
    private List<ShouyiBean.DataBean.InconDetialBean> countBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTintResource(Color.TRANSPARENT);
        // From API 21 the layout is drawn behind the status bar and the bar colour is set to
        // transparent. FLAG_TRANSLUCENT_STATUS is cleared because setStatusBarColor has no effect
        // while it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set. On API 23 and up this drops
                // LAYOUT_STABLE and adds LIGHT_STATUS_BAR, which draws dark status icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        try {
            // 去掉系统状态栏的半透明底色
            Window window = getWindow();
            // Reaches a platform-internal DecorView field by reflection. Where that class or field
            // does not exist, the exception is caught and logged and the system default stays.
            Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
            Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(window.getDecorView(), Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        title.setText("累计收益");
        // getCountCardDate is called again from the request callback, which builds a fresh adapter
        // over the filled countBean.
        getDate();
        getCountCardDate();
        getFooterView();
    }

    private void getDate() {
        // Clearing first keeps a repeated call from appending the same rows twice.
        countBean.clear();
        AsyHttpClicenUtils.getNewInstance(mList)
                .asyHttpClicenUtils(this, ShouyiBean.class, mList, false, new IUpdateUI<ShouyiBean>() {
                    @Override
                    public void update(ShouyiBean shouyiBean, LoadingAndRetryManager loadingAndRetryManager) {
                        // A code other than "200" shows the server's message and stops. A null
                        // data object also stops, and a null detail list stops after mNum has
                        // already been set.
                        if (!shouyiBean.getCode().equals("200")) {
                            AhTost.toast(ShouYiActivity.this, shouyiBean.getMsg());
                            return;

                        }
                        if (shouyiBean.getData() == null) {
                            return;
                        }
                        mNum.setText(shouyiBean.getData().getDiscount());

                        if (shouyiBean.getData().getInconDetial() == null) {
                            return;
                        }
                        List<ShouyiBean.DataBean.InconDetialBean> inconDetial = shouyiBean.getData().getInconDetial();
                        countBean.addAll(inconDetial);
                        // Rather than notifying the existing adapter, this builds and sets a new
                        // one over the updated list.
                        getCountCardDate();
                        // For example, 0 detail rows gives showEmpty and 3 rows gives showContent.
                        if (countBean.size() == 0) {
                            loadingAndRetryManager.showEmpty();
                        } else {
                            loadingAndRetryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("http://api.service.example/Api/Personal/sumIncome", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    private void getFooterView() {
        // Inflated with a null parent, so the layout_ attributes on the footer's root in XML are
        // not applied.
        cardFooterView = LayoutInflater.from(this).inflate(R.layout.bottom_footview, null);
        mList.addFooterView(cardFooterView);
    }

    private void getCountCardDate() {

        Log.e("123", "" + countBean.size());
        // Each call creates a new adapter over countBean and replaces the one on mList.
        mCountCardAdapter = new RecyclerBaseAdapter<ShouyiBean.DataBean.InconDetialBean>(this, mList, countBean, R.layout.item_shouyi) {
            @Override
            public void convert(RecycleHolder holder, ShouyiBean.DataBean.InconDetialBean item, int position) {
                // Rows read countBean by position instead of using item. The two agree as long as
                // the adapter's list is countBean itself.
                holder.setText(R.id.m_time, WHelperUtil.times(countBean.get(position).getOrder_time()));
                holder.setText(R.id.m_is_select, countBean.get(position).getDiscount_money());

                // Goods ID "1" gets the first label. Any other value, including an unexpected one,
                // gets the second.
                if (countBean.get(position).getGoods_id().equals("1")) {
                    holder.setText(R.id.m_title, "加油卡-1折扣");

                } else {

                    holder.setText(R.id.m_title, "加油卡-2折扣");

                }
            }


            // Tapping a row does nothing, because this handler is empty.
            @Override
            protected void OnItemClick(RecycleHolder holder, ShouyiBean.DataBean.InconDetialBean item, int position) {
            }
        };

        mList.setAdapter(mCountCardAdapter);

    }

    @OnClick({R.id.m_return, R.id.m_wehao})
    public void onClick(View view) {
        switch (view.getId()) {
            // The return button closes this screen.
            case R.id.m_return:
                finish();
                break;
            case R.id.m_wehao:

                break;
        }
    }
}
