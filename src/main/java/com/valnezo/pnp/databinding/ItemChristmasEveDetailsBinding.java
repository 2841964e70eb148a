/*
 * Binds the item_christmas_eve_details layout: a ConstraintLayout with detailTitle and message
 * text views and a stateIcon image. inflate creates the views and passes them to bind, which
 * searches for the three children in field order and stops at the first missing one. The binding's
 * fields are final and set only in the private constructor, which bind calls once every lookup has
 * succeeded.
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

public final class ItemChristmasEveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView stateIcon;

  private ItemChristmasEveDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailTitle, @NonNull TextView message, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.message = message;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChristmasEveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChristmasEveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_christmas_eve_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChristmasEveDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup for the error path.
    int id;
    missingId: {
      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        // Breaking here skips the message and stateIcon lookups, so the error names detailTitle.
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChristmasEveDetailsBinding((ConstraintLayout) rootView, detailTitle, message, stateIcon);
    }
    // The missing view is reported by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
