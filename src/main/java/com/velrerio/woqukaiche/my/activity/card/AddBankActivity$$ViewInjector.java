/*
 * Binds each AddBankActivity view field to the view that carries its resource id inside source,
 * and sends clicks on mReturn and mQueding to target.onClick. reset later clears the same thirteen
 * fields, so the activity stops holding the views.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class AddBankActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws when no view with the id exists, and the quoted
   * description names the field in that error. A layout that lacks any of these ids fails here,
   * before the activity can use a null field.
   */
  public static void inject(ButterKnife.Finder finder, final AddBankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    // The cast fixes the widget type the layout must use: if the id sits on another kind of view,
    // this line throws ClassCastException.
    target.mReturn = (ImageView) view;
    // The listener passes on the clicked view itself, because the target's single onClick tells
    // its buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mNameRu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_gongsi_select, "field 'mGongsiSelect'");
    target.mGongsiSelect = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_idCard, "field 'mIdCard'");
    target.mIdCard = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_bank_nus, "field 'mBankNus'");
    target.mBankNus = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_bank_num, "field 'mBankNum'");
    target.mBankNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_phone_s, "field 'mPhoneS'");
    target.mPhoneS = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (LinearLayout) view;
    // This binding follows the mReturn pattern, so the confirm button reaches the same onClick
    // method.
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Sets every field bound in inject back to null, so the target stops referring to views it no
   * longer shows.
   */
  public static void reset(AddBankActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mNameRu = null;
    target.mName = null;
    target.mGongsiSelect = null;
    target.mIdCard = null;
    target.mBankNus = null;
    target.mBankNum = null;
    target.mPhoneS = null;
    target.mPhone = null;
    target.mQueding = null;
    target.mLine = null;
  }
}
