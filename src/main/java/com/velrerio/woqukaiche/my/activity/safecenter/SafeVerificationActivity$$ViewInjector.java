/*
 * Binds the views of SafeVerificationActivity's layout to its eleven fields and forwards clicks on
 * four of them to its onClick. inject finds each id through the Finder, casts it to the field's
 * type, and attaches a forwarding listener to the return, code, no-code and confirm views. reset
 * sets all eleven fields back to null.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SafeVerificationActivity$$ViewInjector {

    /**
     * Binding fails if an id is missing, through findRequiredView, or if a view has a different
     * class, through the cast.
     */
    public static void inject(ButterKnife.Finder finder, final SafeVerificationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mPhoneNum = (TextView) finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
        target.mMessageCode = (LinearLayout) finder.findRequiredView(source, R.id.m_message_code, "field 'mMessageCode'");
        target.mEdtCode = (EditText) finder.findRequiredView(source, R.id.m_edt_code, "field 'mEdtCode'");
        // mBtnCode is later given to WHelperUtil.initHttpYzms and also serves as the anchor the
        // help popup is shown over.
        view = finder.findRequiredView(source, R.id.m_btn_code, "field 'mBtnCode' and method 'onClick'");
        target.mBtnCode = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        target.mGetCode = (RelativeLayout) finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode'");
        // mNoCode is a TextView, yet it gets the same forwarding listener as the two buttons.
        view = finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode' and method 'onClick'");
        target.mNoCode = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(
            android.view.View p0
          )
          {
            target.onClick(p0);
          }
        });
        // mQueding is the confirm button, and its click runs the flow chosen by the type extra.
        view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
        target.mQueding = (Button) view;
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
        // mLine is the view each request of the activity binds its loading and retry states to.
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
      }

    /**
     * Clears every field that inject set. The attached listeners stay on the views.
     */
    public static void reset(SafeVerificationActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mPhoneNum = null;
        target.mMessageCode = null;
        target.mEdtCode = null;
        target.mBtnCode = null;
        target.mGetCode = null;
        target.mNoCode = null;
        target.mQueding = null;
        target.mRight = null;
        target.mLine = null;
      }
}
