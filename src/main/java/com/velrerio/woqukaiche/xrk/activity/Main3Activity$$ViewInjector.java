/*
 * Binds Main3Activity's result text, back icon, title and right-hand label, and forwards taps on
 * the back icon to onClick so the screen closes.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class Main3Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Main3Activity target, Object source) {
    target.mText = (TextView) finder.findRequiredView(source, R.id.m_text, "field 'mText'");
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick();
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
  }

  /**
   * Nulls the four fields only; the click listener stays attached to the back view.
   */
  public static void reset(Main3Activity target) {
    target.mText = null;
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
  }
}
