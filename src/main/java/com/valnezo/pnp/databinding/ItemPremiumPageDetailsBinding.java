/*
 * Binds the item_premium_page_details layout, whose root is a ConstraintLayout, to typed fields
 * for its title, icons, guideline, divider and message views. Both inflate overloads end in bind,
 * which looks up each child by id and throws a NullPointerException naming the first one missing.
 * The details field is the root itself, so it needs no lookup and can never be the id that is
 * reported.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPremiumPageDetailsBinding implements ViewBinding {
  /**
   * The same object as details; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView stateIcon;

  private ItemPremiumPageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTitle, @NonNull ConstraintLayout details,
      @NonNull ImageView expandIcon, @NonNull Guideline guidelineBottom,
      @NonNull View lineDivider, @NonNull TextView message, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.details = details;
    this.expandIcon = expandIcon;
    this.guidelineBottom = guidelineBottom;
    this.lineDivider = lineDivider;
    this.message = message;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; when
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_page_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves the failing id in place for the
    // error message below.
    missingId: {
      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, since findChildViewById looks only
      // below rootView; this cast runs before the remaining lookups, so a root of another type
      // fails with ClassCastException before any later missing id is reported.
      ConstraintLayout details = (ConstraintLayout) rootView;

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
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

      return new ItemPremiumPageDetailsBinding((ConstraintLayout) rootView, detailTitle, details,
          expandIcon, guidelineBottom, lineDivider, message, stateIcon);
    }
    // Example: if only stateIcon is absent, every earlier lookup succeeds, id still equals
    // R.id.stateIcon, and the message ends with a name of the form package:id/stateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
