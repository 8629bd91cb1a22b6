/*
 * Binds the views of YuYueMessageActivity's layout to its fields and routes clicks back to the
 * activity. inject looks up each required view by id in source, casts it, and stores it on the
 * target, so all twenty fields are set before the activity uses them. Twelve of those views also
 * get a click listener that forwards to target.onClick, which chooses what to do from the clicked
 * view's id. reset clears the same twenty fields to null, so the target no longer holds the views
 * after unbinding.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class YuYueMessageActivity$$ViewInjector {
  /**
   * Must run after the layout is inflated into source, since every lookup is required; a missing
   * id stops injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, final YuYueMessageActivity target, Object source) {
    // Reused for each view that needs both a field and a listener, so the same found instance is
    // stored and wired.
    View view;
    // The description string is only used in the failure message when the id is not in source; the
    // cast on the next line throws if the layout's view type differs.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each listener forwards the clicked view itself, so target.onClick can branch on its id and
    // compare it against the injected fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Field-only bindings take no listener; their clicks, if any, are not routed to the activity.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mName = (EditText) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhoneTishi = (TextView) finder.findRequiredView(source, R.id.m_phone_tishi, "field 'mPhoneTishi'");
    target.mCarNum = (EditText) finder.findRequiredView(source, R.id.m_car_num, "field 'mCarNum'");
    target.mCarTishi = (TextView) finder.findRequiredView(source, R.id.m_car_tishi, "field 'mCarTishi'");
    // The five photo slots start here; the activity matches the selected slot by comparing view
    // identity against these fields, so they must hold the exact views found in source.
    view = finder.findRequiredView(source, R.id.m_carid_pho, "field 'mCaridPho' and method 'onClick'");
    target.mCaridPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_id_pho_zheng, "field 'mIdPhoZheng' and method 'onClick'");
    target.mIdPhoZheng = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_id_pho_fan, "field 'mIdPhoFan' and method 'onClick'");
    target.mIdPhoFan = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_car_pho, "field 'mCarPho' and method 'onClick'");
    target.mCarPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_carp_pho, "field 'mCarpPho' and method 'onClick'");
    target.mCarpPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_carid, "field 'mShiliCarid' and method 'onClick'");
    target.mShiliCarid = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_shenfenzheng, "field 'mShiliShenfenzheng' and method 'onClick'");
    target.mShiliShenfenzheng = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_shenfenfan, "field 'mShiliShenfenfan' and method 'onClick'");
    target.mShiliShenfenfan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_cars, "field 'mShiliCars' and method 'onClick'");
    target.mShiliCars = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_car, "field 'mShiliCar' and method 'onClick'");
    target.mShiliCar = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // mLine is bound last and is used by the activity as the view handed to its HTTP helper.
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Nulls every field that inject set, in the same order; the click listeners set on the views are
   * left in place.
   */
  public static void reset(YuYueMessageActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mName = null;
    target.mPhone = null;
    target.mPhoneTishi = null;
    target.mCarNum = null;
    target.mCarTishi = null;
    target.mCaridPho = null;
    target.mIdPhoZheng = null;
    target.mIdPhoFan = null;
    target.mCarPho = null;
    target.mCarpPho = null;
    target.mQueding = null;
    target.mShiliCarid = null;
    target.mShiliShenfenzheng = null;
    target.mShiliShenfenfan = null;
    target.mShiliCars = null;
    target.mShiliCar = null;
    target.mLine = null;
  }
}
