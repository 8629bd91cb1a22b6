/*
 * Binds ChongZhiSuccessActivity's back icon, title and right-hand text by id. Clicks on the back
 * icon and the right text are forwarded to target.onClick, and reset clears the three fields.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ChongZhiSuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChongZhiSuccessActivity target, Object source) {
        View view;
        // Both clickable views share one onClick, which tells them apart by the clicked view's id,
        // so each listener passes the view through unchanged.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The title is bound without a listener because only the two buttons react to taps.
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
    }

    /**
     * Drops the three view references that inject stored on target.
     */
    public static void reset(ChongZhiSuccessActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
    }
}
