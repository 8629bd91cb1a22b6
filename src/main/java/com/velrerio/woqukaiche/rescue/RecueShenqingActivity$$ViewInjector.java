/*
 * Connects the activity's declared view fields to views in its layout and routes taps on selected
 * views to its single onClick handler. inject looks up each view by resource id through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. For nine of those
 * views it also adds a click listener that forwards the tapped view to target.onClick, where a
 * switch on the view id picks the action. reset later sets all 28 fields back to null.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

/**
 * Has static methods only, so nothing is kept between an inject call and a later reset call.
 */
public class RecueShenqingActivity$$ViewInjector {
  /**
   * The target's fields must be visible from this package, because inject writes them directly.
   * source is handed unchanged to every finder call, so all lookups search the same view tree.
   * Every listener calls the same target.onClick, so adding a clickable view means adding its id
   * to that method's switch as well.
   */
  public static void inject(final ButterKnife.Finder finder, final RecueShenqingActivity target, Object source) {
    View view;
    // findRequiredView does not return null. If the id is missing it fails and puts this
    // description of the member into the error message, so a layout that lacks any of these ids
    // stops the whole injection.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    // The cast throws ClassCastException if the layout declares this id with a view type that does
    // not fit the field.
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views that only need a field and no click handling are bound with a lookup and a cast, with
    // no listener.
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_select_team, "field 'mSelectTeam'");
    target.mSelectTeam = (TextView) view;
    // The team, sex, licence, vehicle and tool rows get listeners because tapping them opens the
    // matching picker popup in the activity.
    view = finder.findRequiredView(source, R.id.m_jiuyuan_team, "field 'mJiuyuanTeam' and method 'onClick'");
    target.mJiuyuanTeam = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_jiuyuan_name, "field 'mJiuyuanName'");
    target.mJiuyuanName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_select_sex, "field 'mSelectSex'");
    target.mSelectSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jiuyuan_sex, "field 'mJiuyuanSex' and method 'onClick'");
    target.mJiuyuanSex = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_idcard, "field 'mIdcard'");
    target.mIdcard = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_jiuyuan_ID, "field 'mJiuyuanID'");
    target.mJiuyuanID = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_jiuyuan_phone, "field 'mJiuyuanPhone'");
    target.mJiuyuanPhone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress'");
    target.mAdress = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_jiuyuan_adress, "field 'mJiuyuanAdress'");
    target.mJiuyuanAdress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_jiazhao_lexing, "field 'mJiazhaoLexing'");
    target.mJiazhaoLexing = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jiazhao_type, "field 'mJiazhaoType' and method 'onClick'");
    target.mJiazhaoType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_car_lexing, "field 'mCarLexing'");
    target.mCarLexing = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_car_type, "field 'mCarType' and method 'onClick'");
    target.mCarType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gongju_lexing, "field 'mGongjuLexing'");
    target.mGongjuLexing = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_gongju_type, "field 'mGongjuType' and method 'onClick'");
    target.mGongjuType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_carnum, "field 'mCarnum'");
    target.mCarnum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_car_num, "field 'mCarNum'");
    target.mCarNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
    // The submit button's listener leads to the activity's validation chain. Whether the button
    // can be tapped at all is decided by the agreement box's checked-state listener.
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
    // The agreement box also forwards clicks to onClick, but that switch has no case for its id,
    // so the tap itself does nothing there. The enabled state of the submit button comes from the
    // separate checked-change listener set up in the activity.
    view = finder.findRequiredView(source, R.id.m_chex1, "field 'mChex1' and method 'onClick'");
    target.mChex1 = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Tapping the agreement text opens the agreement screen through onClick.
    view = finder.findRequiredView(source, R.id.m_go_xieyi, "field 'mGoXieyi' and method 'onClick'");
    target.mGoXieyi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only clears the field references. The click listeners attached during inject stay on the
   * views, and any later use of a field on the target before another inject will find null.
   */
  public static void reset(com.velrerio.woqukaiche.rescue.RecueShenqingActivity target) {
    target.mReturn = null;
    target.mLine = null;
    target.title = null;
    target.mRight = null;
    target.mSelectTeam = null;
    target.mJiuyuanTeam = null;
    target.mName = null;
    target.mJiuyuanName = null;
    target.mSelectSex = null;
    target.mJiuyuanSex = null;
    target.mIdcard = null;
    target.mJiuyuanID = null;
    target.mPhone = null;
    target.mJiuyuanPhone = null;
    target.mAdress = null;
    target.mJiuyuanAdress = null;
    target.mJiazhaoLexing = null;
    target.mJiazhaoType = null;
    target.mCarLexing = null;
    target.mCarType = null;
    target.mGongjuLexing = null;
    target.mGongjuType = null;
    target.mCarnum = null;
    target.mCarNum = null;
    target.mEdit = null;
    target.mQueding = null;
    target.mChex1 = null;
    target.mGoXieyi = null;
  }
}
