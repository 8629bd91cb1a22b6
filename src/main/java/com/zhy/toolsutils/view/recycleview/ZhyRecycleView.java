package com.zhy.toolsutils.view.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView that holds header and footer views for RecyclerBaseAdapter, keyed by their view
 * type. It starts with a vertical LinearLayoutManager.
 */
public class ZhyRecycleView extends RecyclerView {

	private static final int BASE_HEADER_KEY = 100000;
	private static final int BASE_FOOTER_KEY = 200000;

	public SparseArray<View> mHeaderView = new SparseArray<View>();
	public SparseArray<View> mFooterView = new SparseArray<View>();

	public ZhyRecycleView(Context context) {
		super(context);
		init(context);
	}

	public ZhyRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZhyRecycleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
	}

	/** Adds a row after the data rows; it spans the whole width of a grid. */
	public void addFooterView(View view) {
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		mFooterView.put(BASE_FOOTER_KEY + mFooterView.size(), view);
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	/** The grid's span count, or 1 for any other layout manager. */
	public int getSpanCount() {
		LayoutManager manager = getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			return ((GridLayoutManager) manager).getSpanCount();
		}
		return 1;
	}
}
