/*
 * Binds the change-phone screen's views into the activity's fields. It routes clicks on the
 * return, code, no-code and confirm views to the activity's single onClick, which picks the action
 * by view id. Every field the activity reads is set here, so inject must run before the activity
 * touches them. reset clears the same fields again.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ChangePhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangePhoneActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that failure, so it should match the binding below.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The listener only forwards to target.onClick. Any new clickable id must also get a case in
    // the activity's switch, or the click does nothing.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The plain view fields are bound without listeners. Only the four ids listed in the
    // activity's @OnClick get one.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mEdtPhone = (EditText) finder.findRequiredView(source, R.id.m_edt_phone, "field 'mEdtPhone'");
    target.mGetPhone = (RelativeLayout) finder.findRequiredView(source, R.id.m_get_phone, "field 'mGetPhone'");
    target.mEdtCode = (EditText) finder.findRequiredView(source, R.id.m_edt_code, "field 'mEdtCode'");
    view = finder.findRequiredView(source, R.id.m_btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.mGetCode = (RelativeLayout) finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode'");
    view = finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode' and method 'onClick'");
    target.mNoCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Nulls the same eleven fields inject sets. A field added to inject needs a matching line here,
   * or the view stays referenced after reset.
   */
  public static void reset(ChangePhoneActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mEdtPhone = null;
    target.mGetPhone = null;
    target.mEdtCode = null;
    target.mBtnCode = null;
    target.mGetCode = null;
    target.mNoCode = null;
    target.mQueding = null;
    target.mRight = null;
    target.mLine = null;
  }
}
