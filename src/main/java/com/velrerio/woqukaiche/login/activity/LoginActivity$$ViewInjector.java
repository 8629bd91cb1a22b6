/*
 * Binds the login screen's views into a LoginActivity. Each view is found by id in source, cast to
 * its widget type and stored in the matching field. The five clickable views get a listener that
 * passes the click to target.onClick, which then switches on the view id.
 */
package com.velrerio.woqukaiche.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the layout, and its message includes the
   * description string, so every id listed here must exist in the inflated layout. target is final
   * because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // view is reused for each clickable widget, so the same reference is cast into the field and
    // then given its listener.
    view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
    target.mClose = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // mPhone and mPass get no listener; the activity reads their text only when a click arrives.
    target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPass = (EditText) finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
    view = finder.findRequiredView(source, R.id.m_code_login, "field 'mCodeLogin' and method 'onClick'");
    target.mCodeLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_forget_pass, "field 'mForgetPass' and method 'onClick'");
    target.mForgetPass = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Nulls the same eight fields that inject filled. The click listeners stay on the views.
   */
  public static void reset(LoginActivity target) {
    target.mClose = null;
    target.mLogin = null;
    target.mPhone = null;
    target.mPass = null;
    target.mCodeLogin = null;
    target.mForgetPass = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
