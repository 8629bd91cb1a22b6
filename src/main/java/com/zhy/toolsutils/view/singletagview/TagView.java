/*
 * A plain TextView subclass; SingleTagView searches each inflated item for the first view of this
 * type to hold the tag's title, colors and background.
 */
package com.zhy.toolsutils.view.singletagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of one tag in a SingleTagView.
 */
public class TagView extends TextView {

	public TagView(Context context) {
		super(context);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
