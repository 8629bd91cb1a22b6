/*
 * Binds the two views that TaoCanBFragment needs by looking up R.id.m_list and R.id.m_line in
 * source. inject fails when either view is missing, and reset clears both fields back to null.
 */
package com.velrerio.woqukaiche.home.fragment;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class TaoCanBFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TaoCanBFragment target, Object source) {
        target.mList = (ExpandableListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    public static void reset(TaoCanBFragment target) {
        target.mList = null;
        target.mLine = null;
    }
}
