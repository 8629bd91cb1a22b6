/*
 * Binds the seven views of SelectCompanyActivity's layout to its fields and sends clicks from
 * mReturn, mRight, mShihua and mShiyou to its single onClick, which tells them apart by id. reset
 * nulls the same seven fields.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SelectCompanyActivity$$ViewInjector {
  /**
   * Each view found through the finder is cast to the field's declared type, so the layout must
   * use matching view classes. A missing id fails with the given description.
   */
  public static void inject(ButterKnife.Finder finder, final SelectCompanyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Each of the two company rows is a check-mark ImageView plus a clickable LinearLayout; only
    // the LinearLayout gets a listener.
    view = finder.findRequiredView(source, R.id.m_shihua_se, "field 'mShihuaSe'");
    target.mShihuaSe = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shihua, "field 'mShihua' and method 'onClick'");
    target.mShihua = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shiyou_se, "field 'mShiyouSe'");
    target.mShiyouSe = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shiyou, "field 'mShiyou' and method 'onClick'");
    target.mShiyou = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears the view references set by inject; the listeners stay attached to the views.
   */
  public static void reset(SelectCompanyActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mShihuaSe = null;
    target.mShihua = null;
    target.mShiyouSe = null;
    target.mShiyou = null;
  }
}
