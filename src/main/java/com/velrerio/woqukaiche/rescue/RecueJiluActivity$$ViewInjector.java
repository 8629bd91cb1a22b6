/*
 * Binds RecueJiluActivity's view fields from its layout and sends taps on the return image to the
 * activity's onClick(). reset clears the same five fields so the activity no longer holds those
 * views.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class RecueJiluActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecueJiluActivity target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the id is missing, so every
    // id listed here must exist in the layout behind source.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mList = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(RecueJiluActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mList = null;
    target.mLine = null;
  }
}
