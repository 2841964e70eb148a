/*
 * Inflates the recipient item layout, whose root is a MaterialCardView, and keeps typed references
 * to five required descendants. inflate builds the view tree and hands it to bind. bind resolves
 * contentLayout, icon, loadingLayout, picture and text in that order, and either returns a
 * complete binding or fails with the resource name of the first view it cannot find.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemRecipientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemRecipientBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icon,
      @NonNull FrameLayout loadingLayout, @NonNull ImageView picture, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.loadingLayout = loadingLayout;
    this.picture = picture;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the card comes back unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets parent supply layout params, yet keeps root
    // as the card itself, which bind must cast; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout's root must really be a MaterialCardView; any other root type ends in
      // ClassCastException.
      return new ItemRecipientBinding((MaterialCardView) rootView, contentLayout, icon,
          loadingLayout, picture, text);
    }
    // The labelled block is left only through break, so id names the missing view; for example, a
    // layout lacking R.id.text fails here after the other four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
