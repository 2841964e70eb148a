/*
 * Wraps the item_store_marketing layout, a MaterialCardView card holding one image, in typed
 * fields. Inflation always runs through bind, which requires the imgMarketing child. The card root
 * is then exposed both through getRoot and through itemCard.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemStoreMarketingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgMarketing;

  @NonNull
  public final MaterialCardView itemCard;

  private ItemStoreMarketingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgMarketing, @NonNull MaterialCardView itemCard) {
    this.rootView = rootView;
    this.imgMarketing = imgMarketing;
    this.itemCard = itemCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive layout params for the root while attachment stays
    // manual. attachToParent true therefore requires a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_store_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMarketingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only imgMarketing is searched for, so any exit through the break reports that id.
    missingId: {
      id = R.id.imgMarketing;
      ImageView imgMarketing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketing == null) {
        break missingId;
      }

      // itemCard is the root itself rather than a child lookup, so itemCard and getRoot() return
      // the same object and no id is checked for it. A root of another type fails here with
      // ClassCastException.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      return new ItemStoreMarketingBinding((MaterialCardView) rootView, imgMarketing, itemCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
