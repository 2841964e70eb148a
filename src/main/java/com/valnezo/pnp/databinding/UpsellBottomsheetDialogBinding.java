/*
 * Binds the views of the upsell_bottomsheet_dialog layout to typed public fields: a FrameLayout
 * root holding a PlayerView, a SnowfallView, premium title and widgets, terms and policy buttons
 * and a BottomSheetDragHandleView. inflate builds the layout and passes its root to bind, and bind
 * also accepts a root inflated elsewhere. bind finds fourteen child views in a fixed order and
 * stops at the first absent one, throwing with its resource name, so a returned binding has every
 * field set. The fields are final and are assigned once in the private constructor.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.video.PlayerView;

public final class UpsellBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout infoBannerWidget;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final LinearLayout premiumWidgets;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final SnowfallView snowFall;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final LinearLayout subscriptionTermsCtaLayout;

  @NonNull
  public final Button termOfSale;

  @NonNull
  public final Button termOfUse;

  @NonNull
  public final BottomSheetDragHandleView testDrag;

  @NonNull
  public final ConstraintLayout upsellPremiumLayout;

  @NonNull
  public final NestedScrollView upsellPremiumListLayout;

  @NonNull
  public final PlayerView upsellVideoPlayer;

  @NonNull
  public final View upsellVideoPlayerHint;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private UpsellBottomsheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout infoBannerWidget, @NonNull TextView premiumTitle,
      @NonNull LinearLayout premiumWidgets, @NonNull Button privacyPolicy,
      @NonNull SnowfallView snowFall, @NonNull TextView subscriptionTerms,
      @NonNull LinearLayout subscriptionTermsCtaLayout, @NonNull Button termOfSale,
      @NonNull Button termOfUse, @NonNull BottomSheetDragHandleView testDrag,
      @NonNull ConstraintLayout upsellPremiumLayout,
      @NonNull NestedScrollView upsellPremiumListLayout, @NonNull PlayerView upsellVideoPlayer,
      @NonNull View upsellVideoPlayerHint) {
    this.rootView = rootView;
    this.infoBannerWidget = infoBannerWidget;
    this.premiumTitle = premiumTitle;
    this.premiumWidgets = premiumWidgets;
    this.privacyPolicy = privacyPolicy;
    this.snowFall = snowFall;
    this.subscriptionTerms = subscriptionTerms;
    this.subscriptionTermsCtaLayout = subscriptionTermsCtaLayout;
    this.termOfSale = termOfSale;
    this.termOfUse = termOfUse;
    this.testDrag = testDrag;
    this.upsellPremiumLayout = upsellPremiumLayout;
    this.upsellPremiumListLayout = upsellPremiumListLayout;
    this.upsellVideoPlayer = upsellVideoPlayer;
    this.upsellVideoPlayerHint = upsellVideoPlayerHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, so both
    // attach modes go through the same bind call.
    View root = inflater.inflate(R.layout.upsell_bottomsheet_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left at the first null lookup. A layout missing both privacyPolicy and
    // termOfUse therefore reports only privacyPolicy, because id still holds R.id.privacyPolicy
    // when the block exits.
    missingId: {
      id = R.id.infoBannerWidget;
      // findChildViewById searches below rootView and returns the result as the declared type. A
      // view of another class under this id fails with a ClassCastException, not the missing-view
      // error.
      ConstraintLayout infoBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerWidget == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premiumWidgets;
      LinearLayout premiumWidgets = ViewBindings.findChildViewById(rootView, id);
      if (premiumWidgets == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.snowFall;
      SnowfallView snowFall = ViewBindings.findChildViewById(rootView, id);
      if (snowFall == null) {
        break missingId;
      }

      id = R.id.subscriptionTerms;
      TextView subscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTerms == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsCtaLayout;
      LinearLayout subscriptionTermsCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsCtaLayout == null) {
        break missingId;
      }

      id = R.id.termOfSale;
      Button termOfSale = ViewBindings.findChildViewById(rootView, id);
      if (termOfSale == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      Button termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      id = R.id.testDrag;
      BottomSheetDragHandleView testDrag = ViewBindings.findChildViewById(rootView, id);
      if (testDrag == null) {
        break missingId;
      }

      id = R.id.upsellPremiumLayout;
      ConstraintLayout upsellPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellPremiumLayout == null) {
        break missingId;
      }

      id = R.id.upsellPremiumListLayout;
      NestedScrollView upsellPremiumListLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellPremiumListLayout == null) {
        break missingId;
      }

      id = R.id.upsellVideoPlayer;
      // PlayerView is the app's own view type, and the lookup is cast to it like the library types
      // above.
      PlayerView upsellVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (upsellVideoPlayer == null) {
        break missingId;
      }

      id = R.id.upsellVideoPlayerHint;
      View upsellVideoPlayerHint = ViewBindings.findChildViewById(rootView, id);
      if (upsellVideoPlayerHint == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the return type of getRoot.
      return new UpsellBottomsheetDialogBinding((FrameLayout) rootView, infoBannerWidget,
          premiumTitle, premiumWidgets, privacyPolicy, snowFall, subscriptionTerms,
          subscriptionTermsCtaLayout, termOfSale, termOfUse, testDrag, upsellPremiumLayout,
          upsellPremiumListLayout, upsellVideoPlayer, upsellVideoPlayerHint);
    }
    // Turns the id left by the break into its resource name, so the exception tells which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
