/*
 * Binds the five views of the wash records screen onto an XicheOrderActivity and clears them on
 * reset. Only the return button gets a listener, and it calls the no-argument target.onClick, so
 * the tapped view is not passed on.
 */
package com.velrerio.woqukaiche.quguang.activity;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class XicheOrderActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.quguang.activity.XicheOrderActivity target, Object source)
    {
        android.view.View view;

        // A missing id makes findRequiredView fail with the quoted field text, so the layout must
        // contain all five ids.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (android.widget.ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {

                target.onClick();
            }
        });
        ;

        target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");

        target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");

        // The views under m_list and m_line must be a ZhyRecycleView and a LinearLayout, or these
        // casts fail.
        target.mList = (com.zhy.toolsutils.view.recycleview.ZhyRecycleView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");

        target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    public static void reset(com.velrerio.woqukaiche.quguang.activity.XicheOrderActivity target)
    {

        target.mReturn = null;

        target.title = null;

        target.mRight = null;

        target.mList = null;

        target.mLine = null;
    }
}
