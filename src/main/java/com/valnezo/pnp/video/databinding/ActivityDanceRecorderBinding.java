/*
 * Holds typed references to the views of the activity_dance_recorder layout, so callers avoid
 * repeated lookups. An instance comes either from inflate, which inflates the layout and then
 * delegates to bind, or from bind on a tree that is already inflated. bind resolves eleven views
 * by ID and wraps the included player subtree in its own ReactionRecorderPlayerBinding. If a view
 * is absent it throws a NullPointerException naming the first missing ID. Every reference is final
 * and set once in the private constructor, so an instance stays tied to the one view tree it was
 * bound to.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.R;

public final class ActivityDanceRecorderBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ProgressBar countDownProgress;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ConstraintLayout frameDanceLayout;

  @NonNull
  public final TextView instruction1;

  @NonNull
  public final TextView instruction2;

  /**
   * A nested binding rather than a raw view, so the player itself is reached as
   * playerInclude.playerView.
   */
  @NonNull
  public final ReactionRecorderPlayerBinding playerInclude;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final ImageView startRecord;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private ActivityDanceRecorderBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowBack,
      @NonNull PreviewView cameraPreview, @NonNull TextView countDown,
      @NonNull ProgressBar countDownProgress, @NonNull ImageView frame,
      @NonNull ConstraintLayout frameDanceLayout, @NonNull TextView instruction1,
      @NonNull TextView instruction2, @NonNull ReactionRecorderPlayerBinding playerInclude,
      @NonNull ImageView replay, @NonNull ImageView startRecord) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.cameraPreview = cameraPreview;
    this.countDown = countDown;
    this.countDownProgress = countDownProgress;
    this.frame = frame;
    this.frameDanceLayout = frameDanceLayout;
    this.instruction1 = instruction1;
    this.instruction2 = instruction2;
    this.playerInclude = playerInclude;
    this.replay = replay;
    this.startRecord = startRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not the parent. A non-null parent still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_dance_recorder, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id first, so a break leaves id naming the view
    // that was not found and falls through to the error below. Reaching the return means all
    // eleven views were found.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.countDownProgress;
      ProgressBar countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameDanceLayout;
      ConstraintLayout frameDanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameDanceLayout == null) {
        break missingId;
      }

      id = R.id.instruction1;
      TextView instruction1 = ViewBindings.findChildViewById(rootView, id);
      if (instruction1 == null) {
        break missingId;
      }

      id = R.id.instruction2;
      TextView instruction2 = ViewBindings.findChildViewById(rootView, id);
      if (instruction2 == null) {
        break missingId;
      }

      id = R.id.playerInclude;
      // Looked up as a plain View because it is handed to the nested binding, which does its own
      // cast.
      View playerInclude = ViewBindings.findChildViewById(rootView, id);
      if (playerInclude == null) {
        break missingId;
      }
      // A non-StyledPlayerView here fails with ClassCastException inside the nested bind, not with
      // the missing-ID error.
      ReactionRecorderPlayerBinding binding_playerInclude = ReactionRecorderPlayerBinding.bind(playerInclude);

      id = R.id.replay;
      ImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.startRecord;
      ImageView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityDanceRecorderBinding((FrameLayout) rootView, arrowBack, cameraPreview,
          countDown, countDownProgress, frame, frameDanceLayout, instruction1, instruction2,
          binding_playerInclude, replay, startRecord);
    }
    // Turns the numeric ID into its resource name of the form package:id/name; for example, a
    // missing countDown gives a message ending in id/countDown. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
