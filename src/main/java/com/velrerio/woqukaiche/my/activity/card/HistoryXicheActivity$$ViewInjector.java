/*
 * Finds the five views of the car-wash history screen in the source and stores them in
 * HistoryXicheActivity's fields. The back button's view also gets a listener that calls onClick,
 * and reset nulls the same five fields.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class HistoryXicheActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoryXicheActivity target, Object source) {
    View view;
    // The description names the field and the method, so a missing id gives a readable error from
    // findRequiredView.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mList = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Dropping these references lets the views be released along with the screen.
   */
  public static void reset(HistoryXicheActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mList = null;
    target.mLine = null;
  }
}
