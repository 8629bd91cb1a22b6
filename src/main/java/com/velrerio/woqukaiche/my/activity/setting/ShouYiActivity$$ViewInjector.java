/*
 * Binds ShouYiActivity's eight views into its fields and routes two clicks. inject finds each view
 * by resource ID in source, casts it to the field's type and stores it on target. mReturn and
 * mWehao also get listeners that forward to target.onClick. reset nulls all eight fields again,
 * leaving the listeners on the views.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ShouYiActivity$$ViewInjector {
    /**
     * target is final because the two anonymous listeners capture it.
     */
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (android.widget.ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (android.widget.TextView) view;
        // A missing ID makes findRequiredView throw with this description, so the layout must
        // contain every ID looked up here.
        view = finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
        target.mNum = (android.widget.TextView) view;
        // mWehao's clicks reach target.onClick, which must have a case for m_wehao to act on them.
        view = finder.findRequiredView(source, R.id.m_wehao, "field 'mWehao' and method 'onClick'");
        target.mWehao = (android.widget.ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_shuoming, "field 'mShuoming'");
        target.mShuoming = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        // mList is cast to ZhyRecycleView, so the layout must declare that widget type under
        // m_list and not a plain RecyclerView.
        target.mList = (com.zhy.toolsutils.view.recycleview.ZhyRecycleView) view;
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (android.widget.LinearLayout) view;
    }

    /**
     * Clears the same eight fields that inject set, in the same order.
     */
    public static void reset(com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mNum = null;
        target.mWehao = null;
        target.mShuoming = null;
        target.mList = null;
        target.mLine = null;
    }
}
