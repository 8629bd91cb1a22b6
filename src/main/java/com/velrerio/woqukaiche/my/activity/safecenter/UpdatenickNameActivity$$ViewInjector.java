/*
 * Attaches the views of an UpdatenickNameActivity, found in source, to its five fields. mReturn
 * and mRight get listeners that pass the clicked view to target.onClick. title, mName and mLine
 * are only assigned. reset sets all five fields back to null.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class UpdatenickNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.safecenter.UpdatenickNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    // Here mRight gets a click listener because the nickname screen uses it as its submit control.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mName has no listener. Its text is read only when the user submits.
    target.mName = (android.widget.EditText) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(com.velrerio.woqukaiche.my.activity.safecenter.UpdatenickNameActivity target) {
    // reset clears exactly the fields that inject assigned.
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mName = null;
    target.mLine = null;
  }
}
