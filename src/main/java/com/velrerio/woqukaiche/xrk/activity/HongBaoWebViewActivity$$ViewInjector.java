/*
 * Binds mWebView to the layout's web view and nulls it again in reset; onCreate loads a page into
 * it, so binding must come first.
 */
package com.velrerio.woqukaiche.xrk.activity;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;

public class HongBaoWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HongBaoWebViewActivity target, Object source) {
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
  }

  public static void reset(HongBaoWebViewActivity target) {
    target.mWebView = null;
  }
}
