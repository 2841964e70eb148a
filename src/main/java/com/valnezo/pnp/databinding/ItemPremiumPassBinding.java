/*
 * Binds the item_premium_pass layout, whose root is a MaterialCardView containing a buy button,
 * four text views and a LinearLayout of product details. inflate builds the card and calls bind.
 * bind finds five children by ID, takes cardView from the root itself, and throws naming the first
 * missing ID. The root is therefore reachable both through getRoot and through the cardView field.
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
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemPremiumPassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buy;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView goldTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBeforeDiscount;

  /**
   * Bound as a LinearLayout, so the view with this ID must be one or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LinearLayout productDetails;

  private ItemPremiumPassBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton buy, @NonNull MaterialCardView cardView, @NonNull TextView goldTag, @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceBeforeDiscount, @NonNull LinearLayout productDetails) {
    this.rootView = rootView;
    this.buy = buy;
    this.cardView = cardView;
    this.goldTag = goldTag;
    this.name = name;
    this.price = price;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productDetails = productDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself is returned; attachment, if requested, happens
    // through addView with a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing buy button exits the block at once with id set to R.id.buy.
      id = R.id.buy;
      MaterialButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The card is the root view, so no lookup or null check is needed; this cast throws
      // ClassCastException if the layout's root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.goldTag;
      TextView goldTag = ViewBindings.findChildViewById(rootView, id);
      if (goldTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceBeforeDiscount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.productDetails;
      LinearLayout productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      return new ItemPremiumPassBinding((MaterialCardView) rootView, buy, cardView, goldTag, name, price, priceBeforeDiscount, productDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
