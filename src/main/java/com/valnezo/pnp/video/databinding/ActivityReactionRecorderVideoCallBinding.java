/*
 * Binds the activity_reaction_recorder_video_call layout to the camera preview and to the included
 * player layout, which gets its own ReactionRecorderPlayerBinding. Callers use inflate, which
 * inflates without attaching unless asked and then binds, or call bind on an existing tree. A
 * missing view ends binding with a NullPointerException carrying that view's resource name.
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

public final class ActivityReactionRecorderVideoCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Holds the nested binding rather than the included view, so its player is
   * playerInclude.playerView.
   */
  @NonNull
  public final ReactionRecorderPlayerBinding playerInclude;

  private ActivityReactionRecorderVideoCallBinding(@NonNull FrameLayout rootView,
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
  public static ActivityReactionRecorderVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactionRecorderVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root; parent, if given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_reaction_recorder_video_call, parent, false);
    // Attaching to parent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactionRecorderVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; each sets id before searching, so the first one to fail decides which
    // ID the exception reports.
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
      // The included view's root must be a StyledPlayerView, because the nested bind casts it.
      ReactionRecorderPlayerBinding binding_playerInclude = ReactionRecorderPlayerBinding.bind(playerInclude);

      // Cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityReactionRecorderVideoCallBinding((FrameLayout) rootView, cameraPreview,
          binding_playerInclude);
    }
    // Resolves the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
