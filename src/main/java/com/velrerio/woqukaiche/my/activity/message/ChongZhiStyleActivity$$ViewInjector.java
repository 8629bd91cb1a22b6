/*
 * Binds the views of ChongZhiStyleActivity to its fields and wires its clicks. inject looks up the
 * back icon, title, confirm text and list by id in the given source and casts each into the
 * matching field on target. Clicks on the back icon and the confirm text are routed to
 * target.onClick. reset sets the four fields back to null.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class ChongZhiStyleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChongZhiStyleActivity target, Object source) {
        View view;
        // findRequiredView is ButterKnife's required lookup; the description string names the
        // field and method that need this view, for the error raised when the id is absent.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The listener passes the clicked view through, so onClick can tell the back icon from the
        // confirm text by id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.mList = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    }

    /**
     * Drops the four view references that inject stored on target.
     */
    public static void reset(ChongZhiStyleActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
    }
}
