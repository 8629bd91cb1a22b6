/*
 * Binds AccountYueActivity's views to its fields and sends clicks on three of them to its onClick
 * method. inject looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it. reset nulls the same ten fields so the activity stops holding
 * those views.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

public class AccountYueActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and its text argument names the field
   * and method for that error. target is final because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final AccountYueActivity target, Object source) {
    View view;
    // The return, recharge and withdraw listeners all forward to the same onClick, which tells the
    // views apart by their ids.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_shuoming, "field 'mShuoming'");
    target.mShuoming = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_chongzhi, "field 'mChongzhi' and method 'onClick'");
    target.mChongzhi = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tixian, "field 'mTixian' and method 'onClick'");
    target.mTixian = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // Each cast must match the view type in the layout, or it throws ClassCastException. Here the
    // tab strip must really be a PagerSlidingTabStrip.
    view = finder.findRequiredView(source, R.id.m_tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Only field references are cleared here; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(AccountYueActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mShuoming = null;
    target.mNum = null;
    target.mChongzhi = null;
    target.mTixian = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mLine = null;
  }
}
