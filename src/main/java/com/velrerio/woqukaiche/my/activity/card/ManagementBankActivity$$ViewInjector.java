/*
 * Binds the activity's view fields to views found in a source by id, and clears them again. inject
 * must run before the activity uses any of these fields, and reset nulls each field that inject
 * set.
 */
package com.velrerio.woqukaiche.my.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class ManagementBankActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ManagementBankActivity target, Object source)
    {
        // The description string names the field and the method. A missing view then makes the
        // finder fail with a message that points to them. This one view fills the mReturn field
        // and also sends clicks to onClick.
        View view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = ((ImageView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.onClick();
            }
        });
        target.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
        target.mRight = ((TextView)finder.findRequiredView(source, R.id.m_right, "field 'mRight'"));
        target.mCardList = ((ZhyRecycleView)finder.findRequiredView(source, R.id.m_card_list, "field 'mCardList'"));
        // mIsvaa is kept as a plain View, so it needs no cast.
        target.mIsvaa = finder.findRequiredView(source, R.id.m_isvaa, "field 'mIsvaa'");
        target.mLie = ((LinearLayout)finder.findRequiredView(source, R.id.m_lie, "field 'mLie'"));
    }
    
    public static void reset(ManagementBankActivity target)
    {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mCardList = null;
        target.mIsvaa = null;
        target.mLie = null;
    }
}
