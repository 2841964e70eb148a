/*
 * Wraps the view tree of the item_premium_page_christmas_eve_signle_pass layout, whose root is a
 * CardView, and exposes its nine required child views as final fields. Both inflate overloads end
 * in bind, and bind can also take a tree that is already inflated. bind looks up every child by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * binding that is returned never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPremiumPageChristmasEveSignlePassBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final ImageView singleCallPassImage;

  @NonNull
  public final Button singlePassBuy;

  @NonNull
  public final TextView singlePassDescription;

  @NonNull
  public final TextView singlePassName;

  @NonNull
  public final TextView singlePassPrice;

  @NonNull
  public final ImageView singleVideoPassImage;

  @NonNull
  public final TextView subMessage;

  /**
   * Private, so bind is the only way to get an instance; the views are stored exactly as passed,
   * with no further checks.
   */
  private ItemPremiumPageChristmasEveSignlePassBinding(@NonNull CardView rootView,
      @NonNull TextView or, @NonNull TextView priceBeforeDiscount,
      @NonNull ImageView singleCallPassImage, @NonNull Button singlePassBuy,
      @NonNull TextView singlePassDescription, @NonNull TextView singlePassName,
      @NonNull TextView singlePassPrice, @NonNull ImageView singleVideoPassImage,
      @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.or = or;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.singleCallPassImage = singleCallPassImage;
    this.singlePassBuy = singlePassBuy;
    this.singlePassDescription = singlePassDescription;
    this.singlePassName = singlePassName;
    this.singlePassPrice = singlePassPrice;
    this.singleVideoPassImage = singleVideoPassImage;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPageChristmasEveSignlePassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPageChristmasEveSignlePassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent; attaching is done separately below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium_page_christmas_eve_signle_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPageChristmasEveSignlePassBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the view that was not found; lookups run in the order written, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.priceBeforeDiscount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.singleCallPassImage;
      ImageView singleCallPassImage = ViewBindings.findChildViewById(rootView, id);
      if (singleCallPassImage == null) {
        break missingId;
      }

      id = R.id.singlePassBuy;
      Button singlePassBuy = ViewBindings.findChildViewById(rootView, id);
      if (singlePassBuy == null) {
        break missingId;
      }

      id = R.id.singlePassDescription;
      TextView singlePassDescription = ViewBindings.findChildViewById(rootView, id);
      if (singlePassDescription == null) {
        break missingId;
      }

      id = R.id.singlePassName;
      TextView singlePassName = ViewBindings.findChildViewById(rootView, id);
      if (singlePassName == null) {
        break missingId;
      }

      id = R.id.singlePassPrice;
      TextView singlePassPrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePassPrice == null) {
        break missingId;
      }

      id = R.id.singleVideoPassImage;
      ImageView singleVideoPassImage = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoPassImage == null) {
        break missingId;
      }

      id = R.id.subMessage;
      TextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      // The cast to CardView runs only after every lookup succeeds and throws ClassCastException
      // if the root is another view type.
      return new ItemPremiumPageChristmasEveSignlePassBinding((CardView) rootView, or,
          priceBeforeDiscount, singleCallPassImage, singlePassBuy, singlePassDescription,
          singlePassName, singlePassPrice, singleVideoPassImage, subMessage);
    }
    // Example: if every view through singlePassBuy is found but singlePassDescription is not, id
    // equals R.id.singlePassDescription here, and the message ends with a resource name of the
    // form package:id/singlePassDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
