/*
 * Binds the full-screen player layout without controls, which has a constraint layout root holding
 * a close image and a StyledPlayerView. inflate parses the layout and attaches it to parent only
 * when attachToParent is true. bind then looks up close and then playerView. It throws a
 * NullPointerException with the resource name of whichever one is absent first.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.valnezo.pnp.R;

public final class ViewVideoPlayerFullWithoutControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The ExoPlayer UI view, found by id below the root; it is never the root itself.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private ViewVideoPlayerFullWithoutControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.close = close;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerFullWithoutControlsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot make parent-specific layout params for the root, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerFullWithoutControlsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false because attaching is done by addView below; parent is used here only to build layout
    // params.
    View root = inflater.inflate(R.layout.view_video_player_full_without_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerFullWithoutControlsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException for a view
      // that is not a ConstraintLayout.
      return new ViewVideoPlayerFullWithoutControlsBinding((ConstraintLayout) rootView, close,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
