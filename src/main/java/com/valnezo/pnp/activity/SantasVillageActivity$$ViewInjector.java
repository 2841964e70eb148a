/*
 * Wires seven views of a SantasVillageActivity to its click handlers. inject looks up each view in
 * source through the finder and attaches a debouncing listener that calls one target method:
 * onClickPlay for the first view, then onClickLutin1 to onClickLutin6 in turn. Only listeners are
 * attached and no target fields are set, so reset has nothing to clear.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class SantasVillageActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception when the view is absent, and the quoted description
   * names the binding in that error. A layout missing any one of these views therefore stops
   * injection at that point.
   */
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.activity.SantasVillageActivity target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to attach
    // its listener.
    View view;
    view = finder.findRequiredView(source, 2131558641, "method 'onClickPlay'");
    // The Butter Knife debouncing listener ignores repeat clicks that arrive in quick succession,
    // so a double tap does not start two screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPlay();
        }
      });
    view = finder.findRequiredView(source, 2131558643, "method 'onClickLutin1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin1();
        }
      });
    view = finder.findRequiredView(source, 2131558644, "method 'onClickLutin2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin2();
        }
      });
    view = finder.findRequiredView(source, 2131558645, "method 'onClickLutin3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin3();
        }
      });
    view = finder.findRequiredView(source, 2131558646, "method 'onClickLutin4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin4();
        }
      });
    view = finder.findRequiredView(source, 2131558647, "method 'onClickLutin5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin5();
        }
      });
    view = finder.findRequiredView(source, 2131558648, "method 'onClickLutin6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLutin6();
        }
      });
  }

  /**
   * Left empty because inject stores nothing in the target that would need releasing.
   */
  public static void reset(com.valnezo.pnp.activity.SantasVillageActivity target) {
  }
}
