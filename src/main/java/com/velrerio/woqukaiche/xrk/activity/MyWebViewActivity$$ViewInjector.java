/*
 * Binds MyWebViewActivity's return button, title, right text and WebView by id onto its fields,
 * and wires the return button to the activity's no-argument onClick. reset nulls the same four
 * fields. Each lookup is required, so a layout missing any of these ids fails injection.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class MyWebViewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyWebViewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        // The clicked view is dropped because the target's onClick takes no
                        // argument.
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
        target.mWebView = (WebView) view;
    }

    public static void reset(MyWebViewActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mWebView = null;
    }
}
