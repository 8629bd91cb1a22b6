/*
 * Binds the success screen's five views onto its fields. Four of them (return, m_shape, finish and
 * no-assess) are routed to the target's single onClick(View), which tells them apart by view id.
 * reset clears all five fields.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

// Generated code from Butter Knife. Do not modify!
public class RecuseSuccessActivity$$ViewInjector {
  /**
   * The local view is reused for each clickable lookup, so each listener is attached to the exact
   * view just stored on the target.
   */
  public static void inject(final ButterKnife.Finder finder, final com.velrerio.woqukaiche.rescue.RecuseSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passing p0 through is what lets the shared handler switch on the clicked view's id.
          target.onClick(p0);
        }
      });
    // title gets no listener; a lookup that finds no view fails with the quoted field description.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_shape, "field 'mShape' and method 'onClick'");
    target.mShape = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_finsh, "field 'mFinsh' and method 'onClick'");
    target.mFinsh = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_no_assess, "field 'mNoAssess' and method 'onClick'");
    target.mNoAssess = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(com.velrerio.woqukaiche.rescue.RecuseSuccessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mShape = null;
    target.mFinsh = null;
    target.mNoAssess = null;
  }
}
