/*
 * Binds MainActivity's layout views by id onto its package-visible fields, casting each to the
 * field's widget type, and attaches click listeners to the three tab containers. All three
 * listeners forward to the activity's single onClick. inject must run before anything reads these
 * fields, and reset clears the same nine fields afterwards.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class MainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field from this description string
        // when the id is missing, so a layout without one of these ids stops injection at that
        // point.
        view = finder.findRequiredView(source, R.id.main_fragment_contain, "field 'mainFragmentContain'");
        target.mainFragmentContain = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.m_home_image, "field 'mHomeImage'");
        target.mHomeImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_hoem_click, "field 'mHoemClick' and method 'onClick'");
        target.mHoemClick = (RelativeLayout) view;
        // The clicked view is passed through so MainActivity.onClick can switch on its id; the
        // home, car and my containers all share that one method.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_car_image, "field 'mCarImage'");
        target.mCarImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_flassify_click, "field 'mFlassifyClick' and method 'onClick'");
        target.mFlassifyClick = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_my_image, "field 'mMyImage'");
        target.mMyImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_locl_city_click, "field 'mLoclCityClick' and method 'onClick'");
        target.mLoclCityClick = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_tkd_num, "field 'mineTkdNum'");
        target.mineTkdNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views themselves.
     */
    public static void reset(MainActivity target) {
        target.mainFragmentContain = null;
        target.mHomeImage = null;
        target.mHoemClick = null;
        target.mCarImage = null;
        target.mFlassifyClick = null;
        target.mMyImage = null;
        target.mLoclCityClick = null;
        target.mineTkdNum = null;
        target.mLine = null;
    }
}
