/*
 * Binds the views of EtcPayActivity's layout to its fields and routes clicks to its onClick.
 * inject looks up each id in source through the Finder, casts it to the field's type and stores it
 * on the target. Six of the views also get a listener that forwards to target.onClick(v):
 * m_return, m_right and the four option rows. reset clears all thirteen fields again.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class EtcPayActivity$$ViewInjector {
  /**
   * Uses one local view for each required lookup that also needs a listener; the cast decides the
   * field type, so a layout element of another class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EtcPayActivity target, Object source) {
    View view;
    // The description string names the field and method; ButterKnife puts it in its error message
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The anonymous listener keeps the final target, so clicks reach the activity that was
    // injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Fields that need no listener are looked up and cast in one step.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mSelectYinlian = (ImageView) finder.findRequiredView(source, R.id.m_select_yinlian, "field 'mSelectYinlian'");
    view = finder.findRequiredView(source, R.id.m_yinlian, "field 'mYinlian' and method 'onClick'");
    target.mYinlian = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mSelectWeixin = (ImageView) finder.findRequiredView(source, R.id.m_select_weixin, "field 'mSelectWeixin'");
    view = finder.findRequiredView(source, R.id.m_weixin, "field 'mWeixin' and method 'onClick'");
    target.mWeixin = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mSelectAlipay = (ImageView) finder.findRequiredView(source, R.id.m_select_alipay, "field 'mSelectAlipay'");
    view = finder.findRequiredView(source, R.id.m_alipay, "field 'mAlipay' and method 'onClick'");
    target.mAlipay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mSelectYue = (ImageView) finder.findRequiredView(source, R.id.m_select_yue, "field 'mSelectYue'");
    view = finder.findRequiredView(source, R.id.m_yue, "field 'mYue' and method 'onClick'");
    target.mYue = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // mLie and mGone get no click handling; the activity passes them to its HTTP helper.
    target.mLie = (LinearLayout) finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
  }

  /**
   * Sets every field that inject filled back to null, so the target no longer holds the views.
   */
  public static void reset(EtcPayActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mSelectYinlian = null;
    target.mYinlian = null;
    target.mSelectWeixin = null;
    target.mWeixin = null;
    target.mSelectAlipay = null;
    target.mAlipay = null;
    target.mSelectYue = null;
    target.mYue = null;
    target.mLie = null;
    target.mGone = null;
  }
}
