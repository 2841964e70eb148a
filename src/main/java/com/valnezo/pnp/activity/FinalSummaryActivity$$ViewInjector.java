/*
 * Connects FinalSummaryActivity's three badge FrameLayouts to its fields. It attaches debounced
 * click listeners so the watch-video button calls onClickSeeVideo and the watch-later button calls
 * onClickSeeVideoLater, each with the clicked view. reset nulls only the badge fields, and the
 * listeners stay on their views.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class FinalSummaryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FinalSummaryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.badge_layout_step1, "field 'mBadgeLayoutStep1'");
    target.mBadgeLayoutStep1 = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.badge_layout_step2, "field 'mBadgeLayoutStep2'");
    target.mBadgeLayoutStep2 = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.badge_layout_step3, "field 'mBadgeLayoutStep3'");
    target.mBadgeLayoutStep3 = (android.widget.FrameLayout) view;
    // Both buttons are required views, so a layout lacking either makes findRequiredView fail
    // before its listener is set.
    view = finder.findRequiredView(source, R.id.watch_video_button, "method 'onClickSeeVideo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSeeVideo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.watch_video_later_button, "method 'onClickSeeVideoLater'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSeeVideoLater(p0);
        }
      });
  }

  public static void reset(FinalSummaryActivity target) {
    target.mBadgeLayoutStep1 = null;
    target.mBadgeLayoutStep2 = null;
    target.mBadgeLayoutStep3 = null;
  }
}
