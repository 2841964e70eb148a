/*
 * Binds the view with id forgotPassword in PasscodeEntryActivity's layout to the activity's
 * forgotPassword method; reset is empty because no view is kept in a field.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class PasscodeEntryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.activity.PasscodeEntryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap calls
    // forgotPassword once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forgotPassword();
        }
      });
  }

  public static void reset(com.valnezo.pnp.activity.PasscodeEntryActivity target) {
  }
}
