package com.zhy.toolsutils.baseactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. When the class carries AhView, onCreate sets that layout
 * and injects the ButterKnife views; without it the subclass sets its own layout.
 */
public class BaseActivity extends FragmentActivity {

	/** Application context kept for the static toast. */
	private static Context sAppContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sAppContext = getApplicationContext();
		AhView ahView = getClass().getAnnotation(AhView.class);
		if (ahView != null && ahView.value().length > 0) {
			setContentView(ahView.value()[0]);
			ButterKnife.inject(this);
		}
	}

	/**
	 * Shows a short toast through the application context. Does nothing before the first
	 * activity was created.
	 */
	public static void toast(String msg) {
		if (sAppContext == null) {
			return;
		}
		Toast.makeText(sAppContext, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Makes the status bar translucent and tints it with the given drawable or color resource;
	 * 0 leaves it transparent.
	 */
	public void setStatusBarTintResource(int resourceId) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			win.setAttributes(winParams);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(resourceId);
		}
	}
}
