package com.zhy.toolsutils.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the activity's WebView (JavaScript, DOM storage, links open inside it) and loads a
 * page.
 */
public class MyWebViewUtil {

	@SuppressLint("SetJavaScriptEnabled")
	public void myWebViewUtil(Activity activity, int webViewId, String url) {
		WebView webView = (WebView) activity.findViewById(webViewId);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new WebViewClient());
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
