/*
 * Binds DaijinShuoMingActivity's single web view field in inject and clears it in reset; lookup
 * fails if the layout lacks the id.
 */
package com.velrerio.woqukaiche.my.activity.card;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;

public class DaijinShuoMingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, DaijinShuoMingActivity target, Object source) {
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
  }

  public static void reset(DaijinShuoMingActivity target) {
    target.mWebView = null;
  }
}
