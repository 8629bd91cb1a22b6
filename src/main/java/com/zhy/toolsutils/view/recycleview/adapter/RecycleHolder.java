package com.zhy.toolsutils.view.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

/**
 * A row of RecyclerBaseAdapter; finds and caches the row's child views by id.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();

	/** adapter and recycleView are what RecyclerBaseAdapter passes; the row needs neither. */
	public RecycleHolder(View itemView, RecyclerBaseAdapter<?> adapter, ZhyRecycleView recycleView) {
		super(itemView);
	}

	public View getItemView() {
		return itemView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public void setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
	}
}
