/*
 * Holds the three child views of the item_pre_season_group layout plus its ConstraintLayout root.
 * inflate builds the layout and forwards to bind, and bind finds backgroundToGrey, groupName and
 * limitGreyOut in that order, failing with a NullPointerException on the first one absent, so a
 * returned binding always has all three set.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPreSeasonGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundToGrey;

  @NonNull
  public final TextView groupName;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View limitGreyOut;

  /**
   * Reached only from bind, after the three lookups have succeeded.
   */
  private ItemPreSeasonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundToGrey, @NonNull TextView groupName,
      @NonNull View limitGreyOut) {
    this.rootView = rootView;
    this.backgroundToGrey = backgroundToGrey;
    this.groupName = groupName;
    this.limitGreyOut = limitGreyOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreSeasonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreSeasonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching is done separately in the next
    // step.
    View root = inflater.inflate(R.layout.item_pre_season_group, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreSeasonGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundToGrey;
      FrameLayout backgroundToGrey = ViewBindings.findChildViewById(rootView, id);
      if (backgroundToGrey == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Last check; once it passes, every field the constructor needs is known to be non-null.
      id = R.id.limitGreyOut;
      View limitGreyOut = ViewBindings.findChildViewById(rootView, id);
      if (limitGreyOut == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // here, after all three lookups.
      return new ItemPreSeasonGroupBinding((ConstraintLayout) rootView, backgroundToGrey, groupName,
          limitGreyOut);
    }
    // For example "com.valnezo.pnp:id/groupName" when backgroundToGrey exists but groupName
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
