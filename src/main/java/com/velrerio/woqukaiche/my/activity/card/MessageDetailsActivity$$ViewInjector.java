/*
 * Binds MessageDetailsActivity's seven views from a source by id and clears them again. inject
 * looks up each required view, casts it to its field type and stores it on the target, and wires
 * the return button's click to the target's onClick. reset sets the same seven fields to null, so
 * the target must not use them afterwards.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class MessageDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The clicked view is ignored and the no-argument onClick is called, which finishes the
    // activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
    // Each view is cast straight to its field type, so a layout view of another class would fail
    // the cast here.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
    target.mContent = (TextView) finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(MessageDetailsActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mLine = null;
  }
}
