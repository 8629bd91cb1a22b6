/*
 * Shows two fragments, TaoCanAFragment and TaoCanBFragment, as swipeable pages under a tab strip.
 * onCreate sets the title and fills the parallel lists fagList and mTiltes in matching order. It
 * then gives the pager a FragmentPagerAdapter over those lists, links the tab strip to the pager
 * and styles the strip. The return icon only finishes the activity.
 */
package com.velrerio.woqukaiche.home.activity;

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
import com.velrerio.woqukaiche.home.fragment.TaoCanAFragment;
import com.velrerio.woqukaiche.home.fragment.TaoCanBFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_tao_can)
public class TaoCanActivity extends BaseActivity {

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
     * Index i of fagList and index i of mTiltes describe the same page. MyAdapter reads both
     * lists, so they must stay the same length.
     */
    private List<Fragment> fagList = new ArrayList<>();
    private List<String> mTiltes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("套餐查询");
        addFragment();
    }

    private void addFragment() {

        mTiltes.add("加油卡-1");
        mTiltes.add("加油卡-2");
        //加油卡
        TaoCanAFragment mTaoCanAFragment=new TaoCanAFragment();
        fagList.add(mTaoCanAFragment);
        TaoCanBFragment mTaoCanBFragment=new TaoCanBFragment();
        fagList.add(mTaoCanBFragment);
        // Called last, so the adapter sees both fragments and both titles when the pager first
        // asks for its count.
        setPageTitle();
    }

    private void setPageTitle() {
        mViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The tabs are linked after the pager has its adapter, because the strip builds its tabs
        // from the pager's pages and titles.
        mTabs.setViewPager(mViewpager);
        // A limit of 3 is above the two pages, so the views of both fragments are kept instead of
        // being rebuilt on each swipe.
        mViewpager.setOffscreenPageLimit(3);
        mTabs.setIndicatorHeight(7);
        mTabs.setUnderlineHeight(2);
        mTabs.setDividerColor(getResources().getColor(R.color.transparent));
        // Colours are ARGB ints. Selected and normal text share 0xFF7A7A7A, so the selected tab is
        // marked by the indicator colour rather than by its text colour.
        mTabs.setIndicatorColor(0xFF72B7FD);
        mTabs.setSelectedTextColor(0xFF7A7A7A);
        mTabs.setTextColor(0xFF7A7A7A);
        // getDimensionPixelSize returns px36 already converted to whole pixels for this screen.
        mTabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.px36));
        mTabs.setShouldExpand(true);
        mTabs.setIndicatorPadding(130);
        mTabs.setTabBackground(R.drawable.background_tab);
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }


    /**
     * Serves pages straight from fagList, so each position returns the fragment instance created
     * in addFragment. FragmentPagerAdapter reuses a fragment that the manager already holds for
     * that position.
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
            // Titles come from mTiltes at the same position as getItem, and the tab strip shows
            // them as tab labels.
            return mTiltes.get(position);
        }

    }
}
