/*
 * Binds the item_featured_logo layout, whose root is itself an ImageView, so the binding exposes
 * that view through getRoot and performs no child lookups.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ItemFeaturedLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFeaturedLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated ImageView is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_featured_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedLogoBinding bind(@NonNull View rootView) {
    // With no children to resolve, bind only rejects a null root and then casts it, so a root that
    // is not an ImageView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeaturedLogoBinding((ImageView) rootView);
  }
}
