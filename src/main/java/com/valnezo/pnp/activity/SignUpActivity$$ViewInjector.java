/*
 * Binds the sign-up screen's views and buttons onto a SignUpActivity. inject looks up each
 * required view by resource id in the source, casts it into the matching public field, and wires
 * the Facebook button to facebookConnect and the submit button to validate. reset later nulls the
 * four view fields and leaves the click listeners attached.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class SignUpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.activity.SignUpActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with the id, so a
    // missing view shows up at injection time, not as a later null field.
    view = finder.findRequiredView(source, R.id.signup_title, "field 'mSignupTitle'");
    target.mSignupTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.signup_firstname, "field 'mFirstName'");
    target.mFirstName = (EditText) view;
    view = finder.findRequiredView(source, R.id.signup_email, "field 'mEmailEditText'");
    target.mEmailEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.signup_password, "field 'mPassword'");
    target.mPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.signup_fb_connect, "method 'facebookConnect'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two Facebook
    // logins or two validations.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.facebookConnect();
        }
      });
    view = finder.findRequiredView(source, R.id.signup_button, "method 'validate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.validate();
        }
      });
  }

  /**
   * Only the fields are cleared here; the views themselves keep their click listeners, which still
   * point at the target.
   */
  public static void reset(com.valnezo.pnp.activity.SignUpActivity target) {
    target.mSignupTitle = null;
    target.mFirstName = null;
    target.mEmailEditText = null;
    target.mPassword = null;
  }
}
