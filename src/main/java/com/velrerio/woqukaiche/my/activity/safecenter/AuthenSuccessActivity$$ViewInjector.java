/*
 * Wires AuthenSuccessActivity's return icon, title and right-hand text to their fields, and sends
 * clicks on the icon and the right-hand text to the activity's onClick; reset clears all three
 * references.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class AuthenSuccessActivity$$ViewInjector {
  /**
   * Each findRequiredView throws, naming the field in its message, if the id is missing from
   * source, so all three views must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.AuthenSuccessActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same three fields inject set, so the activity stops holding the views.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.AuthenSuccessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
  }
}
