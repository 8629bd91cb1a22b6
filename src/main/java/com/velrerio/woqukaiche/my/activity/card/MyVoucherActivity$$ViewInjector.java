/*
 * Connects the voucher screen's views to MyVoucherActivity. inject looks up the back icon, title,
 * right text, tab strip and pager in source, casts each to its field type and stores it; reset
 * nulls all five. Only the back icon gets a listener, which calls the no-argument target.onClick.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.PagerSlidingTabStrip;

public class MyVoucherActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.card.MyVoucherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    // The description names only the field, and no listener is attached, so mRight is bound but
    // not clickable.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
  }

  public static void reset(com.velrerio.woqukaiche.my.activity.card.MyVoucherActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mTabs = null;
    target.mViewpager = null;
  }
}
