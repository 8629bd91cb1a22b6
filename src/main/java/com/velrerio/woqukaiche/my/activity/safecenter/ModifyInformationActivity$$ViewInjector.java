/*
 * Binds ModifyInformationActivity's views for ButterKnife. inject looks up each view by id in
 * source through the finder, casts it into the matching field of target, and gives the return,
 * nickname, icon, sex and birthday views a click listener. reset sets the same thirteen fields
 * back to null. inject has to run once the layout holding these ids exists, because every lookup
 * is a required one.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ModifyInformationActivity$$ViewInjector {

    /**
     * Each findRequiredView call carries a text naming the field, and the method where one is
     * bound, which ButterKnife uses in the error it raises when the id is absent. Each cast throws
     * ClassCastException if the layout declares a different view type for that id.
     */
    public static void inject(final ButterKnife.Finder finder, final ModifyInformationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The five click listeners all forward to the single target.onClick, which tells the rows
        // apart by view id. Adding another clickable row means adding its id to that method's
        // switch as well.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    target.onClick(view);
                }
            });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_nickname, "field 'mNickname' and method 'onClick'");
        target.mNickname = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    target.onClick(view);
                }
            });
        view = finder.findRequiredView(source, R.id.m_icon, "field 'mIcon' and method 'onClick'");
        target.mIcon = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    target.onClick(view);
                }
            });
        view = finder.findRequiredView(source, R.id.m_sex_type, "field 'mSexType'");
        target.mSexType = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_sex, "field 'mSex' and method 'onClick'");
        target.mSex = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    target.onClick(view);
                }
            });
        view = finder.findRequiredView(source, R.id.m_riqi, "field 'mRiqi'");
        target.mRiqi = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_birthday, "field 'mBirthday' and method 'onClick'");
        target.mBirthday = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    target.onClick(view);
                }
            });
        view = finder.findRequiredView(source, R.id.m_pay_pa0ss, "field 'mPayPa0ss'");
        target.mPayPa0ss = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_line2, "field 'mLine2'");
        target.mLine2 = (LinearLayout) view;
    }

    /**
     * Only the fields are cleared here; the click listeners set by inject stay attached to their
     * views.
     */
    public static void reset(ModifyInformationActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mName = null;
        target.mNickname = null;
        target.mIcon = null;
        target.mSexType = null;
        target.mSex = null;
        target.mRiqi = null;
        target.mBirthday = null;
        target.mPayPa0ss = null;
        target.mLine = null;
        target.mLine2 = null;
    }
}
