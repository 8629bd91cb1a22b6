/*
 * Binds PaySuccessActivity's five views and routes taps on the return icon and both buttons to one
 * handler, onClick(View), which tells them apart by view id. The local view variable is reused for
 * each clickable view so each one can be cast into its field and given a listener. reset clears
 * all five fields.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class PaySuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PaySuccessActivity target, Object source) {
        View view;
        // Each listener passes on the tapped view p0, so the shared handler can switch on its id.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView)finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.m_order, "field 'mOrder' and method 'onClick'");
        target.mOrder = (Button)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_index, "field 'mIndex' and method 'onClick'");
        target.mIndex = (Button)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the same five fields that inject fills; the three click listeners stay on their
     * views.
     */
    public static void reset(PaySuccessActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mOrder = null;
        target.mIndex = null;
    }
}
