/*
 * Measures every adapter row and sets the list's fixed height to the rows plus dividers plus its
 * vertical padding, so it no longer needs to scroll itself.
 */
package com.zhy.toolsutils.utils.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Gives a ListView (e.g. one inside a ScrollView) the height of all its rows and dividers.
 */
public class SetListHeight {

	public static void setLvHeight(ListView listView, ListAdapter adapter) {
		if (listView == null || adapter == null) {
			return;
		}
		int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
		// Before the list has been laid out its width is 0, so rows are measured without a width
		// limit and wrapped text may count as a single line.
		int widthSpec = width > 0
				? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View item = adapter.getView(i, null, listView);
			// Rows built without a parent get match-width, wrap-height params so that measuring
			// them has params to read.
			if (item.getLayoutParams() == null) {
				item.setLayoutParams(new ListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			item.measure(widthSpec, heightSpec);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		// Dividers sit only between rows. E.g. 3 rows of 100 px, a 2 px divider and 8 px top and
		// bottom padding give 300 + 4 + 16 = 320 px.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(count - 1, 0)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}
}
