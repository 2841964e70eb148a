/*
 * Binds the fragment_bedtime_story_ai layout, a ConstraintLayout holding a title, a background
 * image with a guideline, create and preview buttons, a credit balance area, tag and flag rows and
 * a label for an unavailable feature. inflate produces a detached or attached root and passes it
 * to bind. bind performs fourteen ID lookups in alphabetical field order and stops at the first
 * one that fails. The constructor only stores what bind resolved, and every field is final, so a
 * binding reflects one view tree for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class FragmentBedtimeStoryAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiCreditValue;

  @NonNull
  public final TextView aiFeatureUnavailable;

  @NonNull
  public final LinearLayout aiTag;

  @NonNull
  public final LinearLayout availableInLayout;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * A Guideline is a View subclass that ConstraintLayout uses only for positioning; bind still
   * requires it like any visible child.
   */
  @NonNull
  public final Guideline bgGuide;

  @NonNull
  public final MaterialButton createCta;

  @NonNull
  public final ImageView creditAiImg;

  /**
   * This is a second ConstraintLayout inside the root. bind finds every field by searching the
   * whole root, so creditAiImg and creditBalanceLbl resolve whether or not they sit inside this
   * group.
   */
  @NonNull
  public final ConstraintLayout creditBalanceLayout;

  @NonNull
  public final TextView creditBalanceLbl;

  @NonNull
  public final LinearLayout flagsList;

  @NonNull
  public final LinearLayout mpTag;

  @NonNull
  public final MaterialButton previewCta;

  @NonNull
  public final TextView title;

  private FragmentBedtimeStoryAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiCreditValue, @NonNull TextView aiFeatureUnavailable,
      @NonNull LinearLayout aiTag, @NonNull LinearLayout availableInLayout,
      @NonNull ImageView backgroundImg, @NonNull Guideline bgGuide,
      @NonNull MaterialButton createCta, @NonNull ImageView creditAiImg,
      @NonNull ConstraintLayout creditBalanceLayout, @NonNull TextView creditBalanceLbl,
      @NonNull LinearLayout flagsList, @NonNull LinearLayout mpTag,
      @NonNull MaterialButton previewCta, @NonNull TextView title) {
    this.rootView = rootView;
    this.aiCreditValue = aiCreditValue;
    this.aiFeatureUnavailable = aiFeatureUnavailable;
    this.aiTag = aiTag;
    this.availableInLayout = availableInLayout;
    this.backgroundImg = backgroundImg;
    this.bgGuide = bgGuide;
    this.createCta = createCta;
    this.creditAiImg = creditAiImg;
    this.creditBalanceLayout = creditBalanceLayout;
    this.creditBalanceLbl = creditBalanceLbl;
    this.flagsList = flagsList;
    this.mpTag = mpTag;
    this.previewCta = previewCta;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedtimeStoryAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedtimeStoryAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root be inflated with layout params suited to parent while still not
    // attaching it. Attachment happens only when the flag is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bedtime_story_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedtimeStoryAiBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen required views, the reported ID is the first absent one in lookup order. For
    // example, if both mpTag and title are absent, bind stops at mpTag and title is never looked
    // up.
    missingId: {
      id = R.id.aiCreditValue;
      TextView aiCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (aiCreditValue == null) {
        break missingId;
      }

      id = R.id.aiFeatureUnavailable;
      TextView aiFeatureUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (aiFeatureUnavailable == null) {
        break missingId;
      }

      id = R.id.aiTag;
      LinearLayout aiTag = ViewBindings.findChildViewById(rootView, id);
      if (aiTag == null) {
        break missingId;
      }

      id = R.id.availableInLayout;
      LinearLayout availableInLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableInLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bgGuide;
      Guideline bgGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGuide == null) {
        break missingId;
      }

      id = R.id.createCta;
      MaterialButton createCta = ViewBindings.findChildViewById(rootView, id);
      if (createCta == null) {
        break missingId;
      }

      id = R.id.creditAiImg;
      ImageView creditAiImg = ViewBindings.findChildViewById(rootView, id);
      if (creditAiImg == null) {
        break missingId;
      }

      id = R.id.creditBalanceLayout;
      ConstraintLayout creditBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditBalanceLayout == null) {
        break missingId;
      }

      id = R.id.creditBalanceLbl;
      TextView creditBalanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (creditBalanceLbl == null) {
        break missingId;
      }

      id = R.id.flagsList;
      LinearLayout flagsList = ViewBindings.findChildViewById(rootView, id);
      if (flagsList == null) {
        break missingId;
      }

      id = R.id.mpTag;
      LinearLayout mpTag = ViewBindings.findChildViewById(rootView, id);
      if (mpTag == null) {
        break missingId;
      }

      id = R.id.previewCta;
      MaterialButton previewCta = ViewBindings.findChildViewById(rootView, id);
      if (previewCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the root is cast. If the layout's top-level view is not a ConstraintLayout this
      // throws ClassCastException, and it does so only after every child lookup has already
      // succeeded.
      return new FragmentBedtimeStoryAiBinding((ConstraintLayout) rootView, aiCreditValue,
          aiFeatureUnavailable, aiTag, availableInLayout, backgroundImg, bgGuide, createCta,
          creditAiImg, creditBalanceLayout, creditBalanceLbl, flagsList, mpTag, previewCta, title);
    }
    // The message uses the resource name of the ID left in id, so it names the view as text rather
    // than as a raw integer. For example, an absent previewCta yields a message ending in
    // id/previewCta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
