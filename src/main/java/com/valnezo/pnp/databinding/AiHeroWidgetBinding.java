/*
 * Wraps an inflated ai_hero_widget layout so callers reach its fifteen named child views through
 * final fields instead of repeated lookups. Both inflate overloads funnel into bind, which looks
 * up every child by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. The root must be a MaterialCardView, and
 * getRoot hands it back for placing in a hierarchy. Once built, a binding holds only references
 * and does no further lookups.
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
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class AiHeroWidgetBinding implements ViewBinding {
  /**
   * The layout's top view, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView aiCreditValue;

  @NonNull
  public final TextView aiDescription;

  @NonNull
  public final LinearLayout aiTag;

  @NonNull
  public final TextView aiTaglbl;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final ImageView creditAiImg;

  @NonNull
  public final ConstraintLayout creditBalanceLayout;

  @NonNull
  public final TextView creditBalanceLbl;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout mpTag;

  @NonNull
  public final TextView mpTagLbl;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null under the same root.
   */
  private AiHeroWidgetBinding(@NonNull MaterialCardView rootView, @NonNull TextView aiCreditValue,
      @NonNull TextView aiDescription, @NonNull LinearLayout aiTag, @NonNull TextView aiTaglbl,
      @NonNull ImageView backgroundImg, @NonNull View bgGradient, @NonNull ImageView creditAiImg,
      @NonNull ConstraintLayout creditBalanceLayout, @NonNull TextView creditBalanceLbl,
      @NonNull MaterialButton cta, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LinearLayout mpTag, @NonNull TextView mpTagLbl, @NonNull TextView title) {
    this.rootView = rootView;
    this.aiCreditValue = aiCreditValue;
    this.aiDescription = aiDescription;
    this.aiTag = aiTag;
    this.aiTaglbl = aiTaglbl;
    this.backgroundImg = backgroundImg;
    this.bgGradient = bgGradient;
    this.creditAiImg = creditAiImg;
    this.creditBalanceLayout = creditBalanceLayout;
    this.creditBalanceLbl = creditBalanceLbl;
    this.cta = cta;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mpTag = mpTag;
    this.mpTagLbl = mpTagLbl;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHeroWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHeroWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_hero_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHeroWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Lookups run in this order, so only the earliest missing id is reported. For example, if
      // both cta and title are absent, the exception names cta.
      id = R.id.aiCreditValue;
      TextView aiCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (aiCreditValue == null) {
        break missingId;
      }

      id = R.id.aiDescription;
      TextView aiDescription = ViewBindings.findChildViewById(rootView, id);
      if (aiDescription == null) {
        break missingId;
      }

      id = R.id.aiTag;
      LinearLayout aiTag = ViewBindings.findChildViewById(rootView, id);
      if (aiTag == null) {
        break missingId;
      }

      id = R.id.aiTaglbl;
      TextView aiTaglbl = ViewBindings.findChildViewById(rootView, id);
      if (aiTaglbl == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bgGradient;
      // Held as a plain View, so any view type under this id passes the lookup.
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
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

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // Guidelines are looked up like any other child, so a layout lacking either one fails to
      // bind even though they are only positioning aids.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.mpTag;
      LinearLayout mpTag = ViewBindings.findChildViewById(rootView, id);
      if (mpTag == null) {
        break missingId;
      }

      id = R.id.mpTagLbl;
      TextView mpTagLbl = ViewBindings.findChildViewById(rootView, id);
      if (mpTagLbl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a MaterialCardView,
      // for instance a root taken from another layout.
      return new AiHeroWidgetBinding((MaterialCardView) rootView, aiCreditValue, aiDescription,
          aiTag, aiTaglbl, backgroundImg, bgGradient, creditAiImg, creditBalanceLayout,
          creditBalanceLbl, cta, guidelineEnd, guidelineStart, mpTag, mpTagLbl, title);
    }
    // Turns the integer id into its resource name in the package:id/name form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
