/*
 * Looks up the list and the scroll container in a root view and stores them in the fragment's
 * fields; reset nulls both fields again.
 */
package com.velrerio.woqukaiche.my.fragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class AccountYueFragment$$ViewInjector {
  /**
   * Each id must exist in source; the quoted text names the field in the failure message the
   * lookup reports when it does not.
   */
  public static void inject(ButterKnife.Finder finder, final AccountYueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mList = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (ScrollView) view;
  }

  public static void reset(AccountYueFragment target) {
    target.mList = null;
    target.mLine = null;
  }
}
