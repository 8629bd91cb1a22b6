/*
 * Binds the feedback screen's views to the activity's fields. Both the return icon and the
 * right-hand title text are sent to the activity's onClick, which acts as back and submit
 * respectively. The two EditTexts supply the feedback content and the contact detail that the
 * activity posts. reset nulls every field so no views stay referenced after the screen goes away.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class FeedBackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.setting.FeedBackActivity target, Object source) { 
        View view;
          view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
          view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) { target.onClick(p0); }
          });
          target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'" );
          // Unlike on the about screen, mRight receives a click listener here, because it serves
          // as the submit control.
          view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
          view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) { target.onClick(p0); }
          });
          // mEdit holds the feedback text; an empty value blocks submission in the activity.
          target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'" );
          target.mLianxiStyle = (EditText) finder.findRequiredView(source, R.id.m_lianxi_style, "field 'mLianxiStyle'" );
          target.mUserXieyi = (LinearLayout) finder.findRequiredView(source, R.id.m_user_xieyi, "field 'mUserXieyi'" );
          target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'" );
        }
      /**
       * Clears all seven bound fields.
       */
      public static void reset(com.velrerio.woqukaiche.my.activity.setting.FeedBackActivity target) { 
        target.mReturn = null;
          target.title = null;
          target.mRight = null;
          target.mEdit = null;
          target.mLianxiStyle = null;
          target.mUserXieyi = null;
          target.mLine = null;
        }
        }
