/*
 * Gives typed access to the item_option_modal layout: a LinearLayout root holding a
 * MaterialButton, three text views and a separator view. The inflate overloads create the row and
 * delegate to bind. bind checks each of the five children by ID and throws naming the first one
 * that is absent, so every public field of a returned holder is non-null.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class ItemOptionModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView blockerLabel;

  /**
   * Typed as plain View, so bind accepts any widget with this ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemOptionModalBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull TextView blockerLabel, @NonNull View separator, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.blockerLabel = blockerLabel;
    this.separator = separator;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root, not the parent; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionModalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing ID. For example,
    // it holds R.id.subTitle if that view is not in the inflated tree.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.blockerLabel;
      TextView blockerLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockerLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this holder to a layout whose root element has that type.
      return new ItemOptionModalBinding((LinearLayout) rootView, actionButton, blockerLabel, separator, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
