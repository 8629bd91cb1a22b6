/*
 * Binds AssessTongjiActivity's views to its fields by id and sends clicks on the back image to its
 * onClick; reset clears those fields again. inject looks up each view through the ButterKnife
 * Finder against the given source and casts it to the field's type. findRequiredView is a required
 * lookup, and the quoted string names the field in its failure message. reset nulls the same nine
 * fields that inject assigned.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.singletagview.SingleTagView;

public class AssessTongjiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AssessTongjiActivity target, Object source) {
        View view;
        // The return view is held in a local because it is both stored in mReturn and given a
        // click listener.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The clicked view argument is ignored; every tap calls target.onClick(), which finishes
        // the activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        // Each cast must match the widget type in the layout; a mismatch fails with a
        // ClassCastException while injecting.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.ratingbar = (RatingBar) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.mHotGrid = (SingleTagView) finder.findRequiredView(source, R.id.m_hot_grid, "field 'mHotGrid'");
        target.mTrueAss = (TextView) finder.findRequiredView(source, R.id.m_true_ass, "field 'mTrueAss'");
        target.mZhongAss = (TextView) finder.findRequiredView(source, R.id.m_zhong_ass, "field 'mZhongAss'");
        target.mBadAss = (TextView) finder.findRequiredView(source, R.id.m_bad_ass, "field 'mBadAss'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Releases the activity's references to every view bound by inject, in the same order.
     */
    public static void reset(AssessTongjiActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.ratingbar = null;
        target.mHotGrid = null;
        target.mTrueAss = null;
        target.mZhongAss = null;
        target.mBadAss = null;
        target.mLine = null;
    }
}
