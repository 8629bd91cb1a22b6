/*
 * Binds the views of TaoCanDetailsActivity's layout to its fields and click handler. inject looks
 * up each view by id in source, casts it to the field's widget type and assigns it to target. It
 * also gives the three clickable views (m_return, m_change, m_change_card) listeners that forward
 * to target.onClick. reset sets all those fields back to null, so afterwards the activity holds no
 * view references from this binding.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.view.MyListView;

public class TaoCanDetailsActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is absent, so every one
     * of these ids must exist in the layout being bound. A view of a different class fails with a
     * ClassCastException at the cast that follows its lookup.
     */
    public static void inject(ButterKnife.Finder finder, final TaoCanDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The listener captures the final target, so a click calls the activity's own onClick with
        // the clicked view, and the switch there decides what to do by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        // Views without a click binding are cast and assigned in one step, without keeping them in
        // the shared view variable.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.m_change, "field 'mChange' and method 'onClick'");
        target.mChange = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_change_card, "field 'mChangeCard' and method 'onClick'");
        target.mChangeCard = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        target.mChanpinType = (TextView) finder.findRequiredView(source, R.id.m_chanpin_type, "field 'mChanpinType'");
        target.mJineNum = (TextView) finder.findRequiredView(source, R.id.m_jine_num, "field 'mJineNum'");
        target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
        target.mChongzhi = (TextView) finder.findRequiredView(source, R.id.m_chongzhi, "field 'mChongzhi'");
        target.mList = (MyListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.mCardNum = (TextView) finder.findRequiredView(source, R.id.m_card_num, "field 'mCardNum'");
        target.mScroll = (ScrollView) finder.findRequiredView(source, R.id.m_scroll, "field 'mScroll'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mTypeB = (TextView) finder.findRequiredView(source, R.id.m_type_b, "field 'mTypeB'");
        target.mYisiShenhe = (LinearLayout) finder.findRequiredView(source, R.id.m_yisi_shenhe, "field 'mYisiShenhe'");
        target.mTextTishi = (TextView) finder.findRequiredView(source, R.id.m_text_tishi, "field 'mTextTishi'");
        target.mFanhuanTitle = (TextView) finder.findRequiredView(source, R.id.m_fanhuan_title, "field 'mFanhuanTitle'");
        target.mFanhuanDetails = (TextView) finder.findRequiredView(source, R.id.m_fanhuan_details, "field 'mFanhuanDetails'");
    }

    /**
     * Clears exactly the eighteen fields that inject assigns. Listeners already set on the views
     * are not removed here.
     */
    public static void reset(TaoCanDetailsActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mChange = null;
        target.mChangeCard = null;
        target.mChanpinType = null;
        target.mJineNum = null;
        target.mTime = null;
        target.mChongzhi = null;
        target.mList = null;
        target.mCardNum = null;
        target.mScroll = null;
        target.mLine = null;
        target.mTypeB = null;
        target.mYisiShenhe = null;
        target.mTextTishi = null;
        target.mFanhuanTitle = null;
        target.mFanhuanDetails = null;
    }
}
