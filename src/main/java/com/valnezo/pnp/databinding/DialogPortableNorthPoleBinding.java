/*
 * Wraps an inflated dialog_portable_north_pole layout, exposing a title and a message TextView and
 * two Buttons found by id, plus the ConstraintLayout root under two names. bind checks the four
 * lookups in order and throws naming the first missing id; otherwise it builds the binding, so
 * every field is non-null.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogPortableNorthPoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Holds the same object as rootView, not a separate child, so changes made through either
   * reference apply to the one root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogPortableNorthPoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull TextView messageView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPortableNorthPoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortableNorthPoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_portable_north_pole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortableNorthPoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      // If both buttons are missing, the message names negativeButton, since it is checked before
      // positiveButton.
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // No lookup is done for rootLayout, so it cannot trigger the missing-id path; this cast
      // throws ClassCastException if the root is not a ConstraintLayout, before the second cast
      // below is reached.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogPortableNorthPoleBinding((ConstraintLayout) rootView, dialogTitle,
          messageView, negativeButton, positiveButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
