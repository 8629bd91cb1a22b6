/*
 * Binds the views of ZxingDetailsActivity's layout to its fields. inject finds each id in source
 * through the finder, casts it to the field type and stores it on target, and reset clears all
 * nine fields again. Two views, m_return and m_jilu, get listeners that pass every click to
 * target.onClick, which decides by view id.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ZxingDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZxingDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mCode = (ImageView) finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
    // dottedLine is declared as a plain View, so no cast is applied and any view type under this
    // id binds.
    target.dottedLine = finder.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
    target.mLieIsgone = (LinearLayout) finder.findRequiredView(source, R.id.m_lie_isgone, "field 'mLieIsgone'");
    view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu' and method 'onClick'");
    target.mJilu = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // As with the other fields, a missing m_istrue makes binding fail with the given description
    // rather than leaving the field null.
    target.mIstrue = (LinearLayout) finder.findRequiredView(source, R.id.m_istrue, "field 'mIstrue'");
  }

  public static void reset(ZxingDetailsActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCode = null;
    target.dottedLine = null;
    target.mTime = null;
    target.mLieIsgone = null;
    target.mJilu = null;
    target.mIstrue = null;
  }
}
