/*
 * Binds the new-password screen into a SetNewPassActivity. The close and confirm views forward
 * clicks to target.onClick, the two password inputs are only stored, and reset nulls all four
 * fields.
 */
package com.velrerio.woqukaiche.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SetNewPassActivity$$ViewInjector {
  /**
   * If any of these ids is missing from the layout, findRequiredView fails and names the field.
   */
  public static void inject(ButterKnife.Finder finder, final SetNewPassActivity target, Object source) {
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
    target.mPass = (EditText) finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
    target.mGetPassTo = (EditText) finder.findRequiredView(source, R.id.m_get_pass_to, "field 'mGetPassTo'");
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
  }

  public static void reset(SetNewPassActivity target) {
    target.mClose = null;
    target.mPass = null;
    target.mGetPassTo = null;
    target.mDetermine = null;
  }
}
