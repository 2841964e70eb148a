/*
 * Collects twenty-three view fields of a bundle offer layout into one object, among them
 * MaterialCardView containers, a MaterialButton, a LinearLayout and a plain View. inflate builds
 * the tree and passes it to bind, which can also take a tree from elsewhere. bind resolves
 * twenty-two of the fields by id in a fixed order and throws at the first one absent, so a
 * returned instance never holds a null. The remaining field, xmasEveBundleProduct, is the root
 * itself rather than a looked-up child, so it and getRoot return the same ConstraintLayout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

/**
 * Holds only references into the bound tree, so changes made through a field, such as new text,
 * appear directly in that tree.
 */
public final class PremiumXmasEveBundleWidgetLayoutBinding implements ViewBinding {
  /**
   * Same object as xmasEveBundleProduct, because bind passes the root cast to ConstraintLayout in
   * both places.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomProductDesc;

  @NonNull
  public final ImageView bottomProductImg;

  /**
   * Typed as MaterialCardView, so the view under this id must be that class or a subclass, or bind
   * throws a ClassCastException when assigning it.
   */
  @NonNull
  public final MaterialCardView bottomProductImgLayout;

  /**
   * Declared as plain View, so any view class under this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView includedInMp;

  @NonNull
  public final ImageView plus;

  /**
   * Typed as LinearLayout; the lookup casts to it, so a view of another class under this id throws
   * rather than returning null.
   */
  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView topProductDesc;

  @NonNull
  public final ImageView topProductImg;

  @NonNull
  public final MaterialCardView topProductImgLayout;

  /**
   * The lookup accepts only a MaterialButton or subclass under this id.
   */
  @NonNull
  public final MaterialButton xmasBundleWidgetCta;

  @NonNull
  public final TextView xmasBundleWidgetDescription1;

  @NonNull
  public final TextView xmasBundleWidgetDescription2;

  @NonNull
  public final TextView xmasBundleWidgetDiscount;

  @NonNull
  public final ImageView xmasBundleWidgetImg;

  @NonNull
  public final TextView xmasBundleWidgetOldPrice;

  @NonNull
  public final TextView xmasBundleWidgetSubtitle;

  @NonNull
  public final TextView xmasBundleWidgetTitle;

  /**
   * Never looked up in bind: it is set to the root, so it is never null-checked and can never be
   * the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout xmasEveBundleProduct;

  @NonNull
  public final ConstraintLayout xmasEveBundleProductsDescLayout;

  @NonNull
  public final ConstraintLayout xmasEveBundleTopLink;

  @NonNull
  public final ImageView xmasEveBundleTopLinkImg;

  @NonNull
  public final TextView xmasEveBundleTopLinkLbl;

  /**
   * Takes views that bind has already checked. Many neighbouring parameters share the type
   * TextView or ImageView, so arguments swapped at the call would still compile and bind the wrong
   * views.
   */
  private PremiumXmasEveBundleWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomProductDesc, @NonNull ImageView bottomProductImg,
      @NonNull MaterialCardView bottomProductImgLayout, @NonNull View divider,
      @NonNull TextView includedInMp, @NonNull ImageView plus, @NonNull LinearLayout priceLayout,
      @NonNull TextView topProductDesc, @NonNull ImageView topProductImg,
      @NonNull MaterialCardView topProductImgLayout, @NonNull MaterialButton xmasBundleWidgetCta,
      @NonNull TextView xmasBundleWidgetDescription1, @NonNull TextView xmasBundleWidgetDescription2,
      @NonNull TextView xmasBundleWidgetDiscount, @NonNull ImageView xmasBundleWidgetImg,
      @NonNull TextView xmasBundleWidgetOldPrice, @NonNull TextView xmasBundleWidgetSubtitle,
      @NonNull TextView xmasBundleWidgetTitle, @NonNull ConstraintLayout xmasEveBundleProduct,
      @NonNull ConstraintLayout xmasEveBundleProductsDescLayout,
      @NonNull ConstraintLayout xmasEveBundleTopLink, @NonNull ImageView xmasEveBundleTopLinkImg,
      @NonNull TextView xmasEveBundleTopLinkLbl) {
    this.rootView = rootView;
    this.bottomProductDesc = bottomProductDesc;
    this.bottomProductImg = bottomProductImg;
    this.bottomProductImgLayout = bottomProductImgLayout;
    this.divider = divider;
    this.includedInMp = includedInMp;
    this.plus = plus;
    this.priceLayout = priceLayout;
    this.topProductDesc = topProductDesc;
    this.topProductImg = topProductImg;
    this.topProductImgLayout = topProductImgLayout;
    this.xmasBundleWidgetCta = xmasBundleWidgetCta;
    this.xmasBundleWidgetDescription1 = xmasBundleWidgetDescription1;
    this.xmasBundleWidgetDescription2 = xmasBundleWidgetDescription2;
    this.xmasBundleWidgetDiscount = xmasBundleWidgetDiscount;
    this.xmasBundleWidgetImg = xmasBundleWidgetImg;
    this.xmasBundleWidgetOldPrice = xmasBundleWidgetOldPrice;
    this.xmasBundleWidgetSubtitle = xmasBundleWidgetSubtitle;
    this.xmasBundleWidgetTitle = xmasBundleWidgetTitle;
    this.xmasEveBundleProduct = xmasEveBundleProduct;
    this.xmasEveBundleProductsDescLayout = xmasEveBundleProductsDescLayout;
    this.xmasEveBundleTopLink = xmasEveBundleTopLink;
    this.xmasEveBundleTopLinkImg = xmasEveBundleTopLinkImg;
    this.xmasEveBundleTopLinkLbl = xmasEveBundleTopLinkLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the same instance held in xmasEveBundleProduct.
    return rootView;
  }

  @NonNull
  public static PremiumXmasEveBundleWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumXmasEveBundleWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when requested, so the inflater returns the layout's root rather
    // than the parent, while a non-null parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.premium_xmas_eve_bundle_widget_layout, parent, false);
    if (attachToParent) {
      // A requested attach needs a non-null parent, as it is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumXmasEveBundleWidgetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result leaves this block early, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.bottomProductDesc;
      // findChildViewById checks only descendants of rootView and returns null when none carries
      // this id or when rootView is not a ViewGroup.
      TextView bottomProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductDesc == null) {
        break missingId;
      }

      id = R.id.bottomProductImg;
      ImageView bottomProductImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductImg == null) {
        break missingId;
      }

      id = R.id.bottomProductImgLayout;
      MaterialCardView bottomProductImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductImgLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View subclass passes this lookup; only absence of the id fails it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.includedInMp;
      TextView includedInMp = ViewBindings.findChildViewById(rootView, id);
      if (includedInMp == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.topProductDesc;
      TextView topProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (topProductDesc == null) {
        break missingId;
      }

      id = R.id.topProductImg;
      ImageView topProductImg = ViewBindings.findChildViewById(rootView, id);
      if (topProductImg == null) {
        break missingId;
      }

      id = R.id.topProductImgLayout;
      MaterialCardView topProductImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topProductImgLayout == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetCta;
      MaterialButton xmasBundleWidgetCta = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetCta == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetDescription1;
      TextView xmasBundleWidgetDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetDescription1 == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetDescription2;
      TextView xmasBundleWidgetDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetDescription2 == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetDiscount;
      TextView xmasBundleWidgetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetDiscount == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetImg;
      ImageView xmasBundleWidgetImg = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetImg == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetOldPrice;
      TextView xmasBundleWidgetOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetOldPrice == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetSubtitle;
      TextView xmasBundleWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.xmasBundleWidgetTitle;
      TextView xmasBundleWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (xmasBundleWidgetTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because findChildViewById searches only below the
      // root. The cast runs before the last four lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here and those lookups never happen.
      ConstraintLayout xmasEveBundleProduct = (ConstraintLayout) rootView;

      id = R.id.xmasEveBundleProductsDescLayout;
      ConstraintLayout xmasEveBundleProductsDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (xmasEveBundleProductsDescLayout == null) {
        break missingId;
      }

      id = R.id.xmasEveBundleTopLink;
      ConstraintLayout xmasEveBundleTopLink = ViewBindings.findChildViewById(rootView, id);
      if (xmasEveBundleTopLink == null) {
        break missingId;
      }

      id = R.id.xmasEveBundleTopLinkImg;
      ImageView xmasEveBundleTopLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (xmasEveBundleTopLinkImg == null) {
        break missingId;
      }

      id = R.id.xmasEveBundleTopLinkLbl;
      TextView xmasEveBundleTopLinkLbl = ViewBindings.findChildViewById(rootView, id);
      if (xmasEveBundleTopLinkLbl == null) {
        break missingId;
      }

      // Reached after twenty-two successful lookups; the root is passed twice, as rootView and as
      // xmasEveBundleProduct.
      return new PremiumXmasEveBundleWidgetLayoutBinding((ConstraintLayout) rootView,
          bottomProductDesc, bottomProductImg, bottomProductImgLayout, divider, includedInMp, plus,
          priceLayout, topProductDesc, topProductImg, topProductImgLayout, xmasBundleWidgetCta,
          xmasBundleWidgetDescription1, xmasBundleWidgetDescription2, xmasBundleWidgetDiscount,
          xmasBundleWidgetImg, xmasBundleWidgetOldPrice, xmasBundleWidgetSubtitle,
          xmasBundleWidgetTitle, xmasEveBundleProduct, xmasEveBundleProductsDescLayout,
          xmasEveBundleTopLink, xmasEveBundleTopLinkImg, xmasEveBundleTopLinkLbl);
    }
    // Names only the first absent view. If xmasBundleWidgetOldPrice and xmasEveBundleTopLinkLbl
    // are both missing, the break at the old-price check leaves id there, so the message ends in
    // id/xmasBundleWidgetOldPrice and the label is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
