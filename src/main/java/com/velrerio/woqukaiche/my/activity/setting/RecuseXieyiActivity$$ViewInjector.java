/*
 * Binds the single WebView with id m_webView to the activity's mWebView; reset clears it again,
 * and no click handlers are attached.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.velrerio.woqukaiche.R;

public class RecuseXieyiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.setting.RecuseXieyiActivity target, Object source) { 
        target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'" );
        }
      public static void reset(com.velrerio.woqukaiche.my.activity.setting.RecuseXieyiActivity target) { 
        target.mWebView = null;
        }
        }
