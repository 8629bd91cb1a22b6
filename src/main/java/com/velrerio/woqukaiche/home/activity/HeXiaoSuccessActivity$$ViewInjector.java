/*
 * Binds the back arrow, title, right-hand text and finish button of HeXiaoSuccessActivity by view
 * id. Only the back arrow and the finish button get listeners, and both forward to the activity's
 * onClick.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class HeXiaoSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HeXiaoSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // mRight is stored but gets no listener, so only mReturn and mFinsh can trigger onClick.
    view = finder.findRequiredView(source, R.id.m_finsh, "field 'mFinsh' and method 'onClick'");
    target.mFinsh = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the four view fields set by inject; the listeners stay on the views.
   */
  public static void reset(HeXiaoSuccessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mFinsh = null;
  }
}
