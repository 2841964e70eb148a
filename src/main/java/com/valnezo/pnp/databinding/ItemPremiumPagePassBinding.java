/*
 * Binds the item_premium_page_pass layout, whose root is a ConstraintLayout, to seventeen typed
 * child views, among them a MaterialCardView, a nested RecyclerView and two plain View fields.
 * inflate(inflater) delegates to the three-argument overload, which inflates the layout detached,
 * adds it to the parent if asked, and passes the tree to bind. bind looks up every child by id in
 * the order the fields are declared. The first lookup that returns null ends the chain and becomes
 * the id in the thrown NullPointerException, so a binding that is returned never holds a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemPremiumPagePassBinding implements ViewBinding {
  /**
   * Not one of the looked-up children; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blackFriday;

  /**
   * Typed as plain View, so only methods common to every View can be called on it without a cast;
   * recommendedUi is typed the same way.
   */
  @NonNull
  public final View blackFridayUi;

  @NonNull
  public final Button buy;

  /**
   * Found below the root, whereas in the single-pass binding the root itself fills the cardView
   * field.
   */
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
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productDetails;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final View recommendedUi;

  @NonNull
  public final ImageView seeMoreArrow;

  /**
   * Private, so bind is the only way to get an instance; every argument has already been checked
   * for null there.
   */
  private ItemPremiumPagePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blackFriday, @NonNull View blackFridayUi, @NonNull Button buy,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clickingArea,
      @NonNull TextView freeTrail, @NonNull CardView imgCard, @NonNull ImageView imgProduct,
      @NonNull TextView name, @NonNull ConstraintLayout passContent, @NonNull TextView price,
      @NonNull TextView priceBeforeDiscount, @NonNull TextView productDesc,
      @NonNull RecyclerView productDetails, @NonNull TextView recommended,
      @NonNull View recommendedUi, @NonNull ImageView seeMoreArrow) {
    this.rootView = rootView;
    this.blackFriday = blackFriday;
    this.blackFridayUi = blackFridayUi;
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
    this.productDetails = productDetails;
    this.recommended = recommended;
    this.recommendedUi = recommendedUi;
    this.seeMoreArrow = seeMoreArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPagePassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPagePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind then
    // casts; adding it separately means a non-null parent is required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_premium_page_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPagePassBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means that breaking out of this labeled block carries the
    // failing id to the error path with no extra bookkeeping.
    missingId: {
      id = R.id.blackFriday;
      TextView blackFriday = ViewBindings.findChildViewById(rootView, id);
      if (blackFriday == null) {
        break missingId;
      }

      id = R.id.blackFridayUi;
      View blackFridayUi = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayUi == null) {
        break missingId;
      }

      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.productDetails;
      RecyclerView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.recommendedUi;
      View recommendedUi = ViewBindings.findChildViewById(rootView, id);
      if (recommendedUi == null) {
        break missingId;
      }

      id = R.id.seeMoreArrow;
      ImageView seeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreArrow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seventeen lookups succeed and throws
      // ClassCastException if the root has another type.
      return new ItemPremiumPagePassBinding((ConstraintLayout) rootView, blackFriday, blackFridayUi,
          buy, cardView, clickingArea, freeTrail, imgCard, imgProduct, name, passContent, price,
          priceBeforeDiscount, productDesc, productDetails, recommended, recommendedUi,
          seeMoreArrow);
    }
    // Example: if blackFriday through productDesc are present but productDetails is not, the chain
    // stops there and id equals R.id.productDetails; the message names only that id, even if
    // recommended or seeMoreArrow are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
