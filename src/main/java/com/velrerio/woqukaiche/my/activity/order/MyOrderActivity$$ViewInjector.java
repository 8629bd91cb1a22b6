/*
 * Binds the five views of MyOrderActivity's layout to its fields and connects the return image to
 * its no-argument onClick. That method is not told which view was tapped. The other four views get
 * no listeners here. reset nulls every bound field.
 */
package com.velrerio.woqukaiche.my.activity.order;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class MyOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.order.MyOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The tapped view is dropped because the target method takes no arguments.
          target.onClick();
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mList = (ExpandableListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * After reset the activity must not touch these fields until inject runs again.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.order.MyOrderActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mList = null;
    target.mLine = null;
  }
}
