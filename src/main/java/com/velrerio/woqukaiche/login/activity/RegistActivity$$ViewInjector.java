/*
 * Binds the registration screen's views into a RegistActivity. Each of the nine fields is found by
 * id in source and cast to its widget type. The close, send-code, confirm, agreement and login
 * views get listeners that hand the click to target.onClick.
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

public class RegistActivity$$ViewInjector {
  /**
   * Each id must be in the layout, because findRequiredView fails with the field named in its
   * message when a view is missing. target is final so the listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final RegistActivity target, Object source) {
    View view;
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
    // mPhone, mCode and mPass take no clicks; onClick reads their text when it validates input.
    target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mCode = (EditText) finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
    // mCoden is both a stored field and a click target. The activity later passes it to the
    // code-request helper.
    view = finder.findRequiredView(source, R.id.m_coden, "field 'mCoden' and method 'onClick'");
    target.mCoden = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mPass = (EditText) finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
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
    view = finder.findRequiredView(source, R.id.m_xieyi, "field 'mXieyi' and method 'onClick'");
    target.mXieyi = (TextView) view;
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
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears only the fields; the listeners remain attached to the views.
   */
  public static void reset(RegistActivity target) {
    target.mClose = null;
    target.mPhone = null;
    target.mCode = null;
    target.mCoden = null;
    target.mPass = null;
    target.mDetermine = null;
    target.mXieyi = null;
    target.mLogin = null;
    target.mLine = null;
  }
}
