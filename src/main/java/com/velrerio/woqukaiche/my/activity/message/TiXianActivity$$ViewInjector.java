/*
 * Binds the withdrawal screen's views by id to the matching fields of TiXianActivity. Clicks on
 * the return button, the card-picker row and the confirm button are routed to the activity's
 * onClick. The right-hand title text, the amount field and the card icon, number and name are
 * bound without listeners. reset nulls all eleven bound fields.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class TiXianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TiXianActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // All three click handlers forward to one onClick, which picks the action by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mBankImg = (ImageView) finder.findRequiredView(source, R.id.m_bank_img, "field 'mBankImg'");
    target.mBankNum = (TextView) finder.findRequiredView(source, R.id.m_bank_num, "field 'mBankNum'");
    target.mBankRight = (ImageView) finder.findRequiredView(source, R.id.m_bank_right, "field 'mBankRight'");
    // The whole picker row is clickable, not just the icon or text inside it.
    view = finder.findRequiredView(source, R.id.m_select_bank, "field 'mSelectBank' and method 'onClick'");
    target.mSelectBank = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The amount field carries no listener; TiXianActivity reads its text only when confirm is
    // pressed.
    target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mBankName = (TextView) finder.findRequiredView(source, R.id.m_bank_name, "field 'mBankName'");
  }

  /**
   * Drops every view reference held in the activity's fields.
   */
  public static void reset(TiXianActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mBankImg = null;
    target.mBankNum = null;
    target.mBankRight = null;
    target.mSelectBank = null;
    target.mEdit = null;
    target.mQueding = null;
    target.mLine = null;
    target.mBankName = null;
  }
}
