/*
 * Binds GuideActivity's two banners, skip label and enter button to the views with the matching
 * ids, and reset nulls those references again. The activity reads these fields in onCreate and
 * onResume, so inject has to have run by then.
 */
package com.velrerio.woqukaiche.xrk.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velrerio.woqukaiche.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source) {
    target.bannerGuideBackground = (BGABanner) finder.findRequiredView(source, R.id.banner_guide_background, "field 'bannerGuideBackground'");
    target.bannerGuideForeground = (BGABanner) finder.findRequiredView(source, R.id.banner_guide_foreground, "field 'bannerGuideForeground'");
    target.tvGuideSkip = (TextView) finder.findRequiredView(source, R.id.tv_guide_skip, "field 'tvGuideSkip'");
    target.btnGuideEnter = (TextView) finder.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter'");
  }

  /**
   * Only drops the activity's references; the views themselves are left as they are.
   */
  public static void reset(GuideActivity target) {
    target.bannerGuideBackground = null;
    target.bannerGuideForeground = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;
  }
}
