/*
 * Binds the list, two text links and the scroll container of DaijinFragment from a root view,
 * routes taps on both links to the same onClick, and nulls all four fields on reset.
 */
package com.velrerio.woqukaiche.my.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class DaijinFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DaijinFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mList = (ZhyRecycleView) view;
    // The history and description links share one target method; onClick tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.m_hoistory, "field 'mHoistory' and method 'onClick'");
    target.mHoistory = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The description link is wired the same way as the history link above, with its own listener
    // instance.
    view = finder.findRequiredView(source, R.id.m_shuoming, "field 'mShuoming' and method 'onClick'");
    target.mShuoming = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (ScrollView) view;
  }

  /**
   * Clears the field references only; the click listeners set in inject stay on the views.
   */
  public static void reset(DaijinFragment target) {
    target.mList = null;
    target.mHoistory = null;
    target.mShuoming = null;
    target.mLine = null;
  }
}
