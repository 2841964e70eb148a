/*
 * Binds the fragment_bed_time_call_chp layout to an object that holds each required child view.
 * Callers get an instance either from inflate, which builds the view tree from the layout and may
 * add it to a parent, or from bind, which takes a tree that already exists. Both paths end in
 * bind. It looks up fifteen child ids in a fixed order and builds the instance only when all of
 * them are found; otherwise it throws and names the first missing id. Every field is final and set
 * once, so the references never change after binding.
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

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * Each instance holds one view tree; binding another tree needs a new instance.
 */
public final class FragmentBedTimeCallChpBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chpLogo;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final MaterialCardView option1Layout;

  @NonNull
  public final MaterialCardView option2Layout;

  @NonNull
  public final TextView plus;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView topForLbl;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topLeftImg;

  @NonNull
  public final MaterialCardView topLeftImgLayout;

  @NonNull
  public final ImageView topRightImg;

  @NonNull
  public final MaterialCardView topRightImgLayout;

  /**
   * Private, so bind is the only caller. It calls this only after all fifteen lookups have
   * returned non-null views, which is what makes the NonNull marks on the fields hold.
   */
  private FragmentBedTimeCallChpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chpLogo, @NonNull TextView howItWorks,
      @NonNull MaterialCardView option1Layout, @NonNull MaterialCardView option2Layout,
      @NonNull TextView plus, @NonNull ImageView pnpLogo, @NonNull TextView title,
      @NonNull PnpToolbar toolbar, @NonNull View toolbarDivider, @NonNull TextView topForLbl,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView topLeftImg,
      @NonNull MaterialCardView topLeftImgLayout, @NonNull ImageView topRightImg,
      @NonNull MaterialCardView topRightImgLayout) {
    this.rootView = rootView;
    this.chpLogo = chpLogo;
    this.howItWorks = howItWorks;
    this.option1Layout = option1Layout;
    this.option2Layout = option2Layout;
    this.plus = plus;
    this.pnpLogo = pnpLogo;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.topForLbl = topForLbl;
    this.topLayout = topLayout;
    this.topLeftImg = topLeftImg;
    this.topLeftImgLayout = topLeftImgLayout;
    this.topRightImg = topRightImg;
    this.topRightImgLayout = topRightImgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedTimeCallChpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to build its layout
    // params from, and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedTimeCallChpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always refused here and done below instead, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_bed_time_call_chp, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedTimeCallChpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so the lookup order decides which id is
      // reported when several are missing. For example, with chpLogo present and both howItWorks
      // and title absent, the error names howItWorks.
      id = R.id.chpLogo;
      ImageView chpLogo = ViewBindings.findChildViewById(rootView, id);
      if (chpLogo == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.option1Layout;
      MaterialCardView option1Layout = ViewBindings.findChildViewById(rootView, id);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option2Layout;
      MaterialCardView option2Layout = ViewBindings.findChildViewById(rootView, id);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.pnpLogo;
      ImageView pnpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pnpLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.topForLbl;
      TextView topForLbl = ViewBindings.findChildViewById(rootView, id);
      if (topForLbl == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLeftImg;
      ImageView topLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImg == null) {
        break missingId;
      }

      id = R.id.topLeftImgLayout;
      MaterialCardView topLeftImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImgLayout == null) {
        break missingId;
      }

      id = R.id.topRightImg;
      ImageView topRightImg = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg == null) {
        break missingId;
      }

      id = R.id.topRightImgLayout;
      MaterialCardView topRightImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightImgLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new FragmentBedTimeCallChpBinding((ConstraintLayout) rootView, chpLogo, howItWorks,
          option1Layout, option2Layout, plus, pnpLogo, title, toolbar, toolbarDivider, topForLbl,
          topLayout, topLeftImg, topLeftImgLayout, topRightImg, topRightImgLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing title
    // produces "Missing required view with ID: package:id/title" with the app's package in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
