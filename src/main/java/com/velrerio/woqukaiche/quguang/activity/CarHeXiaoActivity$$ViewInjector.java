/*
 * Looks up four views of CarHeXiaoActivity's layout by id, stores them in its fields, and routes
 * clicks on the return view to the activity's onClick. reset later clears those fields, so inject
 * must run first, after the views exist in source.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class CarHeXiaoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CarHeXiaoActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent; the string names
        // the field and method for that error.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        // The clicked view p0 is ignored, since onClick takes no arguments.
                        target.onClick();
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    }

    /**
     * Nulls each field inject assigned; the click listener stays attached to the return view.
     */
    public static void reset(CarHeXiaoActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
    }
}
