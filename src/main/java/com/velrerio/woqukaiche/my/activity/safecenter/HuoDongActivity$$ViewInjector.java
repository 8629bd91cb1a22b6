/*
 * Binds the activity-center screen's web view, title and two header views into the activity's
 * fields. The return and right header views both forward clicks to the activity's onClick. reset
 * clears the same four fields.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;

public class HuoDongActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HuoDongActivity target, Object source) {
    View view;
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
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
    // Unlike on the change-phone screen, mRight is clickable here. It is the link to the
    // award-record screen.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Clears every field inject set, mWebView included. This drops the reference to the web view,
   * but nothing here destroys it.
   */
  public static void reset(HuoDongActivity target) {
    target.mWebView = null;
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
  }
}
