/*
 * Binds the single WebView of XicheShuomingActivity to its mWebView field, and reset clears it
 * again.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;

public class XicheShuomingActivity$$ViewInjector {
  /**
   * The view found for m_webView must be that WebView class, or the cast fails.
   */
  public static void inject(ButterKnife.Finder finder, XicheShuomingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView)view;
  }

  public static void reset(XicheShuomingActivity target) {
    target.mWebView = null;
  }
}
