/*
 * Binds the views of SafeCenterActivity's layout to its fields and forwards clicks on six of them
 * to its onClick method. inject looks up each id in source through the ButterKnife Finder and
 * casts the view to the field's type. For the clickable rows it also attaches a listener that
 * hands the clicked view to target.onClick. reset sets the same fifteen fields back to null.
 * inject has to run once the layout exists, because every id is requested as a required view.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SafeCenterActivity$$ViewInjector {

    /**
     * source is the object searched for views. The third argument of each findRequiredView is the
     * text ButterKnife puts in its error when an id is missing, naming the field and, for
     * clickable views, the method.
     */
    public static void inject(ButterKnife.Finder finder, final SafeCenterActivity target, Object source) {
        View view;
        // The local view is reused for every id that needs both a field and a listener. Each cast
        // and setOnClickListener has to follow its own lookup before view is reassigned.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The anonymous listener captures the final target and passes the clicked view on
        // unchanged, so target.onClick tells the six rows apart only by view.getId().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        // Views with no click handling are cast and stored directly, without going through the
        // local view.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mPhoneNum = (TextView) finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
        view = finder.findRequiredView(source, R.id.m_safe_phone, "field 'mSafePhone' and method 'onClick'");
        target.mSafePhone = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        target.mAuthentication = (TextView) finder.findRequiredView(source, R.id.m_authentication, "field 'mAuthentication'");
        view = finder.findRequiredView(source, R.id.m_safe_authentication, "field 'mSafeAuthentication' and method 'onClick'");
        target.mSafeAuthentication = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.m_safe_login_pass, "field 'mSafeLoginPass' and method 'onClick'");
        target.mSafeLoginPass = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        // The field is assigned here by the name mPayPa0ss, so renaming it in the activity means
        // changing this line as well.
        target.mPayPa0ss = (TextView) finder.findRequiredView(source, R.id.m_pay_pa0ss, "field 'mPayPa0ss'");
        view = finder.findRequiredView(source, R.id.m_safe_pay_pass, "field 'mSafePayPass' and method 'onClick'");
        target.mSafePayPass = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mNoTrader = (TextView) finder.findRequiredView(source, R.id.m_no_trader, "field 'mNoTrader'");
        view = finder.findRequiredView(source, R.id.m_safe_trader, "field 'mSafeTrader' and method 'onClick'");
        target.mSafeTrader = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        // mLine is later handed to the activity's HTTP client as the view its loading state is
        // attached to.
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mIsgone = (ImageView) finder.findRequiredView(source, R.id.m_isgone, "field 'mIsgone'");
        target.mPassText = (TextView) finder.findRequiredView(source, R.id.m_pass_text, "field 'mPassText'");
      }

    /**
     * Clears every field that inject set. Listeners already attached stay on the views themselves,
     * because nothing here removes them.
     */
    public static void reset(SafeCenterActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mPhoneNum = null;
        target.mSafePhone = null;
        target.mAuthentication = null;
        target.mSafeAuthentication = null;
        target.mSafeLoginPass = null;
        target.mPayPa0ss = null;
        target.mSafePayPass = null;
        target.mRight = null;
        target.mNoTrader = null;
        target.mSafeTrader = null;
        target.mLine = null;
        target.mIsgone = null;
        target.mPassText = null;
      }
}
