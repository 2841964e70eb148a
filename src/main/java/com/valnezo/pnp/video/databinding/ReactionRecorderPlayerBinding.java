/*
 * Wraps the reaction_recorder_player layout, whose root view is itself the StyledPlayerView, so no
 * child lookup is needed. It can be inflated on its own. In the other bindings it is reached
 * through bind, which they call on the included view.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.valnezo.pnp.video.R;

public final class ReactionRecorderPlayerBinding implements ViewBinding {
  @NonNull
  private final StyledPlayerView rootView;

  /**
   * Same object as rootView; both fields refer to the single player view.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private ReactionRecorderPlayerBinding(@NonNull StyledPlayerView rootView,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionRecorderPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionRecorderPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the next step adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.reaction_recorder_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionRecorderPlayerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a StyledPlayerView, for example when
    // passed a container instead of the included view.
    StyledPlayerView playerView = (StyledPlayerView) rootView;

    return new ReactionRecorderPlayerBinding((StyledPlayerView) rootView, playerView);
  }
}
