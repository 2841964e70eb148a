/*
 * Wires ParentSettingsActivity's four buttons. inject finds each required view by id in source and
 * sets a debounced click listener that calls the matching no-argument method on target, failing
 * with the given description if an id is missing. No view fields are stored, so reset has nothing
 * to clear.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class ParentSettingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ParentSettingsActivity target, Object source) {
    View view;
    // The parental-code button is required here even though onCreate may hide it, so the id must
    // exist in the layout whether or not a PIN is stored.
    view = finder.findRequiredView(source, R.id.parental_code, "method 'onClickParentalCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickParentalCode();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile, "method 'onClickEditProfile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickEditProfile();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_password, "method 'onClickModifyPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickModifyPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClickLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogout();
        }
      });
  }

  public static void reset(ParentSettingsActivity target) {
  }
}
