/*
 * Wraps a second social-login layout that declares no bound children, so the binding stores
 * nothing but its root. Callers reach the content only through getRoot().
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ViewLoginSocialHuaweiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLoginSocialHuaweiBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the new root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ViewLoginSocialHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. The view joins it
   * through addView only if attachToParent is true.
   */
  @NonNull
  public static ViewLoginSocialHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_social_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginSocialHuaweiBinding bind(@NonNull View rootView) {
    // The only check in bind, because there are no child IDs to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoginSocialHuaweiBinding(rootView);
  }
}
