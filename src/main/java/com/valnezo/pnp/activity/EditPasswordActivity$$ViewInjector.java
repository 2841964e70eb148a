/*
 * Binds the click handlers of EditPasswordActivity: each of the three required views gets a
 * debouncing listener that passes the clicked view to the matching onClick method.
 * findRequiredView fails, naming the method in its message, if a view id is absent from the
 * layout. reset has nothing to undo, because no fields are bound.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class EditPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPasswordActivity target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.showPassword, "method 'onClickShowPassword'");
        // DebouncingOnClickListener ignores clicks that follow too quickly after one being
        // handled, so a fast double tap calls the target once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClickShowPassword(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.modify, "method 'onClickModify'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClickModify(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClickCancel(p0);
            }
          });
  }

  public static void reset(EditPasswordActivity target) {
  }
}
