/*
 * Binds AssessActivity's ten view fields to the views in its layout through ButterKnife's Finder,
 * and makes a click on the return or submit view reach target.onClick. inject must run after the
 * layout exists and before any field is read. reset clears each field that inject assigned.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.singletagview.SingleTagView;

public class AssessActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes a text naming the field (and method) it serves, which
   * ButterKnife uses in its error when the id is absent. The cast that follows must match the view
   * type in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final AssessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Both listeners forward to the activity's single onClick, which tells the two views apart by
    // view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_car_pho, "field 'mCarPho'");
    target.mCarPho = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_dianpu, "field 'mDianpu'");
    target.mDianpu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.m_hot_grid, "field 'mHotGrid'");
    target.mHotGrid = (SingleTagView) view;
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }
  /**
   * Drops only the references that inject assigned; the click listeners set on the views are left
   * in place.
   */
  public static void reset(AssessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCarPho = null;
    target.mTitle = null;
    target.mDianpu = null;
    target.ratingbar = null;
    target.mHotGrid = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
