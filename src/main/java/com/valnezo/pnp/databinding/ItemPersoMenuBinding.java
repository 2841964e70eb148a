/*
 * Wraps the views of the item_perso_menu layout in one object, created by inflating the layout or
 * by binding an existing root. bind checks three children by id, reuses the root itself as the
 * layout field, and passes them all to the private constructor; any absent child ends in a
 * NullPointerException naming its id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPersoMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, after each looked-up view has been checked against null.
   */
  private ItemPersoMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull View itemBackground, @NonNull ConstraintLayout layout, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemBackground = itemBackground;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind is always handed the item root rather than a
    // parent.
    View root = inflater.inflate(R.layout.item_perso_menu, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersoMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      View itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      // layout is the root view itself, taken by a cast instead of a lookup, so it needs no null
      // check and is the same object as rootView; a root that is not a ConstraintLayout throws
      // ClassCastException here, before name is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // If icon and itemBackground are found but name is not, id holds R.id.name at the break and
      // the message names it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPersoMenuBinding((ConstraintLayout) rootView, icon, itemBackground, layout,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
