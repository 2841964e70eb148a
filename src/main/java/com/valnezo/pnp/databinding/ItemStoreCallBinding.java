/*
 * Inflates the store call item, a MaterialCardView root, and exposes five required descendants,
 * one of them the app's own CallItemPreview view. inflate builds the tree and hands it to bind.
 * bind resolves actionCallButton, expirationDate, preview, stateTag and title in that order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.store.callsVideocalls.CallItemPreview;

public final class ItemStoreCallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionCallButton;

  @NonNull
  public final TextView expirationDate;

  /**
   * Declared as CallItemPreview, so the view at R.id.preview must be that class or a subclass; any
   * other view class there makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final CallItemPreview preview;

  @NonNull
  public final Chip stateTag;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and has already rejected null lookups.
   */
  private ItemStoreCallBinding(@NonNull MaterialCardView rootView,
      @NonNull Button actionCallButton, @NonNull TextView expirationDate,
      @NonNull CallItemPreview preview, @NonNull Chip stateTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionCallButton = actionCallButton;
    this.expirationDate = expirationDate;
    this.preview = preview;
    this.stateTag = stateTag;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the card detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView so inflate returns the card itself; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_store_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionCallButton;
      Button actionCallButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCallButton == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.preview;
      CallItemPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.stateTag;
      Chip stateTag = ViewBindings.findChildViewById(rootView, id);
      if (stateTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemStoreCallBinding((MaterialCardView) rootView, actionCallButton, expirationDate,
          preview, stateTag, title);
    }
    // id holds the lookup that broke out; if stateTag is missing, for example, the message names
    // R.id.stateTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
