/*
 * Binds the add-card screen's views into AddCardActivity's fields, and later clears them. inject
 * looks up each view by resource id, casts it to the field's type and stores it. The return,
 * company, type and confirm views also get click listeners that forward to the activity's single
 * onClick. reset sets the same fields back to null.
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

public class AddCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddCardActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each anonymous listener only forwards the view to target.onClick, which tells the four
    // clickable views apart by their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // These fields are bound without listeners; the activity reads or updates them directly.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mNameRu = (EditText) finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mName = (LinearLayout) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mGongsiSelect = (TextView) finder.findRequiredView(source, R.id.m_gongsi_select, "field 'mGongsiSelect'");
    view = finder.findRequiredView(source, R.id.m_gongsi, "field 'mGongsi' and method 'onClick'");
    target.mGongsi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mTypeSelect = (TextView) finder.findRequiredView(source, R.id.m_type_select, "field 'mTypeSelect'");
    view = finder.findRequiredView(source, R.id.m_type, "field 'mType' and method 'onClick'");
    target.mType = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mNumRu = (EditText) finder.findRequiredView(source, R.id.m_num_ru, "field 'mNumRu'");
    target.mNum = (LinearLayout) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    // The confirm button is the only path into validation and then the network request.
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.mTextOne = (TextView) finder.findRequiredView(source, R.id.m_text_one, "field 'mTextOne'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(AddCardActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mNameRu = null;
    target.mName = null;
    target.mGongsiSelect = null;
    target.mGongsi = null;
    target.mTypeSelect = null;
    target.mType = null;
    target.mNumRu = null;
    target.mNum = null;
    target.mQueding = null;
    target.mTextOne = null;
    target.mLine = null;
  }
}
