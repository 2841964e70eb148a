/*
 * Binds the view_full_dance_video layout to the project's PlayerView and a share Button under a
 * ConstraintLayout root. inflate creates the tree detached, adds it to a parent only when asked
 * and delegates to bind. bind looks up both views by ID and throws a NullPointerException naming
 * the first one missing.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.PlayerView;
import com.valnezo.pnp.video.R;

public final class ViewFullDanceVideoBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button share;

  private ViewFullDanceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull Button share) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullDanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullDanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; attachment is the separate
    // step below.
    View root = inflater.inflate(R.layout.view_full_dance_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullDanceVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is recorded in id before its lookup, so the first failing lookup determines the
    // reported ID.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewFullDanceVideoBinding((ConstraintLayout) rootView, playerView, share);
    }
    // Resolves the ID to package:id/name; a missing share button gives a message ending in
    // id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
