/*
 * Binds the views of SelectCardTypeActivity's layout to its fields and sends clicks from seven of
 * them to its single onClick method. inject looks up each id in source through the finder, casts
 * the result to the field's type and stores it, attaching a forwarding listener where the view
 * takes clicks. reset undoes the field half of that by nulling all eighteen fields. The activity's
 * view fields are only usable between a call to inject and a call to reset.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SelectCardTypeActivity$$ViewInjector {
  /**
   * The finder resolves each id against source. The description string only labels the field, and
   * the method where there is one, in the failure raised when the layout has no view with that id.
   */
  public static void inject(ButterKnife.Finder finder, final SelectCardTypeActivity target, Object source) {
    View view;
    // The cast must match the view type the layout declares for this id, or a ClassCastException
    // is thrown while binding.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView)view;
    // Each clickable view gets its own listener object, but every one of them calls the same
    // target.onClick, which tells the views apart by id. target is final so the anonymous
    // listeners can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The card rows follow one pattern: a label TextView, a check-mark ImageView and a clickable
    // LinearLayout. Only the LinearLayout is wired to onClick. Row 1 is mText11, mShihuaSe1 and
    // mText1; row 2 is mShihua22, mShihuaSe2 and mShihua2.
    view = finder.findRequiredView(source, R.id.m_text11, "field 'mText11'");
    target.mText11 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_shihua_se1, "field 'mShihuaSe1'");
    target.mShihuaSe1 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_text1, "field 'mText1' and method 'onClick'");
    target.mText1 = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shihua22, "field 'mShihua22'");
    target.mShihua22 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_shihua_se2, "field 'mShihuaSe2'");
    target.mShihuaSe2 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shihua2, "field 'mShihua2' and method 'onClick'");
    target.mShihua2 = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_card_type3, "field 'mCardType3'");
    target.mCardType3 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_shihua_se3, "field 'mShihuaSe3'");
    target.mShihuaSe3 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shihua3, "field 'mShihua3' and method 'onClick'");
    target.mShihua3 = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_card_type4, "field 'mCardType4'");
    target.mCardType4 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_shihua_se4, "field 'mShihuaSe4'");
    target.mShihuaSe4 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shihua4, "field 'mShihua4' and method 'onClick'");
    target.mShihua4 = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_card_type5, "field 'mCardType5'");
    target.mCardType5 = (TextView)view;
    view = finder.findRequiredView(source, R.id.m_shihua_se5, "field 'mShihuaSe5'");
    target.mShihuaSe5 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.m_shihua5, "field 'mShihua5' and method 'onClick'");
    target.mShihua5 = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references afterwards. The
   * click listeners are not removed and stay attached to the views themselves.
   */
  public static void reset(SelectCardTypeActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mText11 = null;
    target.mShihuaSe1 = null;
    target.mText1 = null;
    target.mShihua22 = null;
    target.mShihuaSe2 = null;
    target.mShihua2 = null;
    target.mCardType3 = null;
    target.mShihuaSe3 = null;
    target.mShihua3 = null;
    target.mCardType4 = null;
    target.mShihuaSe4 = null;
    target.mShihua4 = null;
    target.mCardType5 = null;
    target.mShihuaSe5 = null;
    target.mShihua5 = null;
  }
}
