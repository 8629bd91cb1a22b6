/*
 * Row view cache for CommonAdapter. get either recovers a holder stored in the recycled view's tag
 * or inflates a new row and tags it. getView keeps found children in a SparseArray keyed by id.
 */
package com.velrerio.woqukaiche.utils.imageload;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 行的控件缓存：一行布局只找一次控件。
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent supplies layout params without the row being added
        // to it; the ListView adds the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 ViewHolder，没有时按 layoutId 新建一行。
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view tagged with anything else is not reused; a new row is inflated instead.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(context, parent, layoutId);
    }

    /**
     * 按 id 取行里的控件。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored too but reads back as null, so a missing id is searched again on
        // every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 给 TextView 设文字。
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
