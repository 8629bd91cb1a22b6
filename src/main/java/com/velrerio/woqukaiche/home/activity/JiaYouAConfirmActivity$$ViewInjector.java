/*
 * Binds the order confirmation screen's nineteen views to JiaYouAConfirmActivity's fields by id
 * and attaches click forwarding to four of them. Each lookup goes through findRequiredView, so a
 * missing id throws with a message naming the field. Clickable views get a listener that passes
 * the view to the target's onClick, which tells them apart by id. reset nulls every field inject
 * set.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class JiaYouAConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JiaYouAConfirmActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_company, "field 'mCompany'");
    target.mCompany = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    // mLine is declared as a plain View, so it is stored without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.m_name_au, "field 'mNameAu'");
    target.mNameAu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.n_phone_au, "field 'nPhoneAu'");
    target.nPhoneAu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_kehu_type_au, "field 'mKehuTypeAu'");
    target.mKehuTypeAu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_kehu_type, "field 'mKehuType'");
    target.mKehuType = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_car_type, "field 'mCarType'");
    target.mCarType = (TextView) view;
    // mPayStyle and mZhekou are LinearLayouts, so a tap anywhere inside them reaches onClick,
    // provided no child view handles the tap first.
    view = finder.findRequiredView(source, R.id.m_pay_style, "field 'mPayStyle' and method 'onClick'");
    target.mPayStyle = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_car_quan, "field 'mCarQuan'");
    target.mCarQuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zhekou, "field 'mZhekou' and method 'onClick'");
    target.mZhekou = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_count, "field 'mCount'");
    target.mCount = (TextView) view;
    // mGoumai is the fourth and last view given a listener; the remaining fields are only
    // displayed.
    view = finder.findRequiredView(source, R.id.m_goumai, "field 'mGoumai' and method 'onClick'");
    target.mGoumai = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After reset every field is null, so any later access in the activity fails until inject runs
   * again.
   */
  public static void reset(JiaYouAConfirmActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mCompanyName = null;
    target.mCompany = null;
    target.mLine = null;
    target.mNameAu = null;
    target.mName = null;
    target.nPhoneAu = null;
    target.mPhone = null;
    target.mKehuTypeAu = null;
    target.mKehuType = null;
    target.mCarType = null;
    target.mPayStyle = null;
    target.mCarQuan = null;
    target.mZhekou = null;
    target.mPrice = null;
    target.mCount = null;
    target.mGoumai = null;
  }
}
