/*
 * Wraps the view_snowfall layout, whose only view is its SnowfallView root, so there are no child
 * fields to find. inflate inflates that layout and passes the root to bind, which null-checks it
 * and casts it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jetradarmobile.snowfall.SnowfallView;
import com.valnezo.pnp.R;

public final class ViewSnowfallBinding implements ViewBinding {
  @NonNull
  private final SnowfallView rootView;

  private ViewSnowfallBinding(@NonNull SnowfallView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnowfallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnowfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnowfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snowfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnowfallBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView itself is non-null. The message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SnowfallView throws ClassCastException here.
    return new ViewSnowfallBinding((SnowfallView) rootView);
  }
}
