/*
 * Binds the views of a SetPassActivity to its fields. inject looks up each view by id in source,
 * casts it to the field's type, including the custom PayEditText and Keyboard, and stores it on
 * the target; reset clears them again.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class SetPassActivity$$ViewInjector {
    /**
     * Only the back view and the confirm button get click listeners; mRight is bound as a field
     * but gets no listener here.
     */
    public static void inject(ButterKnife.Finder finder, final SetPassActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.TextView) view;
        // The password field and keypad are looked up like any other view, so a cast fails if the
        // layout holds a different type under these ids.
        view = finder.findRequiredView(source, R.id.PayEditText_pay, "field 'PayEditTextPay'");
        target.PayEditTextPay = (com.velrerio.woqukaiche.xrk.view.PayEditText) view;
        view = finder.findRequiredView(source, R.id.KeyboardView_pay, "field 'KeyboardViewPay'");
        target.KeyboardViewPay = (com.velrerio.woqukaiche.xrk.view.Keyboard) view;
        // The confirm button forwards to target.onClick just like the back view, and the activity
        // then picks the action by view id.
        view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
        target.mQueding = (android.widget.Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_text1, "field 'mText1'");
        target.mText1 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (android.widget.LinearLayout) view;
    }

    /**
     * Nulls all eight fields that inject filled, so the activity stops holding references to its
     * views.
     */
    public static void reset(SetPassActivity target) {
        target.mReturn = null;
        target.title = null;
        target.PayEditTextPay = null;
        target.KeyboardViewPay = null;
        target.mQueding = null;
        target.mText1 = null;
        target.mRight = null;
        target.mLine = null;
    }
}
