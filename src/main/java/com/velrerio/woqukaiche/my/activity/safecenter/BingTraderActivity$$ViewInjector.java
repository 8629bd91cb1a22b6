/*
 * Binds BingTraderActivity's views and forwards clicks from the return icon, the mSafeTrader row
 * and the mBding button to its onClick. mRight, mTraderNum and mLine are bound without listeners;
 * mLine is later the view the activity hands to its HTTP helper. reset nulls all seven fields.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class BingTraderActivity$$ViewInjector {
  /**
   * The mSafeTrader lookup is cast to LinearLayout, so the whole row is the click target; each
   * required lookup throws with the field's name if the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.BingTraderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mTraderNum = (TextView) finder.findRequiredView(source, R.id.m_trader_num, "field 'mTraderNum'");
    view = finder.findRequiredView(source, R.id.m_safe_trader, "field 'mSafeTrader' and method 'onClick'");
    target.mSafeTrader = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bding, "field 'mBding' and method 'onClick'");
    target.mBding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears the seven references set by inject.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.BingTraderActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mTraderNum = null;
    target.mSafeTrader = null;
    target.mBding = null;
    target.mLine = null;
  }
}
