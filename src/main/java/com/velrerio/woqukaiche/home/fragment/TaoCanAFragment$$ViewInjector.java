/*
 * ButterKnife binding for TaoCanAFragment: inject looks up the list and its container by id in the
 * given source and stores them in the target's fields, and reset clears them again.
 */
package com.velrerio.woqukaiche.home.fragment;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class TaoCanAFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.home.fragment.TaoCanAFragment target, Object source) {
    // findRequiredView fails with a message naming this field when the id is missing from the
    // inflated layout, rather than leaving the field null.
    target.mList = (ExpandableListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Drops both view references so the fragment holds no views once its view is torn down.
   */
  public static void reset(com.velrerio.woqukaiche.home.fragment.TaoCanAFragment target) {
    target.mList = null;
    target.mLine = null;
  }
}
