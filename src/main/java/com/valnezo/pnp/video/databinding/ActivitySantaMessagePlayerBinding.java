/*
 * Binds the activity_santa_message_player layout to a close image and a StyledPlayerView under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it to a parent and
 * delegates to bind. bind finds both children by ID and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.valnezo.pnp.video.databinding;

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
import com.valnezo.pnp.video.R;

public final class ActivitySantaMessagePlayerBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final StyledPlayerView playerView;

  private ActivitySantaMessagePlayerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySantaMessagePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySantaMessagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_santa_message_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySantaMessagePlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the ID of the missing view for the message
    // below.
    missingId: {
      // close is checked before playerView, so if both are absent the error names close.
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

      // The cast to ConstraintLayout throws ClassCastException if the root is another type.
      return new ActivitySantaMessagePlayerBinding((ConstraintLayout) rootView, close, playerView);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
