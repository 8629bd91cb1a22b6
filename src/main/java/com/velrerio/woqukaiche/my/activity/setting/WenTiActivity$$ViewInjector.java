/*
 * Binds WenTiActivity's five view fields and gives only the return image a listener, which calls
 * the activity's no-argument onClick(). The list and the line container are bound without click
 * handling, and reset nulls the same five fields.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class WenTiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WenTiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // The clicked view is dropped because the target method takes no argument, so this
          // listener cannot tell sources apart.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_card_list, "field 'mCardList'");
    target.mCardList = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * After this runs, any field access in the activity throws until inject runs again.
   */
  public static void reset(WenTiActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCardList = null;
    target.mLine = null;
  }
}
