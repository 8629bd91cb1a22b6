/*
 * Binds the verification form's views to AuthenticationActivity: the name and ID number inputs,
 * their containers, the submit button, and the panels and labels mAuthenticationNo, mNameYin,
 * mIdYin and mAuthenticationYes. Only the return icon and the submit button get click listeners,
 * and both forward to the activity's onClick; reset nulls all twelve fields.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class AuthenticationActivity$$ViewInjector {
  /**
   * Each lookup throws, naming the field in its message, if the id is missing from source; a view
   * whose type differs from its field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.AuthenticationActivity target, Object source) {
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
    target.mNameRu = (EditText) finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mName = (LinearLayout) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mAuthentication = (EditText) finder.findRequiredView(source, R.id.m_authentication, "field 'mAuthentication'");
    target.mIdcard = (LinearLayout) finder.findRequiredView(source, R.id.m_idcard, "field 'mIdcard'");
    view = finder.findRequiredView(source, R.id.m_authentication_go, "field 'mAuthenticationGo' and method 'onClick'");
    target.mAuthenticationGo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // mRight is bound without a listener, so taps on it do nothing here, unlike on the success
    // screen.
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mAuthenticationNo = (LinearLayout) finder.findRequiredView(source, R.id.m_authentication_no, "field 'mAuthenticationNo'");
    target.mNameYin = (TextView) finder.findRequiredView(source, R.id.m_name_yin, "field 'mNameYin'");
    target.mIdYin = (TextView) finder.findRequiredView(source, R.id.m_id_yin, "field 'mIdYin'");
    target.mAuthenticationYes = (LinearLayout) finder.findRequiredView(source, R.id.m_authentication_yes, "field 'mAuthenticationYes'");
  }

  /**
   * Clears every field set in inject so the activity no longer holds the views.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.AuthenticationActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mNameRu = null;
    target.mName = null;
    target.mAuthentication = null;
    target.mIdcard = null;
    target.mAuthenticationGo = null;
    target.mRight = null;
    target.mAuthenticationNo = null;
    target.mNameYin = null;
    target.mIdYin = null;
    target.mAuthenticationYes = null;
  }
}
