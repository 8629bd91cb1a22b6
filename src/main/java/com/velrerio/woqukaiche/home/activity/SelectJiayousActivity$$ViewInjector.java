/*
 * Binds SelectJiayousActivity's return icon, title, right-hand text, card list and loading
 * container. Taps on the return icon and on the right-hand text are routed to the activity's
 * onClick(View), which switches on the view id. The card list and the LinearLayout get no
 * listeners here; the activity attaches its own footer and adapter to the list and uses mLine for
 * loading states.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class SelectJiayousActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectJiayousActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field 'title'");
        // mRight is stored and also made clickable. Its taps reach the same handler as the return
        // icon's.
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCardList = (ZhyRecycleView)finder.findRequiredView(source, R.id.m_card_list, "field 'mCardList'");
        target.mLine = (LinearLayout)finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Clears all five fields; the two click listeners set in inject stay on their views.
     */
    public static void reset(SelectJiayousActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mCardList = null;
        target.mLine = null;
    }
}
