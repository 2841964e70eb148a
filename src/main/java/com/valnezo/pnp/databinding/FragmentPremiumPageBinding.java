/*
 * Wraps the view tree of the fragment_premium_page layout in one object with a final field for
 * each required child, including five star images, two PlayerView instances and a SnowfallView.
 * The inflate overloads build the tree from the layout and pass it to bind. bind checks each child
 * by id in a fixed order, casts the root for premiumLayout, and builds the instance only when
 * nothing is missing. Any absent child stops the process with a NullPointerException naming that
 * child, so callers never see a partly filled binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jetradarmobile.snowfall.SnowfallView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.PlayerView;

/**
 * Every field is assigned once by the private constructor, which is reached only from bind after
 * all lookups succeed.
 */
public final class FragmentPremiumPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; premiumLayout holds the same ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoBannerWidget;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final NestedScrollView premiumListLayout;

  @NonNull
  public final LinearLayout premiumStarsLayout;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final LinearLayout premiumWidgets;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final SnowfallView snowFall;

  /**
   * The five stars are separate required fields, each looked up on its own, so a layout with fewer
   * than five star views fails in bind.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final LinearLayout subscriptionTermsCtaLayout;

  @NonNull
  public final Button termOfSale;

  @NonNull
  public final Button termOfUse;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * videoPlayer and videoPlayerHint share a type but have distinct ids, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final PlayerView videoPlayerHint;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final LinearLayout watchTeaser;

  /**
   * Takes already checked, non-null views; it stores them and does nothing else.
   */
  private FragmentPremiumPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoBannerWidget, @NonNull ConstraintLayout premiumLayout,
      @NonNull NestedScrollView premiumListLayout, @NonNull LinearLayout premiumStarsLayout,
      @NonNull TextView premiumTitle, @NonNull LinearLayout premiumWidgets,
      @NonNull Button privacyPolicy, @NonNull SnowfallView snowFall, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView subscriptionTerms,
      @NonNull LinearLayout subscriptionTermsCtaLayout, @NonNull Button termOfSale,
      @NonNull Button termOfUse, @NonNull PnpToolbar toolbar, @NonNull PlayerView videoPlayer,
      @NonNull PlayerView videoPlayerHint, @NonNull TextView videoTitle,
      @NonNull LinearLayout watchTeaser) {
    this.rootView = rootView;
    this.infoBannerWidget = infoBannerWidget;
    this.premiumLayout = premiumLayout;
    this.premiumListLayout = premiumListLayout;
    this.premiumStarsLayout = premiumStarsLayout;
    this.premiumTitle = premiumTitle;
    this.premiumWidgets = premiumWidgets;
    this.privacyPolicy = privacyPolicy;
    this.snowFall = snowFall;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.subscriptionTerms = subscriptionTerms;
    this.subscriptionTermsCtaLayout = subscriptionTermsCtaLayout;
    this.termOfSale = termOfSale;
    this.termOfUse = termOfUse;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.videoPlayerHint = videoPlayerHint;
    this.videoTitle = videoTitle;
    this.watchTeaser = watchTeaser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_premium_page, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 21 children, casts the root for premiumLayout, and builds the instance. The first
   * absent child ends the search and is the only one reported.
   */
  @NonNull
  public static FragmentPremiumPageBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      // This is the first check, so a missing infoBannerWidget is reported before anything else
      // about the tree is examined, including the root's type.
      id = R.id.infoBannerWidget;
      ConstraintLayout infoBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerWidget == null) {
        break missingId;
      }

      // The root itself rather than a lookup. If it is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout premiumLayout = (ConstraintLayout) rootView;

      id = R.id.premiumListLayout;
      NestedScrollView premiumListLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumListLayout == null) {
        break missingId;
      }

      id = R.id.premiumStarsLayout;
      LinearLayout premiumStarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarsLayout == null) {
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

      // SnowfallView comes from the snowfall library, and the layout must contain it for bind to
      // succeed, the same as any other required child.
      id = R.id.snowFall;
      SnowfallView snowFall = ViewBindings.findChildViewById(rootView, id);
      if (snowFall == null) {
        break missingId;
      }

      // The stars are checked from star1 to star5. If star1 is missing, the error names star1 even
      // when the other stars are missing too.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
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

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerHint;
      PlayerView videoPlayerHint = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerHint == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.watchTeaser;
      LinearLayout watchTeaser = ViewBindings.findChildViewById(rootView, id);
      if (watchTeaser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and premiumLayout are given the same
      // object, cast twice.
      return new FragmentPremiumPageBinding((ConstraintLayout) rootView, infoBannerWidget,
          premiumLayout, premiumListLayout, premiumStarsLayout, premiumTitle, premiumWidgets,
          privacyPolicy, snowFall, star1, star2, star3, star4, star5, subscriptionTerms,
          subscriptionTermsCtaLayout, termOfSale, termOfUse, toolbar, videoPlayer, videoPlayerHint,
          videoTitle, watchTeaser);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.valnezo.pnp:id/star3" when the third star is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; it signals that the tree lacks a view this
    // class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
