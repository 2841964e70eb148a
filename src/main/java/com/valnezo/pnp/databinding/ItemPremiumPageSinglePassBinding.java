/*
 * Binds the item_premium_page_single_pass layout, whose root is a MaterialCardView, to its buy
 * button, image, text and container views. The two inflate overloads inflate the layout detached,
 * attach it to a parent if asked, and call bind. bind looks up each child by id, throws a
 * NullPointerException naming the first missing one, and reuses the root itself for cardView.
 * Because cardView and getRoot return the same object, a change made through either one affects
 * the same card.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemPremiumPageSinglePassBinding implements ViewBinding {
  /**
   * Also stored as cardView; getRoot returns it typed as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clickingArea;

  @NonNull
  public final TextView freeTrail;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout passContent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final TextView productDesc;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemPremiumPageSinglePassBinding(@NonNull MaterialCardView rootView, @NonNull Button buy,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clickingArea,
      @NonNull TextView freeTrail, @NonNull CardView imgCard, @NonNull ImageView imgProduct,
      @NonNull TextView name, @NonNull ConstraintLayout passContent, @NonNull TextView price,
      @NonNull TextView priceBeforeDiscount, @NonNull TextView productDesc) {
    this.rootView = rootView;
    this.buy = buy;
    this.cardView = cardView;
    this.clickingArea = clickingArea;
    this.freeTrail = freeTrail;
    this.imgCard = imgCard;
    this.imgProduct = imgProduct;
    this.name = name;
    this.passContent = passContent;
    this.price = price;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.productDesc = productDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPageSinglePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached view with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPageSinglePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium_page_single_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPageSinglePassBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the view that was not
    // found, and only the first missing one in this order is reported.
    missingId: {
      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below
      // rootView; the cast runs after the buy lookup, so a missing buy is reported before a wrong
      // root type raises ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.clickingArea;
      ConstraintLayout clickingArea = ViewBindings.findChildViewById(rootView, id);
      if (clickingArea == null) {
        break missingId;
      }

      id = R.id.freeTrail;
      TextView freeTrail = ViewBindings.findChildViewById(rootView, id);
      if (freeTrail == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passContent;
      ConstraintLayout passContent = ViewBindings.findChildViewById(rootView, id);
      if (passContent == null) {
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

      id = R.id.productDesc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as cardView, so both fields refer to one
      // object.
      return new ItemPremiumPageSinglePassBinding((MaterialCardView) rootView, buy, cardView,
          clickingArea, freeTrail, imgCard, imgProduct, name, passContent, price,
          priceBeforeDiscount, productDesc);
    }
    // Example: if buy through price are found but priceBeforeDiscount is not, id equals
    // R.id.priceBeforeDiscount here, and the message ends with a name of the form
    // package:id/priceBeforeDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
