/*
 * Binds BingPhoneActivity's return icon, title, phone-number label, mSafeAuthentication container
 * and confirm button, and sends clicks on the icon and the button to the activity's onClick; reset
 * nulls those five fields.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class BingPhoneActivity$$ViewInjector {
  /**
   * mPhoneNum and mSafeAuthentication get no listener, so only the two handled ids can reach
   * onClick; each required lookup throws if its id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.BingPhoneActivity target, Object source) {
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
    target.mPhoneNum = (TextView) finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
    target.mSafeAuthentication = (LinearLayout) finder.findRequiredView(source, R.id.m_safe_authentication, "field 'mSafeAuthentication'");
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the five references set by inject.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.BingPhoneActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mPhoneNum = null;
    target.mSafeAuthentication = null;
    target.mQueding = null;
  }
}
