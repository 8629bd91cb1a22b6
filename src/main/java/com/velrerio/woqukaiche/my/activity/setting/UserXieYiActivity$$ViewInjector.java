/*
 * Binds each view that UserXieYiActivity uses from its layout into the activity's fields. Clicks
 * on the return image and the five row layouts all go to the activity's single onClick(View),
 * which then dispatches on the view id. inject must run after the layout is in place and before
 * any field is read. reset nulls the same eight fields afterwards, so the activity no longer holds
 * its views.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class UserXieYiActivity$$ViewInjector {
  /**
   * If an id is not found, the findRequiredView call fails with its quoted description, so a
   * layout missing any of these eight ids stops injection at that call.
   */
  public static void inject(ButterKnife.Finder finder, final UserXieYiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The same view is stored and given a listener. The listener passes the clicked view on, so
    // onClick can tell the six sources apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // title and mRight are only bound, with no click handling.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_user_xieyi, "field 'mUserXieyi' and method 'onClick'");
    target.mUserXieyi = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_zhifu, "field 'mSetZhifu' and method 'onClick'");
    target.mSetZhifu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_daijinquan, "field 'mSetDaijinquan' and method 'onClick'");
    target.mSetDaijinquan = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_xiche, "field 'mSetXiche' and method 'onClick'");
    target.mSetXiche = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_jiayou, "field 'mSetJiayou' and method 'onClick'");
    target.mSetJiayou = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears exactly the fields that inject set; the listeners it attached stay on the views.
   */
  public static void reset(UserXieYiActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mUserXieyi = null;
    target.mSetZhifu = null;
    target.mSetDaijinquan = null;
    target.mSetXiche = null;
    target.mSetJiayou = null;
  }
}
