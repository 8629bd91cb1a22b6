/*
 * Binds MessageActivity's back icon, title, right text, expandable list and row container by id.
 * Only the back icon gets a listener, which calls the no-argument target.onClick. reset sets all
 * five fields to null.
 */
package com.velrerio.woqukaiche.my.activity.message;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class MessageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MessageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view is dropped here because the target method takes no
                        // argument.
                        target.onClick();
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        // mRight is bound but given no click handler, unlike in the other screens' injectors.
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (ExpandableListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Drops the five view references that inject stored on target.
     */
    public static void reset(MessageActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
        target.mLine = null;
    }
}
