/*
 * Binds the close icon, title and RecyclerView of the video_option_dialog layout to typed fields.
 * inflate builds the layout and passes its root to bind. bind checks the three views in order and
 * throws with the name of the first one absent, so a returned binding has all three set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class VideoOptionDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot as the view to attach or show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeModal;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final RecyclerView scenarioList;

  private VideoOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeModal, @NonNull TextView modalTitle,
      @NonNull RecyclerView scenarioList) {
    this.rootView = rootView;
    this.closeModal = closeModal;
    this.modalTitle = modalTitle;
    this.scenarioList = scenarioList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes layout parameters from parent without attaching. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.video_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOptionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The field is named closeModal, but the lookup uses the id close_modal, so an error for a
      // missing close icon names close_modal.
      id = R.id.close_modal;
      ImageView closeModal = ViewBindings.findChildViewById(rootView, id);
      if (closeModal == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // Reached only when both earlier views were found, so if several views are absent the
      // message names the first one.
      id = R.id.scenarioList;
      RecyclerView scenarioList = ViewBindings.findChildViewById(rootView, id);
      if (scenarioList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new VideoOptionDialogBinding((ConstraintLayout) rootView, closeModal, modalTitle,
          scenarioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
