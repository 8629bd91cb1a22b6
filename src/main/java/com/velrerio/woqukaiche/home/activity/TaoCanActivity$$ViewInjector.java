/*
 * Binds TaoCanActivity's return icon, title, right-hand text, tab strip and view pager. Only the
 * return icon is wired, to the activity's no-argument onClick. The tab strip and the pager are
 * just stored, and the activity links them itself. reset clears all five fields.
 */
package com.velrerio.woqukaiche.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

public class TaoCanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TaoCanActivity target, Object source) {
        View view;
        // Held in a local so the same view can be cast into mReturn and also given the listener;
        // the tapped view is not passed on.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick();
            }
        });
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView)finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mTabs = (PagerSlidingTabStrip)finder.findRequiredView(source, R.id.m_tabs, "field 'mTabs'");
        target.mViewpager = (ViewPager)finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    }

    /**
     * Clears all five fields; the return icon keeps its listener.
     */
    public static void reset(TaoCanActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mTabs = null;
        target.mViewpager = null;
    }
}
