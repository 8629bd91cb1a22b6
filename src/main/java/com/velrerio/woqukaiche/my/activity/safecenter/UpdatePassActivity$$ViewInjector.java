/*
 * Attaches the views of an UpdatePassActivity, found in source, to its fields, and sends clicks
 * back to its onClick. Five views get a listener that passes the clicked view to target.onClick:
 * the return icon, the three password inputs and the determine button. title, mRight and mLine are
 * only assigned. reset sets all eight fields to null, so the activity no longer holds references
 * to those views.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class UpdatePassActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. source is the object the
   * views are looked up in, for example the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.UpdatePassActivity target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails and puts this description of the field and
    // method into its error.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    // The cast assumes the layout's view type matches the field. Any other type fails here with a
    // ClassCastException.
    target.mReturn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The listener passes the clicked view on, so one onClick can branch on view.getId() for
          // every bound id.
          target.onClick(p0);
        }
      });
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_pass_old, "field 'mPassOld' and method 'onClick'");
    target.mPassOld = (android.widget.EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pass_new, "field 'mPassNew' and method 'onClick'");
    target.mPassNew = (android.widget.EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_pass_new1, "field 'mPassNew1' and method 'onClick'");
    target.mPassNew1 = (android.widget.EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mRight and mLine are stored only. No click handling is attached to them in this activity.
    target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.UpdatePassActivity target) {
    // reset nulls the same eight fields that inject sets.
    target.mReturn = null;
    target.title = null;
    target.mPassOld = null;
    target.mPassNew = null;
    target.mPassNew1 = null;
    target.mDetermine = null;
    target.mRight = null;
    target.mLine = null;
  }
}
