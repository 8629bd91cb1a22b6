/*
 * Binds the booking screen's views to EtcYuyueActivity's fields and routes their clicks to its
 * single onClick method. inject looks up each view by id from the source, casts it to the field's
 * declared type, and stores it on the target. Ten of the views also get a listener that forwards
 * the clicked view, so onClick can tell them apart with getId(). reset undoes the field half by
 * nulling every field inject set. Adding a view to the activity means adding its lookup here and
 * its null-out in reset.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class EtcYuyueActivity$$ViewInjector {
  /**
   * Runs through the views in a fixed order, reusing the local view for each lookup. If any id is
   * missing from the source, findRequiredView throws before later fields are set, so the target
   * can be left partly bound. The target parameter is final so the anonymous listeners can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final EtcYuyueActivity target, Object source) {
    View view;
    // The description string names the field and the method, so ButterKnife's error for a missing
    // view says which member could not be bound.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each listener holds the target and passes the raw view on, so all ten clickable views share
    // one handler keyed by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // title, mCarImg, mRedStart, mIsHuohceStart and mEdit are only stored and get no listener, so
    // tapping them never reaches onClick.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_card_type, "field 'mCardType' and method 'onClick'");
    target.mCardType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_car_img, "field 'mCarImg'");
    target.mCarImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_qizuo, "field 'mQizuo' and method 'onClick'");
    target.mQizuo = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_qizuoup, "field 'mQizuoup' and method 'onClick'");
    target.mQizuoup = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_huoche, "field 'mHuoche' and method 'onClick'");
    target.mHuoche = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_geren, "field 'mGeren' and method 'onClick'");
    target.mGeren = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_geren_gongsi, "field 'mGerenGongsi' and method 'onClick'");
    target.mGerenGongsi = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gongsi, "field 'mGongsi' and method 'onClick'");
    target.mGongsi = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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
    // mRedStart and mIsHuohceStart are bound here so onClick can show them for the truck option
    // and hide them for the other two.
    view = finder.findRequiredView(source, R.id.m_red_start, "field 'mRedStart'");
    target.mRedStart = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_is_huohce_start, "field 'mIsHuohceStart'");
    target.mIsHuohceStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
  }

  /**
   * Clears all fifteen view references so the target no longer points at the views, and the
   * listeners set by inject stay on those views. Using any of these fields after reset and before
   * the next inject gives a NullPointerException.
   */
  public static void reset(EtcYuyueActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCardType = null;
    target.mCarImg = null;
    target.mQizuo = null;
    target.mQizuoup = null;
    target.mHuoche = null;
    target.mGeren = null;
    target.mGerenGongsi = null;
    target.mGongsi = null;
    target.mQueding = null;
    target.mRedStart = null;
    target.mIsHuohceStart = null;
    target.mEdit = null;
  }
}
