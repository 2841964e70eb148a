/*
 * Holds typed references to the views of the premium_magic_widget_layout resource, so callers need
 * not look each one up by id. Either inflate overload builds the view tree and passes its root to
 * bind, which finds every required child and hands them all to the private constructor. bind can
 * also be called directly on a tree that is already inflated. All fields are final and set once,
 * so a binding always reflects the tree it was built from. When any required view is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class PremiumMagicWidgetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as getMagicPassWidget.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root itself to ConstraintLayout and stores it here
   * as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout getMagicPassWidget;

  @NonNull
  public final LinearLayout magicPassLayout;

  @NonNull
  public final MaterialButton magicWidgetBottomCta;

  @NonNull
  public final TextView magicWidgetBottomDiscount;

  @NonNull
  public final LinearLayout magicWidgetBottomLayout;

  @NonNull
  public final TextView magicWidgetBottomMostPopular;

  @NonNull
  public final TextView magicWidgetBottomOldPrice;

  @NonNull
  public final TextView magicWidgetBottomSubtitle;

  @NonNull
  public final TextView magicWidgetBottomTitle;

  @NonNull
  public final TextView magicWidgetOr;

  @NonNull
  public final TextView magicWidgetSubtitle;

  @NonNull
  public final TextView magicWidgetTitle;

  @NonNull
  public final MaterialButton magicWidgetTopCta;

  @NonNull
  public final TextView magicWidgetTopDiscount;

  @NonNull
  public final LinearLayout magicWidgetTopLayout;

  @NonNull
  public final TextView magicWidgetTopMostPopular;

  @NonNull
  public final TextView magicWidgetTopOldPrice;

  @NonNull
  public final TextView magicWidgetTopSubtitle;

  @NonNull
  public final TextView magicWidgetTopTitle;

  /**
   * This class only stores the RecyclerView and sets nothing on it, so the caller must attach an
   * adapter and layout manager before any items show.
   */
  @NonNull
  public final RecyclerView productDetails;

  @NonNull
  public final TextView showMagicDetails;

  @NonNull
  public final TextView topPriceAfter;

  /**
   * Private, so a binding can only come from bind, which has already checked that each argument is
   * non-null.
   */
  private PremiumMagicWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout getMagicPassWidget, @NonNull LinearLayout magicPassLayout,
      @NonNull MaterialButton magicWidgetBottomCta, @NonNull TextView magicWidgetBottomDiscount,
      @NonNull LinearLayout magicWidgetBottomLayout, @NonNull TextView magicWidgetBottomMostPopular,
      @NonNull TextView magicWidgetBottomOldPrice, @NonNull TextView magicWidgetBottomSubtitle,
      @NonNull TextView magicWidgetBottomTitle, @NonNull TextView magicWidgetOr,
      @NonNull TextView magicWidgetSubtitle, @NonNull TextView magicWidgetTitle,
      @NonNull MaterialButton magicWidgetTopCta, @NonNull TextView magicWidgetTopDiscount,
      @NonNull LinearLayout magicWidgetTopLayout, @NonNull TextView magicWidgetTopMostPopular,
      @NonNull TextView magicWidgetTopOldPrice, @NonNull TextView magicWidgetTopSubtitle,
      @NonNull TextView magicWidgetTopTitle, @NonNull RecyclerView productDetails,
      @NonNull TextView showMagicDetails, @NonNull TextView topPriceAfter) {
    this.rootView = rootView;
    this.getMagicPassWidget = getMagicPassWidget;
    this.magicPassLayout = magicPassLayout;
    this.magicWidgetBottomCta = magicWidgetBottomCta;
    this.magicWidgetBottomDiscount = magicWidgetBottomDiscount;
    this.magicWidgetBottomLayout = magicWidgetBottomLayout;
    this.magicWidgetBottomMostPopular = magicWidgetBottomMostPopular;
    this.magicWidgetBottomOldPrice = magicWidgetBottomOldPrice;
    this.magicWidgetBottomSubtitle = magicWidgetBottomSubtitle;
    this.magicWidgetBottomTitle = magicWidgetBottomTitle;
    this.magicWidgetOr = magicWidgetOr;
    this.magicWidgetSubtitle = magicWidgetSubtitle;
    this.magicWidgetTitle = magicWidgetTitle;
    this.magicWidgetTopCta = magicWidgetTopCta;
    this.magicWidgetTopDiscount = magicWidgetTopDiscount;
    this.magicWidgetTopLayout = magicWidgetTopLayout;
    this.magicWidgetTopMostPopular = magicWidgetTopMostPopular;
    this.magicWidgetTopOldPrice = magicWidgetTopOldPrice;
    this.magicWidgetTopSubtitle = magicWidgetTopSubtitle;
    this.magicWidgetTopTitle = magicWidgetTopTitle;
    this.productDetails = productDetails;
    this.showMagicDetails = showMagicDetails;
    this.topPriceAfter = topPriceAfter;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint APIs on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until the view
   * is added to a container.
   */
  @NonNull
  public static PremiumMagicWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumMagicWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it, but attach is always
    // false, so root is the layout's own view and not the parent. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.premium_magic_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the first cast throws ClassCastException before any id
   * is checked.
   */
  @NonNull
  public static PremiumMagicWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is set before its lookup, so after a break it still names the view that failed. For
    // example, if magicWidgetOr is absent, id holds R.id.magicWidgetOr and the eight lookups
    // before it have passed.
    missingId: {
      // The root is the widget container itself, so it is taken by a cast rather than searched for
      // among the children.
      ConstraintLayout getMagicPassWidget = (ConstraintLayout) rootView;

      id = R.id.magicPassLayout;
      // findChildViewById looks below rootView and returns null when no view has the id, which is
      // what each null test catches; a view with the id but another type throws ClassCastException
      // here instead.
      LinearLayout magicPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicPassLayout == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomCta;
      MaterialButton magicWidgetBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomCta == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomDiscount;
      TextView magicWidgetBottomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomDiscount == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomLayout;
      LinearLayout magicWidgetBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomLayout == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomMostPopular;
      TextView magicWidgetBottomMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomMostPopular == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomOldPrice;
      TextView magicWidgetBottomOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomOldPrice == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomSubtitle;
      TextView magicWidgetBottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomSubtitle == null) {
        break missingId;
      }

      id = R.id.magicWidgetBottomTitle;
      TextView magicWidgetBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetBottomTitle == null) {
        break missingId;
      }

      id = R.id.magicWidgetOr;
      TextView magicWidgetOr = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetOr == null) {
        break missingId;
      }

      id = R.id.magicWidgetSubtitle;
      TextView magicWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.magicWidgetTitle;
      TextView magicWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTitle == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopCta;
      MaterialButton magicWidgetTopCta = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopCta == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopDiscount;
      TextView magicWidgetTopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopDiscount == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopLayout;
      LinearLayout magicWidgetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopLayout == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopMostPopular;
      TextView magicWidgetTopMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopMostPopular == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopOldPrice;
      TextView magicWidgetTopOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopOldPrice == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopSubtitle;
      TextView magicWidgetTopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopSubtitle == null) {
        break missingId;
      }

      id = R.id.magicWidgetTopTitle;
      TextView magicWidgetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicWidgetTopTitle == null) {
        break missingId;
      }

      id = R.id.productDetails;
      RecyclerView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.showMagicDetails;
      TextView showMagicDetails = ViewBindings.findChildViewById(rootView, id);
      if (showMagicDetails == null) {
        break missingId;
      }

      id = R.id.topPriceAfter;
      TextView topPriceAfter = ViewBindings.findChildViewById(rootView, id);
      if (topPriceAfter == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. rootView is cast again for the root field,
      // so root and getMagicPassWidget hold one object.
      return new PremiumMagicWidgetLayoutBinding((ConstraintLayout) rootView,
          getMagicPassWidget, magicPassLayout, magicWidgetBottomCta, magicWidgetBottomDiscount,
          magicWidgetBottomLayout, magicWidgetBottomMostPopular, magicWidgetBottomOldPrice,
          magicWidgetBottomSubtitle, magicWidgetBottomTitle, magicWidgetOr, magicWidgetSubtitle,
          magicWidgetTitle, magicWidgetTopCta, magicWidgetTopDiscount, magicWidgetTopLayout,
          magicWidgetTopMostPopular, magicWidgetTopOldPrice, magicWidgetTopSubtitle,
          magicWidgetTopTitle, productDetails, showMagicDetails, topPriceAfter);
    }
    // Turns the failed id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, named in the message, rather than later at its first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
