/*
 * Base RecyclerView adapter that shows a ZhyRecycleView's header views, then the data rows, then
 * its footer views, as one list. View types for headers and footers are the keys of the view's
 * mHeaderView and mFooterView maps. Data rows share one type, are inflated from a single layout
 * and are filled by subclasses through convert and OnItemClick. In a GridLayoutManager, headers
 * and footers take the whole row.
 */
package com.zhy.toolsutils.view.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends
		RecyclerView.Adapter<RecycleHolder> {
	
	/**
	 * Type shared by every data row. No header or footer key may be -1, or onCreateViewHolder
	 * would return that header or footer for data rows.
	 */
	private final int VIEW_TYPE_NORMAL = -1;
	private List<T> mData = new ArrayList<T>();
	private Context mContext;
	private int mLayoutId;
	private ZhyRecycleView mZhyRecycleView;

	public RecyclerBaseAdapter(Context context, ZhyRecycleView zhyRecycleView,
			List<T> data, int layoutId) {
		mContext = context;
		mData = data;
		mLayoutId = layoutId;
		mZhyRecycleView = zhyRecycleView;
	}

	@Override
	public RecycleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// The type is looked up as a header key first, then as a footer key, and only otherwise is
		// a data row inflated. The layout is inflated with attachToRoot false so that RecyclerView
		// attaches it itself.
		if (mZhyRecycleView.mHeaderView.get(viewType) != null) {
			return new RecycleHolder(mZhyRecycleView.mHeaderView.get(viewType),
					this, mZhyRecycleView);
		} else if (mZhyRecycleView.mFooterView.get(viewType) != null) {
			return new RecycleHolder(mZhyRecycleView.mFooterView.get(viewType),
					this, mZhyRecycleView);
		}
		return new RecycleHolder(LayoutInflater.from(mContext).inflate(
				mLayoutId, viewGroup, false), this, mZhyRecycleView);

	}

	@Override
	public int getItemViewType(int position) {

		// Example with 2 headers, 3 items and 1 footer: positions 0–1 return header keyAt(0) and
		// keyAt(1), positions 2–4 return -1, and position 5 returns footer keyAt(5 - 2 - 3 = 0).
		return position < mZhyRecycleView.mHeaderView.size() ? mZhyRecycleView.mHeaderView
				.keyAt(position)
				: position >= mZhyRecycleView.mHeaderView.size()
						+ mData.size() ? mZhyRecycleView.mFooterView
						.keyAt(position - mZhyRecycleView.mHeaderView.size()
								- mData.size()) : VIEW_TYPE_NORMAL;
	}

	@Override
	public void onBindViewHolder(final RecycleHolder holder, final int position) {

		// Adapter positions are shifted by the header count before indexing mData. The click
		// listener reads the holder's current adapter position when clicked.
		if (holder.getItemViewType() == VIEW_TYPE_NORMAL && mData.size() != 0) {
			convert(holder, mData.get(position - mZhyRecycleView.mHeaderView.size()), position - mZhyRecycleView.mHeaderView.size());
			holder.getItemView().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							int adapterPosition = holder.getAdapterPosition();
							if (adapterPosition == RecyclerView.NO_POSITION) {
								return;
							}
							OnItemClick(holder, mData.get(adapterPosition
									- mZhyRecycleView.mHeaderView.size()), adapterPosition
									- mZhyRecycleView.mHeaderView.size());
						}
					});
		}

	}

	@Override
	public int getItemCount() {
		// Headers plus data plus footers. The 2/3/1 example gives 6, and empty data gives 3,
		// because both branches add the same counts.
		return mData.size() == 0 ? mZhyRecycleView.mHeaderView.size()
				+ mZhyRecycleView.mFooterView.size() : mData.size()
				+ mZhyRecycleView.mHeaderView.size() + mZhyRecycleView.mFooterView.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// The layout manager is read at attach time, so it must be set on the RecyclerView before
		// this adapter is.
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) manager);
			// The previous lookup is kept so that data rows keep its span sizes, and they fall
			// back to 1 when there is none.
			final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager
					.getSpanSizeLookup();
			// headers and footers span the full row
			gridManager
					.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
						@Override
						public int getSpanSize(int position) {
							int type = getItemViewType(position);
							if (mZhyRecycleView.mHeaderView.get(type) != null) {

								// The span count comes from the ZhyRecycleView rather than the
								// grid manager, so a header fills the row only if the two counts
								// match.
								return mZhyRecycleView.getSpanCount();
							} else if (mZhyRecycleView.mFooterView.get(type) != null) {
								return mZhyRecycleView.getSpanCount();
							}

							if (spanSizeLookup != null)
								return spanSizeLookup.getSpanSize(position);

							return 1;
						}
					});
			gridManager.setSpanCount(gridManager.getSpanCount());
		}

	}

	/**
	 * Receives the clicked item and its index in the data list, already shifted by the header
	 * count.
	 */
	protected abstract void OnItemClick(RecycleHolder holder, T data,
			int position);

	/**
	 * Called on every bind of a data row, with the item and its data index starting from 0.
	 * Headers and footers never reach it.
	 */
	public abstract void convert(RecycleHolder holder, T data, int position);

}
