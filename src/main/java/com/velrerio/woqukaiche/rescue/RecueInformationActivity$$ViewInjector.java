/*
 * Binds thirteen views of the rescue form onto fields of RecueInformationActivity by their
 * resource ids. Five of them (return, go-location, rescue info, contact row, confirm) also get
 * click listeners that all forward to the activity's single onClick, which tells them apart by
 * view id. inject must run before the activity touches any of these fields. reset clears them
 * again.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class RecueInformationActivity$$ViewInjector {
  /**
   * Each view is looked up in source through finder and cast to the field's declared type. A
   * missing id fails with the quoted field description, and a view of another type in the layout
   * fails at the cast. The finder lets the same code bind from an activity or from a view.
   */
  public static void inject(final ButterKnife.Finder finder, final RecueInformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each anonymous listener closes over target, so a click on this view always reaches the
    // activity that was injected, not whichever one is current.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // title, mRight and the other fields whose description names no method are bound without a
    // listener, so clicks on them never reach onClick through this class.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_infor_loaction, "field 'mInforLoaction'");
    target.mInforLoaction = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_go_location, "field 'mGoLocation' and method 'onClick'");
    target.mGoLocation = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu'");
    target.mJilu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_infor_jiuyuan, "field 'mInforJiuyuan' and method 'onClick'");
    target.mInforJiuyuan = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_select_lexing, "field 'mSelectLexing'");
    target.mSelectLexing = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_lianxi, "field 'mLianxi' and method 'onClick'");
    target.mLianxi = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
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
    view = finder.findRequiredView(source, R.id.m_edit_phone, "field 'mEditPhone'");
    target.mEditPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Nulls exactly the thirteen fields that inject sets, in the same order. The click listeners
   * already placed on those views are not removed here.
   */
  public static void reset(RecueInformationActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mInforLoaction = null;
    target.mGoLocation = null;
    target.mJilu = null;
    target.mInforJiuyuan = null;
    target.mSelectLexing = null;
    target.mLianxi = null;
    target.mEdit = null;
    target.mQueding = null;
    target.mEditPhone = null;
    target.mLine = null;
  }
}
