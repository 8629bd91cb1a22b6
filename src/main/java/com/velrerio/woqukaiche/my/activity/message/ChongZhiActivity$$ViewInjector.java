/*
 * Binds ChongZhiActivity's views to its fields and sends clicks on the return button, the channel
 * row and the confirm button to its onClick method. inject looks up each id in source through the
 * Finder, casts it to the field's type and assigns it. reset nulls the same ten fields.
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

public class ChongZhiActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the text argument names the
   * field for that error. target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ChongZhiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_bank_img, "field 'mBankImg'");
    target.mBankImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_bank_num, "field 'mBankNum'");
    target.mBankNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_bank_right, "field 'mBankRight'");
    target.mBankRight = (ImageView) view;
    // The channel row is bound as a LinearLayout and is clickable, sharing onClick with the return
    // and confirm buttons.
    view = finder.findRequiredView(source, R.id.m_select_bank, "field 'mSelectBank' and method 'onClick'");
    target.mSelectBank = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // mChongzhi is not clickable. The activity passes it to its HTTP calls.
    view = finder.findRequiredView(source, R.id.m_chongzhi, "field 'mChongzhi'");
    target.mChongzhi = (LinearLayout) view;
  }

  /**
   * Clears references only; listeners attached in inject remain on the views.
   */
  public static void reset(ChongZhiActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mBankImg = null;
    target.mBankNum = null;
    target.mBankRight = null;
    target.mSelectBank = null;
    target.mEdit = null;
    target.mQueding = null;
    target.mChongzhi = null;
  }
}
