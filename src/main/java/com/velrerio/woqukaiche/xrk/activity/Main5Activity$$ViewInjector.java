/*
 * Binds Main5Activity's web view and the linear layout that the payment checks use as their
 * loading and retry container; reset nulls both.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class Main5Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Main5Activity target, Object source) {
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mLie = (LinearLayout) finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
  }

  public static void reset(Main5Activity target) {
    target.mWebView = null;
    target.mLie = null;
  }
}
