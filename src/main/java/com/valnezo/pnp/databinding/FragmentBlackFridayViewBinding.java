/*
 * Binds the views of the fragment_black_friday_view layout to typed fields, so callers reach each
 * one without their own findViewById calls. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by its generated
 * id in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The constructor is private and every
 * field is final, so a binding is created only through bind and always points at one view tree for
 * its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

/**
 * Implementing ViewBinding lets generic code that knows only that interface reach the root through
 * getRoot; the view fields are public and final, so callers read them directly but can never
 * reassign them.
 */
public final class FragmentBlackFridayViewBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind passes the same object for the
   * blackFridayLayout parameter too, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its capital first letter puts R.id.BlackFridayPriceBeforeDiscount first in bind, which checks
   * ids in character order, where upper case sorts before lower case.
   */
  @NonNull
  public final TextView BlackFridayPriceBeforeDiscount;

  @NonNull
  public final ConstraintLayout aboutPnpLayout;

  @NonNull
  public final TextView aboutPnpTitle;

  @NonNull
  public final ConstraintLayout appleRateLayout;

  @NonNull
  public final TextView appleRateTxt;

  @NonNull
  public final ImageView appleStoreImg;

  @NonNull
  public final TextView blackFridayDiscountPercent;

  /**
   * Not found by a child lookup: bind fills it by casting rootView itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout blackFridayLayout;

  @NonNull
  public final TextView blackFridayPrice;

  @NonNull
  public final ImageView blackFridayTagImg;

  @NonNull
  public final TextView blackFridayTitle;

  @NonNull
  public final TextView childrenContent;

  @NonNull
  public final ConstraintLayout childrenHpLayout;

  @NonNull
  public final ImageView childrenImg;

  @NonNull
  public final TextView childrenTitle;

  @NonNull
  public final ConstraintLayout commentsLayout;

  /**
   * Nothing in this class sets an adapter or layout manager on this or the other RecyclerView
   * fields; until a caller does, these lists show no items.
   */
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Typed as plain View, so bind accepts whatever widget class the layout uses for this id; the
   * same holds for faqBottomGradient and gradientKidsSafeLayout.
   */
  @NonNull
  public final View divider1;

  /**
   * falseStickyCta and stickyCta are separate Button objects, each with its own LinearLayout
   * container. bind requires both ids, so the layout must keep both.
   */
  @NonNull
  public final Button falseStickyCta;

  @NonNull
  public final LinearLayout falseStickyCtaLayout;

  @NonNull
  public final View faqBottomGradient;

  @NonNull
  public final ConstraintLayout faqLayout;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final TextView featuredIn;

  @NonNull
  public final RecyclerView featuredLogoList;

  @NonNull
  public final ConstraintLayout googleRateLayout;

  @NonNull
  public final TextView googleRateTxt;

  @NonNull
  public final ImageView googleStoreImg;

  @NonNull
  public final View gradientKidsSafeLayout;

  @NonNull
  public final LinearLayout hzBubble1;

  @NonNull
  public final LinearLayout hzBubble2;

  @NonNull
  public final LinearLayout hzBubble3;

  @NonNull
  public final ImageView kidsSafeBackgroundImg;

  @NonNull
  public final TextView limitedTimeOfferText;

  @NonNull
  public final RecyclerView magicFeatureList;

  @NonNull
  public final TextView magicFeaturesListTitle;

  @NonNull
  public final TextView magicFeaturesTitle;

  @NonNull
  public final TextView magicPassBonusAvailableTv;

  /**
   * Typed as the Material Components card class, so the layout's view with this id must be that
   * class or a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView magicPassFeaturesCard;

  @NonNull
  public final ConstraintLayout magicPassFeaturesLayout;

  @NonNull
  public final ConstraintLayout newLayout;

  @NonNull
  public final TextView newLbl;

  @NonNull
  public final RecyclerView newList;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView preSeasonSubTitle;

  @NonNull
  public final TextView reviewSectionSubtitle;

  @NonNull
  public final TextView reviewSectionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showMpDetails;

  /**
   * star1 to star5 are five separate fields rather than a list, so code that changes the stars
   * must address each one by name.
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
  public final ImageView starryBackground;

  @NonNull
  public final Button stickyCta;

  @NonNull
  public final LinearLayout stickyCtaLayout;

  @NonNull
  public final TextView textStars;

  @NonNull
  public final ConstraintLayout topBlocLayout;

  @NonNull
  public final ConstraintLayout uniqueCall;

  @NonNull
  public final ImageView uniqueCallImg;

  @NonNull
  public final ConstraintLayout uniqueCallLayout;

  @NonNull
  public final ConstraintLayout uniqueScenarios;

  @NonNull
  public final ImageView uniqueScenariosImg;

  @NonNull
  public final ConstraintLayout uniqueScenariosLayout;

  @NonNull
  public final ConstraintLayout uniqueVideo;

  @NonNull
  public final ConstraintLayout uniqueVideoCall;

  @NonNull
  public final ImageView uniqueVideoCallImg;

  @NonNull
  public final ConstraintLayout uniqueVideoCallLayout;

  @NonNull
  public final ImageView uniqueVideoImg;

  @NonNull
  public final ConstraintLayout uniqueVideoLayout;

  /**
   * Stores every view without checking it; it relies on bind, its only caller, to have rejected
   * nulls. The parameters are positional and many share a type, so swapping two TextView arguments
   * at the call would still compile and silently bind the wrong views.
   */
  private FragmentBlackFridayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BlackFridayPriceBeforeDiscount, @NonNull ConstraintLayout aboutPnpLayout,
      @NonNull TextView aboutPnpTitle, @NonNull ConstraintLayout appleRateLayout,
      @NonNull TextView appleRateTxt, @NonNull ImageView appleStoreImg,
      @NonNull TextView blackFridayDiscountPercent, @NonNull ConstraintLayout blackFridayLayout,
      @NonNull TextView blackFridayPrice, @NonNull ImageView blackFridayTagImg,
      @NonNull TextView blackFridayTitle, @NonNull TextView childrenContent,
      @NonNull ConstraintLayout childrenHpLayout, @NonNull ImageView childrenImg,
      @NonNull TextView childrenTitle, @NonNull ConstraintLayout commentsLayout,
      @NonNull RecyclerView commentsList, @NonNull LinearLayout discountLayout,
      @NonNull View divider1, @NonNull Button falseStickyCta,
      @NonNull LinearLayout falseStickyCtaLayout, @NonNull View faqBottomGradient,
      @NonNull ConstraintLayout faqLayout, @NonNull RecyclerView faqList, @NonNull TextView faqTitle,
      @NonNull TextView featuredIn, @NonNull RecyclerView featuredLogoList,
      @NonNull ConstraintLayout googleRateLayout, @NonNull TextView googleRateTxt,
      @NonNull ImageView googleStoreImg, @NonNull View gradientKidsSafeLayout,
      @NonNull LinearLayout hzBubble1, @NonNull LinearLayout hzBubble2,
      @NonNull LinearLayout hzBubble3, @NonNull ImageView kidsSafeBackgroundImg,
      @NonNull TextView limitedTimeOfferText, @NonNull RecyclerView magicFeatureList,
      @NonNull TextView magicFeaturesListTitle, @NonNull TextView magicFeaturesTitle,
      @NonNull TextView magicPassBonusAvailableTv, @NonNull MaterialCardView magicPassFeaturesCard,
      @NonNull ConstraintLayout magicPassFeaturesLayout, @NonNull ConstraintLayout newLayout,
      @NonNull TextView newLbl, @NonNull RecyclerView newList, @NonNull TextView newTitle,
      @NonNull TextView preSeasonSubTitle, @NonNull TextView reviewSectionSubtitle,
      @NonNull TextView reviewSectionTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView showMpDetails, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull ImageView starryBackground, @NonNull Button stickyCta,
      @NonNull LinearLayout stickyCtaLayout, @NonNull TextView textStars,
      @NonNull ConstraintLayout topBlocLayout, @NonNull ConstraintLayout uniqueCall,
      @NonNull ImageView uniqueCallImg, @NonNull ConstraintLayout uniqueCallLayout,
      @NonNull ConstraintLayout uniqueScenarios, @NonNull ImageView uniqueScenariosImg,
      @NonNull ConstraintLayout uniqueScenariosLayout, @NonNull ConstraintLayout uniqueVideo,
      @NonNull ConstraintLayout uniqueVideoCall, @NonNull ImageView uniqueVideoCallImg,
      @NonNull ConstraintLayout uniqueVideoCallLayout, @NonNull ImageView uniqueVideoImg,
      @NonNull ConstraintLayout uniqueVideoLayout) {
    // rootView and blackFridayLayout receive the same object here, so changes made through either
    // field act on one view.
    this.rootView = rootView;
    this.BlackFridayPriceBeforeDiscount = BlackFridayPriceBeforeDiscount;
    this.aboutPnpLayout = aboutPnpLayout;
    this.aboutPnpTitle = aboutPnpTitle;
    this.appleRateLayout = appleRateLayout;
    this.appleRateTxt = appleRateTxt;
    this.appleStoreImg = appleStoreImg;
    this.blackFridayDiscountPercent = blackFridayDiscountPercent;
    this.blackFridayLayout = blackFridayLayout;
    this.blackFridayPrice = blackFridayPrice;
    this.blackFridayTagImg = blackFridayTagImg;
    this.blackFridayTitle = blackFridayTitle;
    this.childrenContent = childrenContent;
    this.childrenHpLayout = childrenHpLayout;
    this.childrenImg = childrenImg;
    this.childrenTitle = childrenTitle;
    this.commentsLayout = commentsLayout;
    this.commentsList = commentsList;
    this.discountLayout = discountLayout;
    this.divider1 = divider1;
    this.falseStickyCta = falseStickyCta;
    this.falseStickyCtaLayout = falseStickyCtaLayout;
    this.faqBottomGradient = faqBottomGradient;
    this.faqLayout = faqLayout;
    this.faqList = faqList;
    this.faqTitle = faqTitle;
    this.featuredIn = featuredIn;
    this.featuredLogoList = featuredLogoList;
    this.googleRateLayout = googleRateLayout;
    this.googleRateTxt = googleRateTxt;
    this.googleStoreImg = googleStoreImg;
    this.gradientKidsSafeLayout = gradientKidsSafeLayout;
    this.hzBubble1 = hzBubble1;
    this.hzBubble2 = hzBubble2;
    this.hzBubble3 = hzBubble3;
    this.kidsSafeBackgroundImg = kidsSafeBackgroundImg;
    this.limitedTimeOfferText = limitedTimeOfferText;
    this.magicFeatureList = magicFeatureList;
    this.magicFeaturesListTitle = magicFeaturesListTitle;
    this.magicFeaturesTitle = magicFeaturesTitle;
    this.magicPassBonusAvailableTv = magicPassBonusAvailableTv;
    this.magicPassFeaturesCard = magicPassFeaturesCard;
    this.magicPassFeaturesLayout = magicPassFeaturesLayout;
    this.newLayout = newLayout;
    this.newLbl = newLbl;
    this.newList = newList;
    this.newTitle = newTitle;
    this.preSeasonSubTitle = preSeasonSubTitle;
    this.reviewSectionSubtitle = reviewSectionSubtitle;
    this.reviewSectionTitle = reviewSectionTitle;
    this.scrollView = scrollView;
    this.showMpDetails = showMpDetails;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starryBackground = starryBackground;
    this.stickyCta = stickyCta;
    this.stickyCtaLayout = stickyCtaLayout;
    this.textStars = textStars;
    this.topBlocLayout = topBlocLayout;
    this.uniqueCall = uniqueCall;
    this.uniqueCallImg = uniqueCallImg;
    this.uniqueCallLayout = uniqueCallLayout;
    this.uniqueScenarios = uniqueScenarios;
    this.uniqueScenariosImg = uniqueScenariosImg;
    this.uniqueScenariosLayout = uniqueScenariosLayout;
    this.uniqueVideo = uniqueVideo;
    this.uniqueVideoCall = uniqueVideoCall;
    this.uniqueVideoCallImg = uniqueVideoCallImg;
    this.uniqueVideoCallLayout = uniqueVideoCallLayout;
    this.uniqueVideoImg = uniqueVideoImg;
    this.uniqueVideoLayout = uniqueVideoLayout;
  }

  /**
   * Returns the top view of the inflated layout, the one to add to a parent; it is the same
   * instance as blackFridayLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater has no ViewGroup to derive layout
   * parameters from, so the root's own layout_width and layout_height attributes are not turned
   * into LayoutParams until it is added somewhere.
   */
  @NonNull
  public static FragmentBlackFridayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentBlackFridayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams suited to that parent, while the explicit addView below
    // does the attaching. As a result the returned View is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_black_friday_view, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a view is missing, a root already added above stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree. rootView must be a ConstraintLayout with a
   * descendant for every required id. A missing id throws NullPointerException. A view of the
   * wrong class, or a root that is some other ViewGroup, throws ClassCastException once the checks
   * before that point pass.
   */
  @NonNull
  public static FragmentBlackFridayViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labelled block: each failed check breaks out to the code after it, which reports the
    // failure, while success returns from inside. So leaving the block without an exception always
    // means a view was missing; the label and the later String variable share a name legally,
    // since Java keeps labels and variables apart.
    missingId: {
      // First lookup, since the ids are checked in character order. For example, if both hzBubble2
      // and star4 are missing, the break at hzBubble2 leaves id as R.id.hzBubble2, and star4 is
      // never looked up.
      id = R.id.BlackFridayPriceBeforeDiscount;
      TextView BlackFridayPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (BlackFridayPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.aboutPnpLayout;
      ConstraintLayout aboutPnpLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpLayout == null) {
        break missingId;
      }

      id = R.id.aboutPnpTitle;
      TextView aboutPnpTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpTitle == null) {
        break missingId;
      }

      id = R.id.appleRateLayout;
      ConstraintLayout appleRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (appleRateLayout == null) {
        break missingId;
      }

      id = R.id.appleRateTxt;
      TextView appleRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (appleRateTxt == null) {
        break missingId;
      }

      id = R.id.appleStoreImg;
      ImageView appleStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (appleStoreImg == null) {
        break missingId;
      }

      id = R.id.blackFridayDiscountPercent;
      TextView blackFridayDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayDiscountPercent == null) {
        break missingId;
      }

      // The root is bound by a cast instead of a lookup, so no null check is needed, and id is not
      // updated because this step cannot break to the missing-view report. The cast sits in id
      // order between the discount percent and price lookups, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout blackFridayLayout = (ConstraintLayout) rootView;

      id = R.id.blackFridayPrice;
      TextView blackFridayPrice = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayPrice == null) {
        break missingId;
      }

      id = R.id.blackFridayTagImg;
      ImageView blackFridayTagImg = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayTagImg == null) {
        break missingId;
      }

      id = R.id.blackFridayTitle;
      TextView blackFridayTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayTitle == null) {
        break missingId;
      }

      id = R.id.childrenContent;
      TextView childrenContent = ViewBindings.findChildViewById(rootView, id);
      if (childrenContent == null) {
        break missingId;
      }

      id = R.id.childrenHpLayout;
      ConstraintLayout childrenHpLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenHpLayout == null) {
        break missingId;
      }

      id = R.id.childrenImg;
      ImageView childrenImg = ViewBindings.findChildViewById(rootView, id);
      if (childrenImg == null) {
        break missingId;
      }

      id = R.id.childrenTitle;
      TextView childrenTitle = ViewBindings.findChildViewById(rootView, id);
      if (childrenTitle == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      ConstraintLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      // The declared type of each local sets the cast applied to findChildViewById's generic
      // result. Here it is View, so any widget passes. For the typed locals around it, a view that
      // exists but has another class throws ClassCastException instead of reaching the
      // missing-view report.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.falseStickyCta;
      Button falseStickyCta = ViewBindings.findChildViewById(rootView, id);
      if (falseStickyCta == null) {
        break missingId;
      }

      id = R.id.falseStickyCtaLayout;
      LinearLayout falseStickyCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (falseStickyCtaLayout == null) {
        break missingId;
      }

      id = R.id.faqBottomGradient;
      View faqBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (faqBottomGradient == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      ConstraintLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faqList;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.featuredIn;
      TextView featuredIn = ViewBindings.findChildViewById(rootView, id);
      if (featuredIn == null) {
        break missingId;
      }

      id = R.id.featuredLogoList;
      RecyclerView featuredLogoList = ViewBindings.findChildViewById(rootView, id);
      if (featuredLogoList == null) {
        break missingId;
      }

      id = R.id.googleRateLayout;
      ConstraintLayout googleRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleRateLayout == null) {
        break missingId;
      }

      id = R.id.googleRateTxt;
      TextView googleRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (googleRateTxt == null) {
        break missingId;
      }

      id = R.id.googleStoreImg;
      ImageView googleStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (googleStoreImg == null) {
        break missingId;
      }

      id = R.id.gradientKidsSafeLayout;
      View gradientKidsSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientKidsSafeLayout == null) {
        break missingId;
      }

      id = R.id.hzBubble1;
      LinearLayout hzBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (hzBubble1 == null) {
        break missingId;
      }

      id = R.id.hzBubble2;
      LinearLayout hzBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (hzBubble2 == null) {
        break missingId;
      }

      id = R.id.hzBubble3;
      LinearLayout hzBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (hzBubble3 == null) {
        break missingId;
      }

      id = R.id.kidsSafeBackgroundImg;
      ImageView kidsSafeBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (kidsSafeBackgroundImg == null) {
        break missingId;
      }

      id = R.id.limitedTimeOfferText;
      TextView limitedTimeOfferText = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeOfferText == null) {
        break missingId;
      }

      id = R.id.magicFeatureList;
      RecyclerView magicFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (magicFeatureList == null) {
        break missingId;
      }

      id = R.id.magicFeaturesListTitle;
      TextView magicFeaturesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicFeaturesListTitle == null) {
        break missingId;
      }

      id = R.id.magicFeaturesTitle;
      TextView magicFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.magicPassBonusAvailableTv;
      TextView magicPassBonusAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (magicPassBonusAvailableTv == null) {
        break missingId;
      }

      id = R.id.magicPassFeaturesCard;
      MaterialCardView magicPassFeaturesCard = ViewBindings.findChildViewById(rootView, id);
      if (magicPassFeaturesCard == null) {
        break missingId;
      }

      id = R.id.magicPassFeaturesLayout;
      ConstraintLayout magicPassFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicPassFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.newLayout;
      ConstraintLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.newLbl;
      TextView newLbl = ViewBindings.findChildViewById(rootView, id);
      if (newLbl == null) {
        break missingId;
      }

      id = R.id.newList;
      RecyclerView newList = ViewBindings.findChildViewById(rootView, id);
      if (newList == null) {
        break missingId;
      }

      id = R.id.newTitle;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.preSeasonSubTitle;
      TextView preSeasonSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSeasonSubTitle == null) {
        break missingId;
      }

      id = R.id.reviewSectionSubtitle;
      TextView reviewSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewSectionTitle;
      TextView reviewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionTitle == null) {
        break missingId;
      }

      // Each lookup searches beneath rootView as a whole, not only its direct children, so views
      // nested inside containers such as this scroll view are found by the same call.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showMpDetails;
      TextView showMpDetails = ViewBindings.findChildViewById(rootView, id);
      if (showMpDetails == null) {
        break missingId;
      }

      // The five star lookups run one after another, and the layout must keep all five ids; if any
      // is absent, bind throws at the first one missing.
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

      id = R.id.starryBackground;
      ImageView starryBackground = ViewBindings.findChildViewById(rootView, id);
      if (starryBackground == null) {
        break missingId;
      }

      id = R.id.stickyCta;
      Button stickyCta = ViewBindings.findChildViewById(rootView, id);
      if (stickyCta == null) {
        break missingId;
      }

      id = R.id.stickyCtaLayout;
      LinearLayout stickyCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyCtaLayout == null) {
        break missingId;
      }

      id = R.id.textStars;
      TextView textStars = ViewBindings.findChildViewById(rootView, id);
      if (textStars == null) {
        break missingId;
      }

      id = R.id.topBlocLayout;
      ConstraintLayout topBlocLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlocLayout == null) {
        break missingId;
      }

      id = R.id.uniqueCall;
      ConstraintLayout uniqueCall = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCall == null) {
        break missingId;
      }

      id = R.id.uniqueCallImg;
      ImageView uniqueCallImg = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCallImg == null) {
        break missingId;
      }

      id = R.id.uniqueCallLayout;
      ConstraintLayout uniqueCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCallLayout == null) {
        break missingId;
      }

      id = R.id.uniqueScenarios;
      ConstraintLayout uniqueScenarios = ViewBindings.findChildViewById(rootView, id);
      if (uniqueScenarios == null) {
        break missingId;
      }

      id = R.id.uniqueScenariosImg;
      ImageView uniqueScenariosImg = ViewBindings.findChildViewById(rootView, id);
      if (uniqueScenariosImg == null) {
        break missingId;
      }

      id = R.id.uniqueScenariosLayout;
      ConstraintLayout uniqueScenariosLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueScenariosLayout == null) {
        break missingId;
      }

      id = R.id.uniqueVideo;
      ConstraintLayout uniqueVideo = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideo == null) {
        break missingId;
      }

      id = R.id.uniqueVideoCall;
      ConstraintLayout uniqueVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoCall == null) {
        break missingId;
      }

      id = R.id.uniqueVideoCallImg;
      ImageView uniqueVideoCallImg = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoCallImg == null) {
        break missingId;
      }

      id = R.id.uniqueVideoCallLayout;
      ConstraintLayout uniqueVideoCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoCallLayout == null) {
        break missingId;
      }

      id = R.id.uniqueVideoImg;
      ImageView uniqueVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoImg == null) {
        break missingId;
      }

      // Last check; reaching the next statement means every required id resolved to a non-null
      // view.
      id = R.id.uniqueVideoLayout;
      ConstraintLayout uniqueVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoLayout == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so the @NonNull fields hold for each
      // binding this class creates. rootView is cast a second time for the root parameter, giving
      // the same object as blackFridayLayout.
      return new FragmentBlackFridayViewBinding((ConstraintLayout) rootView,
          BlackFridayPriceBeforeDiscount, aboutPnpLayout, aboutPnpTitle, appleRateLayout,
          appleRateTxt, appleStoreImg, blackFridayDiscountPercent, blackFridayLayout,
          blackFridayPrice, blackFridayTagImg, blackFridayTitle, childrenContent,
          childrenHpLayout, childrenImg, childrenTitle, commentsLayout, commentsList,
          discountLayout, divider1, falseStickyCta, falseStickyCtaLayout, faqBottomGradient,
          faqLayout, faqList, faqTitle, featuredIn, featuredLogoList, googleRateLayout,
          googleRateTxt, googleStoreImg, gradientKidsSafeLayout, hzBubble1, hzBubble2, hzBubble3,
          kidsSafeBackgroundImg, limitedTimeOfferText, magicFeatureList, magicFeaturesListTitle,
          magicFeaturesTitle, magicPassBonusAvailableTv, magicPassFeaturesCard,
          magicPassFeaturesLayout, newLayout, newLbl, newList, newTitle, preSeasonSubTitle,
          reviewSectionSubtitle, reviewSectionTitle, scrollView, showMpDetails, star1, star2, star3,
          star4, star5, starryBackground, stickyCta, stickyCtaLayout, textStars, topBlocLayout,
          uniqueCall, uniqueCallImg, uniqueCallLayout, uniqueScenarios, uniqueScenariosImg,
          uniqueScenariosLayout, uniqueVideo, uniqueVideoCall, uniqueVideoCallImg,
          uniqueVideoCallLayout, uniqueVideoImg, uniqueVideoLayout);
    }
    // The id still holds the first lookup that failed, so the message names only that one view,
    // even if several are missing. getResourceName returns a "package:type/entry" form, for
    // example "com.valnezo.pnp:id/faqList".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller receives either a complete binding or an
    // exception; String.concat joins the fixed prefix with the resource name looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
