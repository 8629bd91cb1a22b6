/*
 * Binds RecueListActivity's views and sends taps on the return image, the rescue-now layout and
 * the history layout to one onClick(View), which tells them apart by id. reset nulls all seven
 * fields.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class RecueListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecueListActivity target, Object source) {
    View view;
    // Each clickable view gets the same anonymous listener, which passes the tapped view p0 on so
    // that onClick(View) can switch on its id.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    // mRightJiuyuan and mJilu are required views too; if the layout lacks either id, injection
    // fails with these descriptions.
    view = finder.findRequiredView(source, R.id.m_right_jiuyuan, "field 'mRightJiuyuan' and method 'onClick'");
    target.mRightJiuyuan = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu' and method 'onClick'");
    target.mJilu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mList = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Only the activity's references are dropped; the click listeners stay set on the views.
   */
  public static void reset(RecueListActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mRightJiuyuan = null;
    target.mJilu = null;
    target.mList = null;
    target.mLine = null;
  }
}
