/*
 * Binds the track_selection_dialog layout: a cancel button, an OK button and a
 * CustomTrackSelectionView under a ConstraintLayout root. inflate builds the tree detached,
 * attaches it only when asked and then calls bind. bind looks up the three children by ID in that
 * order. It throws a NullPointerException naming the first one not found, so the caller gets
 * either a fully populated binding or an exception.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.video.R;
import com.valnezo.pnp.video.subtitles.CustomTrackSelectionView;

public final class TrackSelectionDialogBinding implements ViewBinding {
  /**
   * Root kept private and returned through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton trackSelectionDialogCancelButton;

  @NonNull
  public final MaterialButton trackSelectionDialogOkButton;

  /**
   * Typed as the project's CustomTrackSelectionView, so the found view must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomTrackSelectionView trackView;

  private TrackSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton trackSelectionDialogCancelButton,
      @NonNull MaterialButton trackSelectionDialogOkButton,
      @NonNull CustomTrackSelectionView trackView) {
    this.rootView = rootView;
    this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
    this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
    this.trackView = trackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the dialog root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the dialog root as the return value; parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A break therefore leaves id set to the first
    // missing view, and the code after the block reports it.
    missingId: {
      // IDs here use underscores while the fields use camelCase; the field names follow the ID
      // names.
      id = R.id.track_selection_dialog_cancel_button;
      MaterialButton trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_ok_button;
      MaterialButton trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogOkButton == null) {
        break missingId;
      }

      id = R.id.track_view;
      CustomTrackSelectionView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new TrackSelectionDialogBinding((ConstraintLayout) rootView,
          trackSelectionDialogCancelButton, trackSelectionDialogOkButton, trackView);
    }
    // Resolves the failing ID to package:id/name; a missing cancel button gives a message ending
    // in id/track_selection_dialog_cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
