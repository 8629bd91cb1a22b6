/*
 * Binds ManagementCardActivity's five views from a source by id and clears them again. inject
 * looks up each required view, casts it to its field's type and stores it on the target, and wires
 * the return button's click to the target's onClick. reset sets the same five fields back to null,
 * so the target must not use them after a reset.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class ManagementCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManagementCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The clicked view is ignored and the no-argument onClick is called, which finishes the
    // activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    // Each remaining view is cast straight to its field type, so a layout view of another class
    // would fail the cast here.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mCardList = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_card_list, "field 'mCardList'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(ManagementCardActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCardList = null;
    target.mLine = null;
  }
}
