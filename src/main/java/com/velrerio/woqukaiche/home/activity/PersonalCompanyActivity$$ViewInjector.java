/*
 * Binds the views of the company booking form to PersonalCompanyActivity's fields and routes their
 * clicks, as the injector Butter Knife uses for that activity. inject looks up twenty-three views
 * by resource id in source through the finder. It casts each one to the field's widget type and
 * stores it on target. Fourteen of them also get a listener that calls target.onClick with the
 * clicked view, so the activity's single switch on view id chooses the action. reset sets the same
 * twenty-three fields back to null, so inject must run before the activity reads any of them.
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PersonalCompanyActivity$$ViewInjector {
  /**
   * The third argument of every findRequiredView call names the field, and the method where one is
   * bound, for the error Butter Knife raises when source has no view with that id; each cast
   * throws ClassCastException if the layout holds a different widget type under the id.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.home.activity.PersonalCompanyActivity target, Object source) {
    View view;
    // The local view is reused for every view that also needs a listener, so its field assignment
    // and setOnClickListener must both happen before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          // The listener passes the clicked view rather than the field. All fourteen clickable
          // views therefore meet in one activity method that branches on getId().
          target.onClick(clicked);
        }
      });
    // Views that only show text or take input are stored straight from the lookup and get no
    // listener.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mName = (EditText) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mDitiName = (EditText) finder.findRequiredView(source, R.id.m_diti_name, "field 'mDitiName'");
    target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhoneTishi = (TextView) finder.findRequiredView(source, R.id.m_phone_tishi, "field 'mPhoneTishi'");
    target.mCarNum = (EditText) finder.findRequiredView(source, R.id.m_car_num, "field 'mCarNum'");
    target.mCarTishi = (TextView) finder.findRequiredView(source, R.id.m_car_tishi, "field 'mCarTishi'");
    view = finder.findRequiredView(source, R.id.m_carid_pho, "field 'mCaridPho' and method 'onClick'");
    target.mCaridPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_id_pho_zheng, "field 'mIdPhoZheng' and method 'onClick'");
    target.mIdPhoZheng = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_id_pho_fan, "field 'mIdPhoFan' and method 'onClick'");
    target.mIdPhoFan = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_car_pho, "field 'mCarPho' and method 'onClick'");
    target.mCarPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_carp_pho, "field 'mCarpPho' and method 'onClick'");
    target.mCarpPho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_carid, "field 'mShiliCarid' and method 'onClick'");
    target.mShiliCarid = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_shenfenzheng, "field 'mShiliShenfenzheng' and method 'onClick'");
    target.mShiliShenfenzheng = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_shenfenfan, "field 'mShiliShenfenfan' and method 'onClick'");
    target.mShiliShenfenfan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_cars, "field 'mShiliCars' and method 'onClick'");
    target.mShiliCars = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_car, "field 'mShiliCar' and method 'onClick'");
    target.mShiliCar = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yingye_pho, "field 'mYingyePho' and method 'onClick'");
    target.mYingyePho = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shili_yingye, "field 'mShiliYingye' and method 'onClick'");
    target.mShiliYingye = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // mLine is only looked up here; the activity later hands it to its HTTP helper while fetching
    // the upload token.
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears every field inject set, in the same order. After this call the activity holds none of
   * the views, and any of its code that still reads these fields gets null.
   */
  public static void reset(com.velrerio.woqukaiche.home.activity.PersonalCompanyActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mName = null;
    target.mDitiName = null;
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
    target.mYingyePho = null;
    target.mShiliYingye = null;
    target.mLine = null;
  }
}
