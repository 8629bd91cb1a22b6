/*
 * Binds the settings screen's views into SettingActivity's fields and wires its click handlers.
 * inject looks up thirteen views in source by resource ID, casts each one to the type of its field
 * and stores it on target. Nine of them also get a listener that forwards the click to
 * target.onClick, which tells them apart by view ID. reset clears the same thirteen fields. It
 * leaves the listeners on the views, so a reset activity can still receive clicks from a view that
 * is still alive.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SettingActivity$$ViewInjector {
    /**
     * findRequiredView throws, with the given description in its message, if source has no view
     * with that ID. So a layout missing any of these IDs fails here rather than later with a null
     * field. target is final because every anonymous listener below captures it.
     */
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.my.activity.setting.SettingActivity target, Object source) {
        View view;
        // The description names both the field and the method, and it only shapes the error text
        // when the view is missing.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        // The cast assumes the layout declares an ImageView under m_return. Any other widget type
        // there throws ClassCastException during inject.
        target.mReturn = (android.widget.ImageView) view;
        // Every listener in this method calls the same target.onClick. A new clickable view added
        // here therefore also needs a matching case in that method's switch, or its clicks do
        // nothing.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        // title, mRight, mSize and mLine are bound as fields only and get no listener.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_user_xieyi, "field 'mUserXieyi' and method 'onClick'");
        target.mUserXieyi = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_set_kefu, "field 'mSetKefu' and method 'onClick'");
        target.mSetKefu = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_set_fankui, "field 'mSetFankui' and method 'onClick'");
        target.mSetFankui = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_set_about_us, "field 'mSetAboutUs' and method 'onClick'");
        target.mSetAboutUs = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        // mSize is only read and hidden by the activity, never clicked, so it needs no handler.
        view = finder.findRequiredView(source, R.id.m_size, "field 'mSize'");
        target.mSize = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_set_clear, "field 'mSetClear' and method 'onClick'");
        target.mSetClear = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_set_wenti, "field 'mSetWenti' and method 'onClick'");
        target.mSetWenti = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        // mExitLogin is the only view here cast to Button. A layout that uses a LinearLayout row
        // for this ID would throw at the cast.
        view = finder.findRequiredView(source, R.id.m_exit_login, "field 'mExitLogin' and method 'onClick'");
        target.mExitLogin = (android.widget.Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
        // SettingActivity hands mLine to the logout request helper, so it must be bound before any
        // logout is confirmed.
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_set_zhuxiao, "field 'mSetZhuxiao' and method 'onClick'");
        target.mSetZhuxiao = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                android.view.View p0
                        ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls every field that inject assigned so the activity no longer holds its views. The click
     * listeners set on those views are not removed here.
     */
    public static void reset(com.velrerio.woqukaiche.my.activity.setting.SettingActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mUserXieyi = null;
        target.mSetKefu = null;
        target.mSetFankui = null;
        target.mSetAboutUs = null;
        target.mSize = null;
        target.mSetClear = null;
        target.mSetWenti = null;
        target.mExitLogin = null;
        target.mLine = null;
        target.mSetZhuxiao = null;
    }
}
