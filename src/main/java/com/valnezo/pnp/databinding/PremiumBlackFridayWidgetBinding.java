/*
 * Gives typed, non-null access to the root and eight child views of one inflated promo layout, so
 * callers read fields instead of calling findViewById. Callers either go through inflate, which
 * builds the view tree and ends in bind, or hand an existing tree straight to bind. bind resolves
 * each child id in a fixed order and either builds the holder or throws, so a returned instance
 * always has every field set. The instance keeps nothing but these final references.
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

public final class PremiumBlackFridayWidgetBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView limitedTimeOfferLbl;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView promoValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upToLbl;

  /**
   * Private so that bind, after checking every view for null, is the only way an instance is made.
   */
  private PremiumBlackFridayWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView couponImg, @NonNull TextView description,
      @NonNull TextView limitedTimeOfferLbl, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView promoValue, @NonNull TextView title, @NonNull TextView upToLbl) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.couponImg = couponImg;
    this.description = description;
    this.limitedTimeOfferLbl = limitedTimeOfferLbl;
    this.mainLayout = mainLayout;
    this.promoValue = promoValue;
    this.title = title;
    this.upToLbl = upToLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBlackFridayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBlackFridayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over with attachment off, so the inflater still builds LayoutParams
    // that suit the parent but returns the layout's own root, which bind needs; attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.premium_black_friday_widget, parent, false);
    if (attachToParent) {
      // Asking to attach requires a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBlackFridayWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception with id still naming the view that was absent.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.couponImg;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.upToLbl;
      TextView upToLbl = ViewBindings.findChildViewById(rootView, id);
      if (upToLbl == null) {
        break missingId;
      }

      return new PremiumBlackFridayWidgetBinding((ConstraintLayout) rootView, arrowDown, couponImg,
          description, limitedTimeOfferLbl, mainLayout, promoValue, title, upToLbl);
    }
    // Turns the number into a resource name. For example, if couponImg is missing, the break
    // leaves id on it and the message ends in id/couponImg, while later views such as title are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
