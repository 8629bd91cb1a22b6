/*
 * Binds nine views of RecueAssessActivity by id into its package-private fields and attaches click
 * listeners to m_return and m_determine that forward to the activity's onClick. Every lookup uses
 * findRequiredView, so a missing id makes inject throw instead of leaving a null field. reset sets
 * all nine fields back to null.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;

public class RecueAssessActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.rescue.RecueAssessActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field \'mReturn\' and method \'onClick\'");
        target.mReturn = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View view)
              {
                target.onClick(view);
              }
          });
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.mRight = (TextView)finder.findRequiredView(source, R.id.m_right, "field \'mRight\'");
        target.mTitle = (TextView)finder.findRequiredView(source, R.id.m_title, "field \'mTitle\'");
        target.mDianpu = (LinearLayout)finder.findRequiredView(source, R.id.m_dianpu, "field \'mDianpu\'");
        // The view is cast to the hedgehog RatingBar class, so the layout must use that widget and
        // not the platform RatingBar.
        target.ratingbar = (RatingBar)finder.findRequiredView(source, R.id.ratingbar, "field \'ratingbar\'");
        view = finder.findRequiredView(source, R.id.m_determine, "field \'mDetermine\' and method \'onClick\'");
        target.mDetermine = (Button)view;
        // Each tap on mDetermine reaches onClick, which starts a new submission request.
        view.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View view)
              {
                target.onClick(view);
              }
          });
        target.mLine = (LinearLayout)finder.findRequiredView(source, R.id.m_line, "field \'mLine\'");
        target.mXianshiText = (TextView)finder.findRequiredView(source, R.id.m_xianshi_text, "field \'mXianshiText\'");
    }

    public static void reset(com.velrerio.woqukaiche.rescue.RecueAssessActivity target)
    {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mTitle = null;
        target.mDianpu = null;
        target.ratingbar = null;
        target.mDetermine = null;
        target.mLine = null;
        // Listeners attached in inject stay on the views, and only the field references are
        // cleared.
        target.mXianshiText = null;
    }
}
