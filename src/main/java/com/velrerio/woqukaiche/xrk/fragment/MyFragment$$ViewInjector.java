/*
 * Binds the views of MyFragment's inflated layout to its fields, sends their clicks to its one
 * onClick method, and later clears those fields. inject looks up nineteen ids through the Finder
 * and casts each view to its field's type. For fourteen of those views it also installs a listener
 * that passes the clicked view to target.onClick, which tells them apart by id. reset nulls the
 * same nineteen fields, so after reset the target holds no view references from the discarded
 * hierarchy.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.view.CircleImageView;

public class MyFragment$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, which throws when an id is absent from source.
     * The quoted description names the field and method that needed it, so a layout missing any of
     * these ids fails here rather than leaving a null field. Each cast assumes the id belongs to a
     * view of the field's type; a mismatch raises ClassCastException. target is final because the
     * anonymous listeners capture it.
     */
    public static void inject(ButterKnife.Finder finder, final MyFragment target, Object source) {
        View view;
        // Each listener is a separate object, but all of them call the same target.onClick(v).
        // They pass the view itself so the switch there can branch on v.getId().
        view = finder.findRequiredView(source, R.id.m_setting, "field 'mSetting' and method 'onClick'");
        target.mSetting = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_nickname, "field 'mNickname' and method 'onClick'");
        target.mNickname = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        // m_number only fills a field and gets no listener, as do refreshLayout, m_line, m_icon
        // and m_isresuce below. Clicks on these views never reach onClick.
        target.mNumber = (TextView) finder.findRequiredView(source, R.id.m_number, "field 'mNumber'");
        view = finder.findRequiredView(source, R.id.m_order, "field 'mOrder' and method 'onClick'");
        target.mOrder = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_shouyi, "field 'mShouyi' and method 'onClick'");
        target.mShouyi = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_yue, "field 'mYue' and method 'onClick'");
        target.mYue = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_quan, "field 'mQuan' and method 'onClick'");
        target.mQuan = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_bank, "field 'mBank' and method 'onClick'");
        target.mBank = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_jiayou, "field 'mJiayou' and method 'onClick'");
        target.mJiayou = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_safe, "field 'mSafe' and method 'onClick'");
        target.mSafe = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_car, "field 'mCar' and method 'onClick'");
        target.mCar = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        // refreshLayout is bound as a plain ScrollView; this class attaches no other behaviour to
        // it.
        target.refreshLayout = (ScrollView) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.m_infor, "field 'mInfor' and method 'onClick'");
        target.mInfor = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        // m_setting_text gets its own listener but reaches the same onClick as m_setting, where
        // both ids share one case.
        view = finder.findRequiredView(source, R.id.m_setting_text, "field 'mSettingText' and method 'onClick'");
        target.mSettingText = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_car_jilu, "field 'mCarJilu' and method 'onClick'");
        target.mCarJilu = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        // mLine must be set before inject returns, because MyFragment passes it to the HTTP helper
        // in getDate right after binding.
        target.mLine = (RelativeLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mIcon = (CircleImageView) finder.findRequiredView(source, R.id.m_icon, "field 'mIcon'");
        target.mIsresuce = (ImageView) finder.findRequiredView(source, R.id.m_isresuce, "field 'mIsresuce'");
        // This is the last listener installed. With it, each of the fourteen ids in MyFragment's
        // @OnClick list has a listener that forwards to onClick.
        view = finder.findRequiredView(source, R.id.m_activity, "field 'mActivity' and method 'onClick'");
        target.mActivity = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nulls every field that inject set, but leaves the click listeners attached to the views
     * themselves. MyFragment calls this through ButterKnife.reset in onDestroyView, and its
     * response callback checks mNickname for null before writing.
     */
    public static void reset(MyFragment target) {
        target.mSetting = null;
        target.mNickname = null;
        target.mNumber = null;
        target.mOrder = null;
        target.mShouyi = null;
        target.mYue = null;
        target.mQuan = null;
        target.mBank = null;
        target.mJiayou = null;
        target.mSafe = null;
        target.mCar = null;
        target.refreshLayout = null;
        target.mInfor = null;
        target.mSettingText = null;
        target.mCarJilu = null;
        target.mLine = null;
        target.mIcon = null;
        target.mIsresuce = null;
        target.mActivity = null;
    }
}
