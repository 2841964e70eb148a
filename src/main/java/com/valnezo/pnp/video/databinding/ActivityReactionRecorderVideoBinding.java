/*
 * Binds the activity_reaction_recorder_video layout to two typed references: the camera preview,
 * and the included player layout wrapped in a ReactionRecorderPlayerBinding. inflate inflates
 * without attaching unless asked and then delegates to bind. bind looks up both views by ID and
 * throws a NullPointerException naming the first one missing.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.R;

public final class ActivityReactionRecorderVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Nested binding; the player view is reached through playerInclude.playerView.
   */
  @NonNull
  public final ReactionRecorderPlayerBinding playerInclude;

  private ActivityReactionRecorderVideoBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ReactionRecorderPlayerBinding playerInclude) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.playerInclude = playerInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactionRecorderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactionRecorderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reaction_recorder_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactionRecorderVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.playerInclude;
      View playerInclude = ViewBindings.findChildViewById(rootView, id);
      if (playerInclude == null) {
        break missingId;
      }
      // The nested bind casts the included root to StyledPlayerView and throws ClassCastException
      // if it is another type.
      ReactionRecorderPlayerBinding binding_playerInclude = ReactionRecorderPlayerBinding.bind(playerInclude);

      // Requires the layout root to be a FrameLayout, otherwise the cast throws.
      return new ActivityReactionRecorderVideoBinding((FrameLayout) rootView, cameraPreview,
          binding_playerInclude);
    }
    // The resource name makes the failure readable; for example, an absent preview gives a message
    // ending in id/cameraPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
