/*
 * Exposes the banner and player views of the video player layout as typed fields, so callers need
 * not look them up by ID. inflate adds the layout's views straight into the given parent and then
 * binds against that parent, so getRoot returns the parent itself. bind finds each required child
 * and fails with the resource name of the missing ID.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.BannerView;
import com.valnezo.pnp.video.PlayerView;
import com.valnezo.pnp.video.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final PlayerView playerView;

  private ViewVideoPlayerBinding(@NonNull View rootView, @NonNull BannerView banner, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent and not a returned view.
    inflater.inflate(R.layout.view_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so the exception names the first missing view, checking banner before playerView.
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ViewVideoPlayerBinding(rootView, banner, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
