/*
 * Provides typed references to the views of item_premium_details: a Chip, two TextViews, an
 * ImageView and the ConstraintLayout root, which is exposed twice, through getRoot and as details.
 * inflate creates the layout and always routes through bind, and bind fetches the four children in
 * order and throws a NullPointerException naming the first absent one.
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

import com.google.android.material.chip.Chip;
import com.valnezo.pnp.R;

public final class ItemPremiumDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView detailTitle;

  /**
   * details is the same object as the private root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView stateIcon;

  /**
   * Only bind calls this, passing rootView both as the root and as details.
   */
  private ItemPremiumDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull TextView detailTitle, @NonNull ConstraintLayout details, @NonNull TextView message,
      @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.chip = chip;
    this.detailTitle = detailTitle;
    this.details = details;
    this.message = message;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; bind always receives the item root.
    View root = inflater.inflate(R.layout.item_premium_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // details is taken from the root by a cast rather than a lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, before message and stateIcon are looked
      // up.
      ConstraintLayout details = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // If chip, detailTitle and message exist but stateIcon does not, id holds R.id.stateIcon at
      // the break and the message names it.
      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      return new ItemPremiumDetailsBinding((ConstraintLayout) rootView, chip, detailTitle, details,
          message, stateIcon);
    }
    // For example "com.valnezo.pnp:id/message" when chip and detailTitle exist but message
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
