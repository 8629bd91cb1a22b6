package com.zhy.toolsutils.view;

import android.content.Context;

/**
 * A rescue notice: picture, title and text with one button, shown on construction. The button
 * dismisses it and calls doClickRight.
 */
public abstract class DialogRescueUtils extends DialogImageUtils {

	public DialogRescueUtils(Context context, int imageResId, String title, String content,
			String buttonText) {
		super(context, title, imageResId, content, buttonText);
	}
}
