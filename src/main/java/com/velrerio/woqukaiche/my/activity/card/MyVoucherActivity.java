/*
 * Shows the user's vouchers as two swipeable tabs, each backed by a fragment. onCreate sets the
 * title and fills mTiltes and fagList in matching order. setPageTitle then gives the pager a
 * MyAdapter over those lists, binds the tab strip to it and styles the strip. The back icon closes
 * the screen.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.fragment.DaijinFragment;
import com.velrerio.woqukaiche.my.fragment.XicheFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的卡券
 */
@AhView(R.layout.activity_my_voucher)
public class MyVoucherActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;

    /**
     * Pages and titles are paired by index, and MyAdapter reads both, so an entry added to one
     * list needs a matching entry in the other.
     */
    private List<Fragment> fagList = new ArrayList<Fragment>();
    private List<String> mTiltes = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("我的卡券");
        addFragment();
    }

    private void addFragment() {
        mTiltes.add("代金券");
        mTiltes.add("洗车券");
        DaijinFragment daijinFragment = new DaijinFragment();
        fagList.add(daijinFragment);
        XicheFragment xicheFragment = new XicheFragment();
        fagList.add(xicheFragment);
        setPageTitle();
    }

    private void setPageTitle() {
        mViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // The strip is bound after the adapter is set, because it reads its pages and titles from
        // the pager's adapter.
        mTabs.setViewPager(mViewpager);
        // With two pages, a limit of 3 keeps both fragments alive instead of letting the pager
        // drop the off-screen one.
        mViewpager.setOffscreenPageLimit(3);
        mTabs.setIndicatorHeight(7);
        mTabs.setUnderlineHeight(2);
        mTabs.setDividerColor(this.getResources().getColor(R.color.transparent));
        mTabs.setIndicatorColor(0xff72b7fd);
        mTabs.setSelectedTextColor(0xff7a7a7a);
        mTabs.setTextColor(0xff7a7a7a);
        // Text size comes from the px36 dimension, converted to pixels for the current screen.
        mTabs.setTextSize(this.getResources().getDimensionPixelSize(R.dimen.px36));
        mTabs.setShouldExpand(true);
        mTabs.setIndicatorPadding(100);
        mTabs.setTabBackground(R.drawable.background_tab);
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance created in addFragment; FragmentPagerAdapter calls
            // this only when no fragment exists yet for the position.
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

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
