/*
 * Binds the about screen's views to the activity's fields by looking each id up through the
 * ButterKnife finder. Clicks on the return icon and on the check-update text both go to the
 * activity's onClick, which tells them apart by view id. inject has to run before any of these
 * fields is used, and reset clears every field that inject set.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class AbountUsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.setting.AbountUsActivity target, Object source) { 
        View view;
          // findRequiredView fails with the given description when the id is absent from the
          // layout, so a renamed id shows up at bind time rather than later as a null field.
          view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
          view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) { target.onClick(p0); }
          });
          target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'" );
          target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'" );
          target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'" );
          // This is the second of the two views wired to onClick; any id added here also needs a
          // case in the activity's switch.
          view = finder.findRequiredView(source, R.id.m_check_up, "field 'mCheckUp' and method 'onClick'");
        target.mCheckUp = (TextView) view;
          view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) { target.onClick(p0); }
          });
          target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'" );
          target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'" );
        }
      /**
       * Nulls each bound field so that the activity no longer refers to its views after teardown.
       */
      public static void reset(com.velrerio.woqukaiche.my.activity.setting.AbountUsActivity target) { 
        target.mReturn = null;
          target.title = null;
          target.mRight = null;
          target.mNum = null;
          target.mCheckUp = null;
          target.mLine = null;
          target.mGone = null;
        }
        }
