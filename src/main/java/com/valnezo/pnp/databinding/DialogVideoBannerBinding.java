/*
 * Binds the dialog_video_banner layout, exposing a close image, a MediaRouteButton from
 * androidx.mediarouter, the app's VideoPlayerView and a title under a ConstraintLayout root. bind
 * checks the four children in order and either builds the binding or throws naming the first
 * missing id. inflate only creates the tree and delegates to bind.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.video.VideoPlayerView;

public final class DialogVideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBannerVideo;

  /**
   * Typed as the androidx MediaRouteButton; the layout must declare this class or a subclass under
   * media_route_button, or the lookup's cast fails.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final VideoPlayerView videoBanner;

  @NonNull
  public final TextView videoTitle;

  private DialogVideoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBannerVideo, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull VideoPlayerView videoBanner, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.closeBannerVideo = closeBannerVideo;
    this.mediaRouteButton = mediaRouteButton;
    this.videoBanner = videoBanner;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns this layout's root rather than parent,
    // keeping bind's input the ConstraintLayout it casts to.
    View root = inflater.inflate(R.layout.dialog_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // These two ids are snake_case while the fields are camelCase; only the R.id names have to
      // match the layout.
      id = R.id.close_banner_video;
      ImageView closeBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerVideo == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.videoBanner;
      // VideoPlayerView is the app's own class; a view of another type with this id throws
      // ClassCastException at this assignment, not a missing-id error.
      VideoPlayerView videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new DialogVideoBannerBinding((ConstraintLayout) rootView, closeBannerVideo,
          mediaRouteButton, videoBanner, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
