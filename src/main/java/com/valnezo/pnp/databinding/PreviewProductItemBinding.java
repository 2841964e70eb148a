/*
 * Binds the three image views of preview_product_item, which is inflated straight into a parent
 * the caller supplies. The parent, not an inflated view, becomes the binding's root, and bind
 * finds each image by id under it or throws naming the first one missing.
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

public final class PreviewProductItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView previewImage;

  private PreviewProductItemBinding(@NonNull View rootView, @NonNull ImageView lock,
      @NonNull ImageView playButton, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.lock = lock;
    this.playButton = playButton;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflation attaches into it and it becomes the root. A null
    // parent fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and its result is not kept;
    // bind(parent) then searches the parent for the new views.
    inflater.inflate(R.layout.preview_product_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new PreviewProductItemBinding(rootView, lock, playButton, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
