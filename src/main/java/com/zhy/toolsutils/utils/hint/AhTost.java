/*
 * Both toasts go through show, which drops a null context, shows a null message as empty text and
 * builds the toast on the application context rather than the caller's.
 */
package com.zhy.toolsutils.utils.hint;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts: toast is short, toastA stays long.
 */
public class AhTost {

	public static void toast(Context context, String msg) {
		show(context, msg, Toast.LENGTH_SHORT);
	}

	public static void toastA(Context context, String msg) {
		show(context, msg, Toast.LENGTH_LONG);
	}

	private static void show(Context context, String msg, int duration) {
		if (context == null) {
			return;
		}
		Toast.makeText(context.getApplicationContext(), msg == null ? "" : msg, duration).show();
	}
}
