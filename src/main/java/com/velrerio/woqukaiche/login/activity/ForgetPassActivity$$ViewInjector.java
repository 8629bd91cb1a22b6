/*
 * Wires the forgot-password screen's six views into ForgetPassActivity's fields and sends clicks
 * on four of them to its onClick. inject finds each id in source through the finder and casts it
 * to the field type. It attaches a forwarding listener to m_close, m_coden, m_no_code and
 * m_queding. reset nulls the same six fields.
 */
package com.velrerio.woqukaiche.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ForgetPassActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the given description; a widget of the wrong
   * type fails at the cast that follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.login.activity.ForgetPassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
    target.mClose = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is final so the listener can capture it; all four listeners call the same
          // onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    // mPhone and mCode get no listener; onClick only reads their text.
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
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six field references are cleared; the listeners stay attached to the views.
   */
  public static void reset(com.velrerio.woqukaiche.login.activity.ForgetPassActivity target) {
    target.mClose = null;
    target.mPhone = null;
    target.mCode = null;
    target.mCoden = null;
    target.mNoCode = null;
    target.mQueding = null;
  }
}
