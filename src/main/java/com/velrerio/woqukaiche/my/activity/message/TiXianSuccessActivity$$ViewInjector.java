/*
 * Binds the three views of TiXianSuccessActivity's layout onto its fields and routes taps on the
 * return image and the right-hand text to its onClick(View). reset clears those fields again.
 * inject must run before the activity reads the fields.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class TiXianSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.message.TiXianSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The listener passes the tapped view through, so onClick can tell the two buttons apart by
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After reset the activity must not touch these fields until inject runs again.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.message.TiXianSuccessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
  }
}
