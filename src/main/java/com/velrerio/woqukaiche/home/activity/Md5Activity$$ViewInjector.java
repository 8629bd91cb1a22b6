/*
 * Binds Md5Activity's return icon, title, right-hand text, result text and button into its fields,
 * and sends taps on the button to the activity's onClick(). reset clears the same fields.
 * findRequiredView throws when a view is missing from the layout, and its message uses the
 * description string.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class Md5Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Md5Activity target, Object source) {
        target.mReturn = (ImageView)finder.findRequiredView(source, R.id.m_return, "field 'mReturn'");
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView)finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mText = (TextView)finder.findRequiredView(source, R.id.m_text, "field 'mText'");
        View view;
        // The button lookup is held in a local so the same view can be cast into mButtp and also
        // given a listener. The listener calls the no-argument onClick(), so the tapped view is
        // not passed on.
        view = finder.findRequiredView(source, R.id.m_buttp, "field 'mButtp' and method 'onClick'");
        target.mButtp = (Button)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Sets to null every field that inject fills, so the activity keeps no view references. The
     * listener already on the button stays attached.
     */
    public static void reset(Md5Activity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mText = null;
        target.mButtp = null;
    }
}
