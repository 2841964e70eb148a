/*
 * Wraps a social-login layout that exposes no child views, so the binding carries only the root
 * view. inflate creates that root, and bind checks it and stores it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ViewLoginSocialAmazonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLoginSocialAmazonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is never attached.
   */
  @NonNull
  public static ViewLoginSocialAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so layout params come from parent while the view stays
   * detached. It adds the view through addView only when attachToParent is true, and the new view,
   * not parent, is returned as root.
   */
  @NonNull
  public static ViewLoginSocialAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_social_amazon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginSocialAmazonBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoginSocialAmazonBinding(rootView);
  }
}
