/*
 * Gives typed access to the item_preseason_faq layout: a ConstraintLayout root with a question
 * text, an anwser text, an arrow image and a divider view. inflate creates the row and bind
 * resolves those four children by ID. bind produces a holder only when all four are present, and
 * otherwise throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPreseasonFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anwser;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView question;

  private ItemPreseasonFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anwser, @NonNull ImageView arrow, @NonNull View divider, @NonNull TextView question) {
    this.rootView = rootView;
    this.anwser = anwser;
    this.arrow = arrow;
    this.divider = divider;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreseasonFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreseasonFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. With attachToParent true, the row is
    // added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.item_preseason_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreseasonFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run anwser, arrow, divider, question; the first null result breaks out with id left
    // at that view's ID.
    missingId: {
      id = R.id.anwser;
      TextView anwser = ViewBindings.findChildViewById(rootView, id);
      if (anwser == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout.
      return new ItemPreseasonFaqBinding((ConstraintLayout) rootView, anwser, arrow, divider, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
