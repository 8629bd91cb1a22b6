package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

/**
 * Binds the payment-result screen's views into the activity's fields. The return view and the two
 * buttons forward clicks to the activity's onClick. reset clears the same eight fields.
 */
public class PayFinishActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayFinishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    // mOrder and mIndex are the two exits from the screen, and each gets a forwarding listener.
    view = finder.findRequiredView(source, R.id.m_order, "field 'mOrder' and method 'onClick'");
    target.mOrder = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.m_index, "field 'mIndex' and method 'onClick'");
    target.mIndex = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The amount and payment-method labels are only bound. The activity fills them from intent
    // extras.
    target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    target.mStyle = (TextView) finder.findRequiredView(source, R.id.m_style, "field 'mStyle'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Nulls all eight fields set in inject. The two must list the same fields.
   */
  public static void reset(PayFinishActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mOrder = null;
    target.mIndex = null;
    target.mNum = null;
    target.mStyle = null;
    target.mRight = null;
    target.mLine = null;
  }
}
