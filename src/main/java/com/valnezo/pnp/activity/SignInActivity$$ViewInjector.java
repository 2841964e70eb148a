/*
 * Binds a SignInActivity to its layout. inject stores the title view and the email and password
 * fields in the target, then attaches debouncing click listeners for Facebook connect, forgot
 * password and the sign-in button. reset nulls only the three stored fields; the listeners stay on
 * the views.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

// Generated code from Butter Knife. Do not modify!
public class SignInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.activity.SignInActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signin_title, "field 'mTitle'");
    // The cast fails with ClassCastException if the layout uses a different view type for this id.
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.signin_email, "field 'mEmailEditText'");
    target.mEmailEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.signin_password, "field 'mPassword'");
    target.mPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.signin_fb_connect, "method 'facebookConnect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.facebookConnect();
        }
      });
    view = finder.findRequiredView(source, R.id.signin_forgot, "method 'onClickForgot'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Unlike the other two handlers, onClickForgot receives the clicked view.
          target.onClickForgot(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signin_button, "method 'validate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.validate();
        }
      });
  }

  /**
   * Clearing the fields stops the activity from holding its views after it is reset.
   */
  public static void reset(com.valnezo.pnp.activity.SignInActivity target) {
    target.mTitle = null;
    target.mEmailEditText = null;
    target.mPassword = null;
  }
}
