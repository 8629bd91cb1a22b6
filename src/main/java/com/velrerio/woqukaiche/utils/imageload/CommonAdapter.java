/*
 * Generic ListView adapter over a caller-owned list. getView fetches or reuses a ViewHolder for
 * the single layout, then hands it, with the row's item, to the subclass's convert.
 */
package com.velrerio.woqukaiche.utils.imageload;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ListView 适配器：每行用同一个布局，子类在 convert 里填数据。
 * 数据就是传进来的列表，改了列表后调 notifyDataSetChanged 即可。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView asks getItem, which has no null check, for
        // no position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填一行：holder 是这一行的控件，item 是这一行的数据。
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
