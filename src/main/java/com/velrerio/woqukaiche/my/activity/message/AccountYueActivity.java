/*
 * Shows the user's account balance, with recharge and withdraw buttons and a pager of three
 * AccountYueFragment tabs. onCreate stores the instance in a static field, makes the status bar
 * transparent, then builds the tabs: addFragment fills fagList and mTiltes in matching order, then
 * setPageTitle attaches MyAdapter and the tab strip. Every onResume posts a balance request and
 * writes the returned balance into mNum, so the figure refreshes whenever the screen comes back to
 * the front. ChongZhiActivity uses the static instance to close this screen after a successful
 * payment.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.velrerio.woqukaiche.my.bean.AccountYueBean;
import com.velrerio.woqukaiche.my.fragment.AccountYueFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_account_yue)
public class AccountYueActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_shuoming)
    TextView mShuoming;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_chongzhi)
    ImageView mChongzhi;
    @InjectView(R.id.m_tixian)
    ImageView mTixian;
    @InjectView(R.id.m_tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * fagList and mTiltes are parallel lists: index i of one belongs with index i of the other,
     * and MyAdapter reads both by position.
     */
    private List<Fragment> fagList = new ArrayList<>();
    private List<String> mTiltes = new ArrayList<>();
    private Intent mIntent;
    /**
     * Assigned in onCreate and not cleared here; ChongZhiActivity finishes this screen through it.
     */
    public static AccountYueActivity instance=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setStatusBarTintResource(0);
        // From API 21 on, content is laid out behind a transparent status bar. The translucent
        // flag is cleared so the colour takes effect. On API 23 and up, the second call replaces
        // the flags to get dark status-bar icons, which drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }  try {
            // Clear the semi-transparent status bar color through reflection
            View decorVliew = this.getWindow().getDecorView();
            // The field is looked up by name on the decor view's runtime class. If that class
            // lacks it, the exception is caught and printed and onCreate carries on.
            Field field = decorVliew.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(decorVliew, Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView uses title, mViewpager and mTabs at once, so they must already be bound when
        // super.onCreate returns.
        initView();

    }

    private void initView() {
        title.setText("账户余额");
        addFragment();
    }


    /**
     * Recharge and withdraw each finish this screen after starting the next one, so pressing back
     * there does not return here.
     */
    @OnClick({R.id.m_return, R.id.m_chongzhi, R.id.m_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_chongzhi:
                mIntent=new Intent(this,ChongZhiActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_tixian:
                mIntent=new Intent(this,TiXianActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    /**
     * Each fragment gets its own Bundle, with "sort" set to "1", "2" and "3" in order. The order
     * of adds must match the titles, for example page 0 shows the first title and the fragment
     * with sort "1".
     */
    private void addFragment() {

        mTiltes.add("全部");
        mTiltes.add("收入");
        mTiltes.add("支出");

        AccountYueFragment f2 = new AccountYueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sort",1+"");
        f2.setArguments(bundle);
        fagList.add(f2);

        AccountYueFragment f3 = new AccountYueFragment();
        bundle = new Bundle();
        bundle.putString("sort",2+"");
        f3.setArguments(bundle);
        fagList.add(f3);

        AccountYueFragment f4 = new AccountYueFragment();
        bundle = new Bundle();
        bundle.putString("sort",3+"");
        f4.setArguments(bundle);
        fagList.add(f4);


        setPageTitle();
    }

    private void setPageTitle() {
        mViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mViewpager);
        // There are only three pages, so a limit of 3 keeps every page attached once created
        // instead of recreating it on swipe.
        mViewpager.setOffscreenPageLimit(3);
        mTabs.setIndicatorHeight(7);
        mTabs.setUnderlineHeight(2);
        mTabs.setDividerColor(getResources().getColor(R.color.transparent));
        mTabs.setIndicatorColor(0xff72B7FD);
        mTabs.setSelectedTextColor(0xff72B7FD);
        mTabs.setTextColor(0xff7A7A7A);
        // The tab text size comes from a dimension resource, already converted to pixels.
        mTabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.px30));
        mTabs.setShouldExpand(true);
        mTabs.setShouldExpand(false);
        mTabs.setIndicatorPadding(20);

        mTabs.setTabBackground(R.drawable.background_tab);
    }

    /**
     * Count and titles come straight from the activity's lists. A new page therefore means
     * appending to both lists before setAdapter runs.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fagList.get(position);
        }

        @Override
        public int getCount() {
            return fagList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTiltes.get(position);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The balance request always sends sort "1", whichever tab is selected.
        getDate("1");
    }

    /**
     * A response code other than "200" shows the server message and leaves mNum unchanged. With
     * code "200" but null data, mNum also stays as it was. sendFail is empty, so a failed request
     * leaves the previous balance on screen.
     */
    private void getDate(String sort) {
        AsyHttpClicenUtils httpUtils = AsyHttpClicenUtils.getNewInstance(mLine);
        httpUtils.asyHttpClicenUtils(this, AccountYueBean.class, mLine, false, new IUpdateUI<AccountYueBean>() {
            @Override
            public void update(AccountYueBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (!baseBean.getCode().equals("200")) {
                    AhTost.toast(AccountYueActivity.this, baseBean.getMsg());
                    return;
                }
                if (baseBean.getData() != null) {
                    mNum.setText(baseBean.getData().getAppBalance());

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("http://api.carservice.example/Api/Personal/appBalance", W_RequestParams.myYueList(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this),sort), false);
    }
}
