/*
 * Binds the views of RescueActivity's layout to its fields and routes their clicks back to it.
 * inject finds each of seventeen views by id through the finder, casts it to the field's declared
 * type and stores it on the target. Eight of them also get a click listener that forwards to
 * target.onClick; these are the same eight ids RescueActivity lists in its own @OnClick
 * annotation. reset later nulls all seventeen fields, so inject must run before the activity
 * touches any of them.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class RescueActivity$$ViewInjector {
    /**
     * source is what the finder searches for ids; target is the activity whose fields are filled.
     * Every lookup is required, so an id absent from the layout stops the binding, and the quoted
     * text names the field and method for that failure. A view whose class differs from the
     * field's type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final RescueActivity target, Object source) {
        View view;
        // The local view is reused: when a field also needs a click handler, the found view is
        // kept here so the listener can be set on it after the cast.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // Each listener captures the final target and passes the clicked view on, so
        // RescueActivity.onClick tells the eight views apart by their id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without a click handler are assigned straight from the lookup, with no local
        // kept.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu' and method 'onClick'");
        target.mJilu = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_button, "field 'mButton' and method 'onClick'");
        target.mButton = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mShuming = (LinearLayout) finder.findRequiredView(source, R.id.m_shuming, "field 'mShuming'");
        view = finder.findRequiredView(source, R.id.m_go_jiuyuan, "field 'mGoJiuyuan' and method 'onClick'");
        target.mGoJiuyuan = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mPipei = (TextView) finder.findRequiredView(source, R.id.m_pipei, "field 'mPipei'");
        target.mSos = (TextView) finder.findRequiredView(source, R.id.m_sos, "field 'mSos'");
        view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
        target.mCancle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mJuliNum = (TextView) finder.findRequiredView(source, R.id.m_juli_num, "field 'mJuliNum'");
        target.mJuli = (LinearLayout) finder.findRequiredView(source, R.id.m_juli, "field 'mJuli'");
        view = finder.findRequiredView(source, R.id.m_quxiao, "field 'mQuxiao' and method 'onClick'");
        target.mQuxiao = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mTime = (TextView) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.m_jiuyuan, "field 'mJiuyuan' and method 'onClick'");
        target.mJiuyuan = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone' and method 'onClick'");
        target.mPhone = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Drops the activity's references to the same set of views inject filled. The click listeners
     * stay attached to the views themselves, so this only clears fields.
     */
    public static void reset(RescueActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mJilu = null;
        target.mButton = null;
        target.mShuming = null;
        target.mGoJiuyuan = null;
        target.mPipei = null;
        target.mSos = null;
        target.mCancle = null;
        target.mLine = null;
        target.mJuliNum = null;
        target.mJuli = null;
        target.mQuxiao = null;
        target.mTime = null;
        target.mJiuyuan = null;
        target.mPhone = null;
    }
}
