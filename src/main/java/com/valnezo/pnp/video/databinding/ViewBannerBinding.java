/*
 * Binds the view_banner layout, whose views are added directly into a caller-supplied parent
 * instead of under a root of their own. Because of that, inflate has no overload without a parent.
 * It inflates into the parent and binds that parent, so getRoot returns it. bind looks up the
 * background image, headline and sprite by ID and throws a NullPointerException naming the first
 * one missing.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.R;

public final class ViewBannerBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView sprite;

  private ViewBannerBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView headline, @NonNull ImageView sprite) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.headline = headline;
    this.sprite = sprite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout's views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // result is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.sprite;
      ImageView sprite = ViewBindings.findChildViewById(rootView, id);
      if (sprite == null) {
        break missingId;
      }

      // No cast: any View root is accepted, unlike bindings with a fixed root type.
      return new ViewBannerBinding(rootView, backgroundImage, headline, sprite);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
