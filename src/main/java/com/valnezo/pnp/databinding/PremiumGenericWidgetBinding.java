/*
 * Binds the root of a generic promo layout and six views inside it to typed fields. inflate
 * creates the tree and passes it to bind, which can also take a tree inflated elsewhere. bind
 * looks each id up in turn and throws at the first absent one, so no half-filled instance is ever
 * returned.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class PremiumGenericWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final TextView limitedTimeOfferLbl;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView promoValue;

  @NonNull
  public final TextView title;

  /**
   * Every field is final and set only here, so a binding keeps pointing at the views it was built
   * from.
   */
  private PremiumGenericWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView couponImg,
      @NonNull TextView limitedTimeOfferLbl, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView promoValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.couponImg = couponImg;
    this.limitedTimeOfferLbl = limitedTimeOfferLbl;
    this.mainLayout = mainLayout;
    this.promoValue = promoValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumGenericWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent LayoutParams and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumGenericWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_generic_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumGenericWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.arrowDown;
      // findChildViewById searches only below rootView, returning null when no child has this id
      // or when rootView is not a ViewGroup.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.couponImg;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.limitedTimeOfferLbl;
      TextView limitedTimeOfferLbl = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeOfferLbl == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promoValue;
      TextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new PremiumGenericWidgetBinding((ConstraintLayout) rootView, arrowDown, couponImg,
          limitedTimeOfferLbl, mainLayout, promoValue, title);
    }
    // The label above and this local share a name without clashing, as Java keeps labels in their
    // own namespace. If both promoValue and title are absent, promoValue is reported since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
