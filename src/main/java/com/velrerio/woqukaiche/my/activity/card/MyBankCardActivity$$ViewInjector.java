/*
 * Binds the bank-card screen's views to MyBankCardActivity's fields and routes its clicks. inject
 * finds each id in source, casts the view to the field's type and stores it in target; the back
 * icon and the right-hand text both get a listener that forwards the click to
 * target.onClick(View). reset drops all five references again. The layout holding these ids must
 * already exist in source before inject runs.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class MyBankCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity target, Object source) {
    View view;
    // When the id is absent, findRequiredView fails with an error that quotes this description, so
    // a renamed layout id breaks here rather than later.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_card_list, "field 'mCardList'");
    target.mCardList = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCardList = null;
    target.mLine = null;
  }
}
