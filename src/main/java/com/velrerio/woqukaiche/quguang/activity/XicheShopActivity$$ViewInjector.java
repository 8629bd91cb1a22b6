/*
 * Binds the views of XicheShopActivity's layout to its fields and wires its click handlers. inject
 * looks up each id in source through the finder, casts the result to the field's declared type and
 * stores it on target. Three views, m_return, m_assess and m_xichehexiao, also get listeners that
 * pass every click to target.onClick, which tells them apart by view id. reset clears the same
 * thirteen fields, so inject must run before the fields are read, and reset once the views are no
 * longer used.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;

public class XicheShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XicheShopActivity target, Object source) {
    View view;
    // findRequiredView fails with this description string as its message when the id is absent
    // from source, so a layout missing any of these views stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mCarPho = (ImageView) finder.findRequiredView(source, R.id.m_car_pho, "field 'mCarPho'");
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.ratingbar = (RatingBar) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
    target.mAdress = (TextView) finder.findRequiredView(source, R.id.m_adress, "field 'mAdress'");
    target.mPhone = (TextView) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mJianjie = (TextView) finder.findRequiredView(source, R.id.m_jianjie, "field 'mJianjie'");
    view = finder.findRequiredView(source, R.id.m_assess, "field 'mAssess' and method 'onClick'");
    target.mAssess = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_xichehexiao, "field 'mXichehexiao' and method 'onClick'");
    target.mXichehexiao = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mLine is also the view the activity hands to its HTTP helper for loading and retry display,
    // so it must be bound before any request starts.
    target.mLine = (ScrollView) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  public static void reset(XicheShopActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCarPho = null;
    target.mTitle = null;
    target.ratingbar = null;
    target.mTime = null;
    target.mAdress = null;
    target.mPhone = null;
    target.mJianjie = null;
    target.mAssess = null;
    target.mXichehexiao = null;
    target.mLine = null;
  }
}
