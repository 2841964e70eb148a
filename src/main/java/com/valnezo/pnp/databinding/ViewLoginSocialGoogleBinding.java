/*
 * Binds a layout whose root view is itself the Google button, so there is no child search and
 * btnGoogle and getRoot() are the same Button object. inflate creates that root, attaches it only
 * when asked, and passes it to bind.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ViewLoginSocialGoogleBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnGoogle;

  private ViewLoginSocialGoogleBinding(@NonNull Button rootView, @NonNull Button btnGoogle) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginSocialGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView and never by the inflater, so the button is the root whether or
   * not attachToParent is true.
   */
  @NonNull
  public static ViewLoginSocialGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_social_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginSocialGoogleBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no child lookup that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast checks that the layout's root really is a Button, throwing ClassCastException
    // otherwise, and supplies the only exposed field.
    Button btnGoogle = (Button) rootView;

    return new ViewLoginSocialGoogleBinding((Button) rootView, btnGoogle);
  }
}
