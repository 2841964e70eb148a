/*
 * Exposes the media route button and player views of the full-size player layout as typed fields,
 * with a ConstraintLayout as root. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child in turn and builds the binding only when all of them are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.PlayerView;
import com.valnezo.pnp.video.R;

public final class ViewVideoPlayerFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final PlayerView playerView;

  private ViewVideoPlayerFullBinding(@NonNull ConstraintLayout rootView, @NonNull MediaRouteButton mediaRouteButton, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards makes inflate return the
    // layout's own root rather than parent, while parent can still supply layout parameters. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_video_player_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerFullBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves id set to whichever view was missing, checking mediaRouteButton
    // before playerView, so the error message can name it.
    missingId: {
      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // bind requires rootView itself to be a ConstraintLayout; any other root type fails this
      // cast with ClassCastException.
      return new ViewVideoPlayerFullBinding((ConstraintLayout) rootView, mediaRouteButton, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
