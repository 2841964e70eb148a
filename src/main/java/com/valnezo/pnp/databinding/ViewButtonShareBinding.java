/*
 * Binds the image view of the view_button_share layout. The layout's views are inflated straight
 * into a parent the caller supplies, not under a root of their own. inflate adds the views to that
 * parent and then binds against the parent, so getRoot returns the parent itself.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewButtonShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  private ViewButtonShareBinding(@NonNull View rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required, and there is no one-argument form, because the views can only exist
   * inside a parent.
   */
  @NonNull
  public static ViewButtonShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this explicit check fails early with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then searches from
    // parent, the view that now holds them.
    inflater.inflate(R.layout.view_button_share, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewButtonShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View whatever type the parent is.
      return new ViewButtonShareBinding(rootView, image);
    }
    // Reports the image id by its resource name if the parent holds no view with that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
