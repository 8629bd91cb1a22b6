/*
 * Binds the views of a SelectTraderActivity to its fields. inject looks up each view by id, casts
 * it to the field's type and stores it. It also wires the back and confirm views to the activity's
 * onClick, and reset clears the same fields again.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SelectTraderActivity$$ViewInjector {
    /**
     * Each lookup passes a text naming the field and method it serves, which the finder can use to
     * describe an id missing from source. Each cast must match the field type declared in the
     * activity.
     */
    public static void inject(ButterKnife.Finder finder, final SelectTraderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // Both click listeners forward to the same target.onClick, which tells the views apart by
        // their id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_safe_trader, "field 'mSafeTrader'");
        target.mSafeTrader = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_trader_list, "field 'mTraderList'");
        target.mTraderList = (com.zhy.toolsutils.view.recycleview.ZhyRecycleView) view;
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_edt, "field 'mEdt'");
        target.mEdt = (android.widget.EditText) view;
    }

    /**
     * Sets all seven fields filled by inject back to null, so the activity no longer holds the
     * views.
     */
    public static void reset(SelectTraderActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mSafeTrader = null;
        target.mTraderList = null;
        target.mLine = null;
        target.mEdt = null;
    }
}
