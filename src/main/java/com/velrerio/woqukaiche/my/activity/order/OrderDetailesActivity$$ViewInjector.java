/*
 * Binds the views of the order detail layout to the fields of an OrderDetailesActivity, and undoes
 * that binding. inject looks up each view by resource id in source through the ButterKnife finder,
 * casts it to the field's declared type and stores it on the target. The views for m_return,
 * m_order_status_bg and m_cancle also get a click listener that forwards to the target's onClick.
 * reset clears the same 31 fields that inject sets.
 */
package com.velrerio.woqukaiche.my.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class OrderDetailesActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is missing from source, and the quoted description goes
   * into its message, so a layout without one of these ids fails here rather than later with a
   * null field. Each cast throws ClassCastException if the layout's view class differs from the
   * field type. target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity target, Object source) {
    View view;
    // The shared local view is reused for each of the three clickable views, because each one
    // needs both the field assignment and a listener.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Forwards to the activity's single onClick, which switches on the view id, so all three
          // listeners share one handler.
          target.onClick(p0);
        }
      });
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mOrderBg = (android.widget.ImageView) finder.findRequiredView(source, R.id.m_order_bg, "field 'mOrderBg'");
    target.mOrderStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.m_order_status, "field 'mOrderStatus'");
    target.mOrderNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.m_order_status_bg, "field 'mOrderStatusBg' and method 'onClick'");
    target.mOrderStatusBg = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mOrderTime = (android.widget.TextView) finder.findRequiredView(source, R.id.m_order_time, "field 'mOrderTime'");
    target.mTopTishi = (android.widget.TextView) finder.findRequiredView(source, R.id.m_top_tishi, "field 'mTopTishi'");
    target.mTextOne = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_one, "field 'mTextOne'");
    target.mTextOneType = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_one_type, "field 'mTextOneType'");
    target.mTextTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_two, "field 'mTextTwo'");
    target.mTextTwoName = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_two_name, "field 'mTextTwoName'");
    target.mTextThree = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_three, "field 'mTextThree'");
    target.mTextPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_phone, "field 'mTextPhone'");
    target.mTextFour = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_four, "field 'mTextFour'");
    target.mType = (android.widget.TextView) finder.findRequiredView(source, R.id.m_type, "field 'mType'");
    target.mTextFive = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_five, "field 'mTextFive'");
    target.mCarType = (android.widget.TextView) finder.findRequiredView(source, R.id.m_car_type, "field 'mCarType'");
    target.mTextSix = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_six, "field 'mTextSix'");
    target.mPayStyle = (android.widget.TextView) finder.findRequiredView(source, R.id.m_pay_style, "field 'mPayStyle'");
    target.mTextSeven = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_seven, "field 'mTextSeven'");
    target.mPayNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_pay_num, "field 'mPayNum'");
    target.mBgOrder = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_bg_order, "field 'mBgOrder'");
    target.mPayStyleLie = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_pay_style_lie, "field 'mPayStyleLie'");
    // mStyBg is declared as a plain View, so no cast is applied.
    target.mStyBg = finder.findRequiredView(source, R.id.m_sty_bg, "field 'mStyBg'");
    target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mTextShibai = (android.widget.TextView) finder.findRequiredView(source, R.id.m_text_shibai, "field 'mTextShibai'");
    target.mPayShibai = (android.widget.TextView) finder.findRequiredView(source, R.id.m_pay_shibai, "field 'mPayShibai'");
    target.mShibaiYuanyin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_shibai_yuanyin, "field 'mShibaiYuanyin'");
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = (android.widget.TextView) view;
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
   * Sets every injected field to null, dropping the activity's references to the views; the
   * listeners attached by inject stay on the views themselves.
   */
  public static void reset(com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mOrderBg = null;
    target.mOrderStatus = null;
    target.mOrderNum = null;
    target.mOrderStatusBg = null;
    target.mOrderTime = null;
    target.mTopTishi = null;
    target.mTextOne = null;
    target.mTextOneType = null;
    target.mTextTwo = null;
    target.mTextTwoName = null;
    target.mTextThree = null;
    target.mTextPhone = null;
    target.mTextFour = null;
    target.mType = null;
    target.mTextFive = null;
    target.mCarType = null;
    target.mTextSix = null;
    target.mPayStyle = null;
    target.mTextSeven = null;
    target.mPayNum = null;
    target.mBgOrder = null;
    target.mPayStyleLie = null;
    target.mStyBg = null;
    target.mLine = null;
    target.mTextShibai = null;
    target.mPayShibai = null;
    target.mShibaiYuanyin = null;
    target.mCancle = null;
  }
}
