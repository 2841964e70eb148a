/*
 * Wires ParentSectionActivity to its layout. inject looks up each required view by id inside
 * source through the finder and stores the badge and children-label views in the target's public
 * fields. It also gives five buttons click listeners that forward to the matching target method.
 * reset clears only the two stored fields; the listeners stay on their views.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class ParentSectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ParentSectionActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description instead of returning null when the id is
    // absent, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.children_textview, "field 'mChildrenButtonTextView'");
    target.mChildrenButtonTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.badge_layout, "field 'mBadgeLayout'");
    target.mBadgeLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.video, "method 'onClickVideo'");
    // DebouncingOnClickListener filters rapid repeat clicks; the view argument is ignored and each
    // listener calls one no-argument target method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.call, "method 'onClickCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCall();
        }
      });
    view = finder.findRequiredView(source, R.id.product, "method 'onClickProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.setting, "method 'onClickSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.children, "method 'onClickKids'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickKids();
        }
      });
  }

  public static void reset(ParentSectionActivity target) {
    target.mChildrenButtonTextView = null;
    target.mBadgeLayout = null;
  }
}
