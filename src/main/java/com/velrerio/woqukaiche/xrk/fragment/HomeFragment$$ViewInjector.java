/*
 * Binds HomeFragment's view fields to the views found by id in a source object, and routes the
 * clicks of ten of those views to the fragment's single onClick method. inject does the binding
 * and must run after the layout that holds these ids exists, since each lookup is a required one.
 * reset undoes the field half of the work by nulling every bound field; it leaves the click
 * listeners on the views themselves. HomeFragment calls inject from onCreateView and reset from
 * onDestroyView through ButterKnife.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.view.HeaderWaveView;

public class HomeFragment$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, cast to the field's declared type, and stored on
   * target. Clickable views also get an anonymous listener that forwards the View to
   * target.onClick, so HomeFragment tells the clicks apart by view.getId(). The cast fails at
   * runtime if the layout gives an id a different widget class than the field expects.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.xrk.fragment.HomeFragment target, Object source) {
    View view;
    // The description string only names the binding in the error that findRequiredView raises when
    // the id is missing from source; it does not affect lookup.
    view = finder.findRequiredView(source, R.id.m_message_icon, "field 'mMessageIcon' and method 'onClick'");
    target.mMessageIcon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // waveView1 is bound without a listener; HomeFragment calls start() on it right after
    // injection.
    target.waveView1 = (HeaderWaveView) finder.findRequiredView(source, R.id.waveView1, "field 'waveView1'");
    view = finder.findRequiredView(source, R.id.m_jiayouA, "field 'mJiayouA' and method 'onClick'");
    target.mJiayouA = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_chaxun, "field 'mChaxun' and method 'onClick'");
    target.mChaxun = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lutong, "field 'mLutong' and method 'onClick'");
    target.mLutong = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_etc, "field 'mEtc' and method 'onClick'");
    target.mEtc = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_message_text, "field 'mMessageText' and method 'onClick'");
    target.mMessageText = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mNickname = (TextView) finder.findRequiredView(source, R.id.m_nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.m_sao, "field 'mSao' and method 'onClick'");
    target.mSao = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLine = (RelativeLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mNums = (TextView) finder.findRequiredView(source, R.id.m_nums, "field 'mNums'");
    target.mYuan = (TextView) finder.findRequiredView(source, R.id.m_yuan, "field 'mYuan'");
    target.noLogin = (TextView) finder.findRequiredView(source, R.id.no_login, "field 'noLogin'");
    target.mAtaocan = (ImageView) finder.findRequiredView(source, R.id.m_ataocan, "field 'mAtaocan'");
    target.mLixt = (LinearLayout) finder.findRequiredView(source, R.id.m_lixt, "field 'mLixt'");
    target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
    view = finder.findRequiredView(source, R.id.m_hongbao, "field 'mHongbao' and method 'onClick'");
    target.mHongbao = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // m_recuse is bound for clicks only, with no field on target, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.m_recuse, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears the 18 fields that inject assigned, so that HomeFragment callbacks arriving after the
   * view is destroyed find nulls; getDate's update callback checks mNums for exactly this.
   */
  public static void reset(com.velrerio.woqukaiche.xrk.fragment.HomeFragment target) {
    target.mMessageIcon = null;
    target.imageView = null;
    target.waveView1 = null;
    target.mJiayouA = null;
    target.mChaxun = null;
    target.mLutong = null;
    target.mEtc = null;
    target.mMessageText = null;
    target.mNickname = null;
    target.mSao = null;
    target.mLine = null;
    target.mNums = null;
    target.mYuan = null;
    target.noLogin = null;
    target.mAtaocan = null;
    target.mLixt = null;
    target.mGone = null;
    target.mHongbao = null;
  }
}
