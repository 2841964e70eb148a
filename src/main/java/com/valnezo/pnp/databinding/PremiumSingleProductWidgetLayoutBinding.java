/*
 * Binds the views of premium_single_product_widget_layout to typed fields. inflate builds the
 * tree, and bind looks up each required child by id, throwing with the missing view's resource
 * name if one is absent. The root must be a ConstraintLayout and is exposed both through getRoot
 * and as singleVideoWidget.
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

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class PremiumSingleProductWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView includedInMp;

  /**
   * Holds the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout singleVideoWidget;

  @NonNull
  public final MaterialButton singleVideoWidgetCta;

  @NonNull
  public final TextView singleVideoWidgetDescription1;

  @NonNull
  public final TextView singleVideoWidgetDescription2;

  @NonNull
  public final TextView singleVideoWidgetDiscount;

  @NonNull
  public final ImageView singleVideoWidgetImg;

  @NonNull
  public final TextView singleVideoWidgetOldPrice;

  @NonNull
  public final TextView singleVideoWidgetSubtitle;

  @NonNull
  public final TextView singleVideoWidgetTitle;

  /**
   * Private; instances come only from bind, after all nine lookups have succeeded.
   */
  private PremiumSingleProductWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView includedInMp, @NonNull ConstraintLayout singleVideoWidget,
      @NonNull MaterialButton singleVideoWidgetCta,
      @NonNull TextView singleVideoWidgetDescription1,
      @NonNull TextView singleVideoWidgetDescription2,
      @NonNull TextView singleVideoWidgetDiscount, @NonNull ImageView singleVideoWidgetImg,
      @NonNull TextView singleVideoWidgetOldPrice, @NonNull TextView singleVideoWidgetSubtitle,
      @NonNull TextView singleVideoWidgetTitle) {
    this.rootView = rootView;
    this.includedInMp = includedInMp;
    this.singleVideoWidget = singleVideoWidget;
    this.singleVideoWidgetCta = singleVideoWidgetCta;
    this.singleVideoWidgetDescription1 = singleVideoWidgetDescription1;
    this.singleVideoWidgetDescription2 = singleVideoWidgetDescription2;
    this.singleVideoWidgetDiscount = singleVideoWidgetDiscount;
    this.singleVideoWidgetImg = singleVideoWidgetImg;
    this.singleVideoWidgetOldPrice = singleVideoWidgetOldPrice;
    this.singleVideoWidgetSubtitle = singleVideoWidgetSubtitle;
    this.singleVideoWidgetTitle = singleVideoWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSingleProductWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSingleProductWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so root is the layout's own
    // view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.premium_single_product_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSingleProductWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found. For
    // example, if singleVideoWidgetImg is absent, the first five lookups have passed and the
    // message names that id.
    missingId: {
      id = R.id.includedInMp;
      TextView includedInMp = ViewBindings.findChildViewById(rootView, id);
      if (includedInMp == null) {
        break missingId;
      }

      // Unlike the lookups, this cast fails with ClassCastException rather than the missing-view
      // exception, and only after includedInMp has been found.
      ConstraintLayout singleVideoWidget = (ConstraintLayout) rootView;

      id = R.id.singleVideoWidgetCta;
      MaterialButton singleVideoWidgetCta = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetCta == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetDescription1;
      TextView singleVideoWidgetDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetDescription1 == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetDescription2;
      TextView singleVideoWidgetDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetDescription2 == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetDiscount;
      TextView singleVideoWidgetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetDiscount == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetImg;
      ImageView singleVideoWidgetImg = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetImg == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetOldPrice;
      TextView singleVideoWidgetOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetOldPrice == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetSubtitle;
      TextView singleVideoWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.singleVideoWidgetTitle;
      TextView singleVideoWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWidgetTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again for the root field.
      return new PremiumSingleProductWidgetLayoutBinding((ConstraintLayout) rootView,
          includedInMp, singleVideoWidget, singleVideoWidgetCta, singleVideoWidgetDescription1,
          singleVideoWidgetDescription2, singleVideoWidgetDiscount, singleVideoWidgetImg,
          singleVideoWidgetOldPrice, singleVideoWidgetSubtitle, singleVideoWidgetTitle);
    }
    // The resource name puts the full package-qualified id in the message; if these resources do
    // not know the id, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
