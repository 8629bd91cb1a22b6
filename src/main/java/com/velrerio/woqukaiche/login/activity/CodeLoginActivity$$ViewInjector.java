/*
 * Binds each view of the code-login screen into the CodeLoginActivity fields and routes clicks to
 * its single onClick. inject looks up each id in source through the finder and casts it to the
 * field's widget type. For the six clickable views it then attaches a listener that forwards the
 * clicked view to target.onClick, which tells them apart by id. reset nulls the same nine fields.
 * inject must run before the activity reads any field.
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

public class CodeLoginActivity$$ViewInjector {
  /**
   * The text passed with each id names the field and method being bound; the finder uses it in the
   * error it raises when that id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.login.activity.CodeLoginActivity target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own findRequiredView and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
    // The cast must match the layout's widget: any other type at m_close fails here with a
    // ClassCastException, during inject rather than on first use.
    target.mClose = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; all six listeners call this
          // same method, and the activity's switch on view id picks the action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // m_phone and m_code get no listener; the activity only reads their text when a button click
    // arrives.
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
    target.mCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_coden, "field 'mCoden' and method 'onClick'");
    target.mCoden = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pass_login, "field 'mPassLogin' and method 'onClick'");
    target.mPassLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode' and method 'onClick'");
    target.mNoCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mLine is bound as a field only, with no click handling; the activity uses it as the anchor
    // for its HTTP loading and retry display.
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Clears exactly the nine fields that inject sets, and leaves the click listeners attached to
   * the views themselves.
   */
  public static void reset(com.velrerio.woqukaiche.login.activity.CodeLoginActivity target) {
    target.mClose = null;
    target.mLogin = null;
    target.mPhone = null;
    target.mCode = null;
    target.mCoden = null;
    target.mPassLogin = null;
    target.mNoCode = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
