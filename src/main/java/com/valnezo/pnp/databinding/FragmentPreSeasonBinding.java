/*
 * Binds the fragment_pre_season layout to typed, non-null view references so callers never call
 * findViewById themselves. Control runs from either inflate overload, which builds the view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order and builds
 * the binding only if all of them are present; otherwise it throws, naming the first id it could
 * not find. The instance keeps only final references set once in the private constructor, and
 * getRoot returns the view that was passed to bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.video.PlayerView;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * already passed a null check and can be used without guarding.
 */
public final class FragmentPreSeasonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object as preSeasonLayout, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView bonusExclusive;

  @NonNull
  public final ConstraintLayout bonusesLayout;

  @NonNull
  public final RecyclerView bonusesList;

  @NonNull
  public final TextView bonusesSectionTitle;

  @NonNull
  public final MaterialCardView cardPlayer;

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

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Declared as plain View, so bind accepts any widget type carrying this id; only the View API is
   * available through this field.
   */
  @NonNull
  public final View divider1;

  /**
   * Looked up and stored exactly like stickyCta below; the two are separate buttons with separate
   * ids, and bind requires both to exist.
   */
  @NonNull
  public final Button falseStickyCta;

  @NonNull
  public final LinearLayout falseStickyCtaLayout;

  /**
   * Like divider1, typed as plain View, so the layout may use any view class for this id without
   * changing this file.
   */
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
  public final TextView fiveStarReview;

  @NonNull
  public final ConstraintLayout googleRateLayout;

  @NonNull
  public final TextView googleRateTxt;

  @NonNull
  public final ImageView googleStoreImg;

  /**
   * Typed as plain View like the other generic fields, so bind does no more than confirm a view
   * with this id exists.
   */
  @NonNull
  public final View gradientKidsSafeLayout;

  /**
   * The three hzBubble fields are independent LinearLayout lookups; bind requires all three,
   * checking them in number order.
   */
  @NonNull
  public final LinearLayout hzBubble1;

  @NonNull
  public final LinearLayout hzBubble2;

  @NonNull
  public final LinearLayout hzBubble3;

  @NonNull
  public final ImageView kidsSafeBackgroundImg;

  @NonNull
  public final TextView limitedTimeTxt;

  @NonNull
  public final RecyclerView magicFeatureList;

  @NonNull
  public final TextView magicFeaturesListTitle;

  @NonNull
  public final TextView magicFeaturesTitle;

  @NonNull
  public final TextView magicPassBonusAvailableTv;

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

  /**
   * Not found through a child lookup like the other fields: bind casts the root view itself into
   * this field, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout preSeasonLayout;

  @NonNull
  public final TextView preSeasonSubTitle;

  @NonNull
  public final TextView preSeasonTitle;

  @NonNull
  public final TextView preseasonText;

  @NonNull
  public final TextView reviewSectionSubtitle;

  @NonNull
  public final TextView reviewSectionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showMpDetails;

  @NonNull
  public final LinearLayoutCompat soundControlLayout;

  /**
   * One of five star ImageViews, each stored in its own field rather than in an array, so code
   * that changes every star must touch all five.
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
  public final Button stickyCta;

  @NonNull
  public final LinearLayout stickyCtaLayout;

  @NonNull
  public final ConstraintLayout topBlocLayout;

  @NonNull
  public final ImageView turnOnIcon;

  @NonNull
  public final TextView turnOnTxt;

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
   * Uses the app's own PlayerView class, so the view with this id must be that class or a
   * subclass; the cast happens where bind assigns the lookup result.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share a
   * type (for example, dozens of ConstraintLayout and TextView slots), so swapping two of the same
   * type still compiles but silently binds the wrong views.
   */
  private FragmentPreSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutPnpLayout, @NonNull TextView aboutPnpTitle,
      @NonNull ConstraintLayout appleRateLayout, @NonNull TextView appleRateTxt,
      @NonNull ImageView appleStoreImg, @NonNull TextView bonusExclusive,
      @NonNull ConstraintLayout bonusesLayout, @NonNull RecyclerView bonusesList,
      @NonNull TextView bonusesSectionTitle, @NonNull MaterialCardView cardPlayer,
      @NonNull TextView childrenContent, @NonNull ConstraintLayout childrenHpLayout,
      @NonNull ImageView childrenImg, @NonNull TextView childrenTitle,
      @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsList,
      @NonNull View divider1, @NonNull Button falseStickyCta,
      @NonNull LinearLayout falseStickyCtaLayout, @NonNull View faqBottomGradient,
      @NonNull ConstraintLayout faqLayout, @NonNull RecyclerView faqList,
      @NonNull TextView faqTitle, @NonNull TextView featuredIn,
      @NonNull RecyclerView featuredLogoList, @NonNull TextView fiveStarReview,
      @NonNull ConstraintLayout googleRateLayout, @NonNull TextView googleRateTxt,
      @NonNull ImageView googleStoreImg, @NonNull View gradientKidsSafeLayout,
      @NonNull LinearLayout hzBubble1, @NonNull LinearLayout hzBubble2,
      @NonNull LinearLayout hzBubble3, @NonNull ImageView kidsSafeBackgroundImg,
      @NonNull TextView limitedTimeTxt, @NonNull RecyclerView magicFeatureList,
      @NonNull TextView magicFeaturesListTitle, @NonNull TextView magicFeaturesTitle,
      @NonNull TextView magicPassBonusAvailableTv, @NonNull MaterialCardView magicPassFeaturesCard,
      @NonNull ConstraintLayout magicPassFeaturesLayout, @NonNull ConstraintLayout newLayout,
      @NonNull TextView newLbl, @NonNull RecyclerView newList, @NonNull TextView newTitle,
      @NonNull ConstraintLayout preSeasonLayout, @NonNull TextView preSeasonSubTitle,
      @NonNull TextView preSeasonTitle, @NonNull TextView preseasonText,
      @NonNull TextView reviewSectionSubtitle, @NonNull TextView reviewSectionTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView showMpDetails,
      @NonNull LinearLayoutCompat soundControlLayout, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull Button stickyCta, @NonNull LinearLayout stickyCtaLayout,
      @NonNull ConstraintLayout topBlocLayout, @NonNull ImageView turnOnIcon,
      @NonNull TextView turnOnTxt, @NonNull ConstraintLayout uniqueCall,
      @NonNull ImageView uniqueCallImg, @NonNull ConstraintLayout uniqueCallLayout,
      @NonNull ConstraintLayout uniqueScenarios, @NonNull ImageView uniqueScenariosImg,
      @NonNull ConstraintLayout uniqueScenariosLayout, @NonNull ConstraintLayout uniqueVideo,
      @NonNull ConstraintLayout uniqueVideoCall, @NonNull ImageView uniqueVideoCallImg,
      @NonNull ConstraintLayout uniqueVideoCallLayout, @NonNull ImageView uniqueVideoImg,
      @NonNull ConstraintLayout uniqueVideoLayout, @NonNull PlayerView videoPlayer) {
    // Pure field assignment with no checks; non-null is guaranteed by bind's lookups before this
    // runs, and the root is passed twice, here and as preSeasonLayout.
    this.rootView = rootView;
    this.aboutPnpLayout = aboutPnpLayout;
    this.aboutPnpTitle = aboutPnpTitle;
    this.appleRateLayout = appleRateLayout;
    this.appleRateTxt = appleRateTxt;
    this.appleStoreImg = appleStoreImg;
    this.bonusExclusive = bonusExclusive;
    this.bonusesLayout = bonusesLayout;
    this.bonusesList = bonusesList;
    this.bonusesSectionTitle = bonusesSectionTitle;
    this.cardPlayer = cardPlayer;
    this.childrenContent = childrenContent;
    this.childrenHpLayout = childrenHpLayout;
    this.childrenImg = childrenImg;
    this.childrenTitle = childrenTitle;
    this.commentsLayout = commentsLayout;
    this.commentsList = commentsList;
    this.divider1 = divider1;
    this.falseStickyCta = falseStickyCta;
    this.falseStickyCtaLayout = falseStickyCtaLayout;
    this.faqBottomGradient = faqBottomGradient;
    this.faqLayout = faqLayout;
    this.faqList = faqList;
    this.faqTitle = faqTitle;
    this.featuredIn = featuredIn;
    this.featuredLogoList = featuredLogoList;
    this.fiveStarReview = fiveStarReview;
    this.googleRateLayout = googleRateLayout;
    this.googleRateTxt = googleRateTxt;
    this.googleStoreImg = googleStoreImg;
    this.gradientKidsSafeLayout = gradientKidsSafeLayout;
    this.hzBubble1 = hzBubble1;
    this.hzBubble2 = hzBubble2;
    this.hzBubble3 = hzBubble3;
    this.kidsSafeBackgroundImg = kidsSafeBackgroundImg;
    this.limitedTimeTxt = limitedTimeTxt;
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
    this.preSeasonLayout = preSeasonLayout;
    this.preSeasonSubTitle = preSeasonSubTitle;
    this.preSeasonTitle = preSeasonTitle;
    this.preseasonText = preseasonText;
    this.reviewSectionSubtitle = reviewSectionSubtitle;
    this.reviewSectionTitle = reviewSectionTitle;
    this.scrollView = scrollView;
    this.showMpDetails = showMpDetails;
    this.soundControlLayout = soundControlLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.stickyCta = stickyCta;
    this.stickyCtaLayout = stickyCtaLayout;
    this.topBlocLayout = topBlocLayout;
    this.turnOnIcon = turnOnIcon;
    this.turnOnTxt = turnOnTxt;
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
    this.videoPlayer = videoPlayer;
  }

  /**
   * Fulfils ViewBinding by returning the root view that bind received, already typed as
   * ConstraintLayout, so the caller needs no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers without a parent: it delegates with a null parent and
   * attachToParent false. The inflated tree is returned detached, and the caller is responsible
   * for placing getRoot() into a hierarchy.
   */
  @NonNull
  public static FragmentPreSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with a null parent and true, the call fails with a NullPointerException before any
   * binding exists.
   */
  @NonNull
  public static FragmentPreSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, even when attaching is wanted.
    // LayoutInflater returns the parent instead of the inflated root when asked to attach, so bind
    // would receive the wrong view. Passing parent still lets the inflater build layout params
    // that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_pre_season, parent, false);
    // Attaching happens here by hand, after inflation, so the root is both added to the parent and
    // still the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because it is cast for preSeasonLayout and
   * for the constructor; any other root type fails with a ClassCastException. Each required child
   * must also exist somewhere beneath it, or a NullPointerException is thrown.
   */
  @NonNull
  public static FragmentPreSeasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block's only normal exit is the return at the end. Every failed lookup breaks
    // out to the throw below, carrying the last id assigned. For example, if aboutPnpLayout is
    // found but aboutPnpTitle is not, id holds R.id.aboutPnpTitle and no later lookups run.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was absent, not one checked earlier.
      id = R.id.aboutPnpLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The result type comes from the variable it is assigned to, so a view of an incompatible
      // class fails with a ClassCastException here rather than a clean missing-id error.
      ConstraintLayout aboutPnpLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id; the check stops binding at the first
      // absence, so later lookups are not attempted.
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

      id = R.id.bonusExclusive;
      TextView bonusExclusive = ViewBindings.findChildViewById(rootView, id);
      if (bonusExclusive == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      ConstraintLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.bonusesList;
      // RecyclerView fields such as this one are only located here; adapters and layout managers
      // are not set by this class.
      RecyclerView bonusesList = ViewBindings.findChildViewById(rootView, id);
      if (bonusesList == null) {
        break missingId;
      }

      id = R.id.bonusesSectionTitle;
      TextView bonusesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSectionTitle == null) {
        break missingId;
      }

      id = R.id.cardPlayer;
      MaterialCardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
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

      id = R.id.divider1;
      // Because the target is plain View, any view class with this id passes; only absence, not
      // type, can fail this check.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.falseStickyCta;
      // stickyCta and falseStickyCta are found by different ids; if both are missing, only this
      // one is reported, because it is checked first.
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

      id = R.id.fiveStarReview;
      TextView fiveStarReview = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarReview == null) {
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
      // hzBubble1 to hzBubble3 are checked in number order; when several are missing, the
      // lowest-numbered one is named in the exception.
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

      id = R.id.limitedTimeTxt;
      TextView limitedTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeTxt == null) {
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

      // Cast instead of looked up: findChildViewById skips the root itself, so a lookup by the
      // root's id would return null here and break binding. This line also throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout preSeasonLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; id still holds R.id.newTitle at this point, but it is
      // overwritten before any break can use it.
      id = R.id.preSeasonSubTitle;
      TextView preSeasonSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSeasonSubTitle == null) {
        break missingId;
      }

      id = R.id.preSeasonTitle;
      TextView preSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSeasonTitle == null) {
        break missingId;
      }

      id = R.id.preseasonText;
      TextView preseasonText = ViewBindings.findChildViewById(rootView, id);
      if (preseasonText == null) {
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

      id = R.id.scrollView;
      // The scroll container is found by id like any other child, so it is a descendant of the
      // root rather than the root itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showMpDetails;
      TextView showMpDetails = ViewBindings.findChildViewById(rootView, id);
      if (showMpDetails == null) {
        break missingId;
      }

      id = R.id.soundControlLayout;
      // Uses LinearLayoutCompat, not LinearLayout, so the layout must declare the compat class, or
      // a subclass of it, for this id.
      LinearLayoutCompat soundControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundControlLayout == null) {
        break missingId;
      }

      id = R.id.star1;
      // The five stars are checked one after another. If star3 and star4 are both missing, the
      // exception names only star3, because the first break ends the block.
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

      id = R.id.stickyCta;
      // Checked after all of the star views, so when several ids are absent, any missing star is
      // reported ahead of this button.
      Button stickyCta = ViewBindings.findChildViewById(rootView, id);
      if (stickyCta == null) {
        break missingId;
      }

      id = R.id.stickyCtaLayout;
      LinearLayout stickyCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyCtaLayout == null) {
        break missingId;
      }

      id = R.id.topBlocLayout;
      ConstraintLayout topBlocLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlocLayout == null) {
        break missingId;
      }

      id = R.id.turnOnIcon;
      ImageView turnOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnOnIcon == null) {
        break missingId;
      }

      id = R.id.turnOnTxt;
      TextView turnOnTxt = ViewBindings.findChildViewById(rootView, id);
      if (turnOnTxt == null) {
        break missingId;
      }

      id = R.id.uniqueCall;
      // The uniqueCall, uniqueScenarios and uniqueVideo lookups each come in groups of container,
      // image and layout; all are required, and none is derived from another.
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

      id = R.id.uniqueVideoLayout;
      ConstraintLayout uniqueVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Last lookup: reaching the return below means all of the required children were found, in
      // the order listed.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order one for one. The root
      // appears twice, once cast as rootView and once as preSeasonLayout, so both fields refer to
      // the same view.
      return new FragmentPreSeasonBinding((ConstraintLayout) rootView, aboutPnpLayout, aboutPnpTitle,
          appleRateLayout, appleRateTxt, appleStoreImg, bonusExclusive, bonusesLayout, bonusesList,
          bonusesSectionTitle, cardPlayer, childrenContent, childrenHpLayout, childrenImg,
          childrenTitle, commentsLayout, commentsList, divider1, falseStickyCta,
          falseStickyCtaLayout, faqBottomGradient, faqLayout, faqList, faqTitle, featuredIn,
          featuredLogoList, fiveStarReview, googleRateLayout, googleRateTxt, googleStoreImg,
          gradientKidsSafeLayout, hzBubble1, hzBubble2, hzBubble3, kidsSafeBackgroundImg,
          limitedTimeTxt, magicFeatureList, magicFeaturesListTitle, magicFeaturesTitle,
          magicPassBonusAvailableTv, magicPassFeaturesCard, magicPassFeaturesLayout, newLayout,
          newLbl, newList, newTitle, preSeasonLayout, preSeasonSubTitle, preSeasonTitle,
          preseasonText, reviewSectionSubtitle, reviewSectionTitle, scrollView, showMpDetails,
          soundControlLayout, star1, star2, star3, star4, star5, stickyCta, stickyCtaLayout,
          topBlocLayout, turnOnIcon, turnOnTxt, uniqueCall, uniqueCallImg, uniqueCallLayout,
          uniqueScenarios, uniqueScenariosImg, uniqueScenariosLayout, uniqueVideo,
          uniqueVideoCall, uniqueVideoCallImg, uniqueVideoCallLayout, uniqueVideoImg,
          uniqueVideoLayout, videoPlayer);
    }
    // Reached only through a break, so id is the first absent view in lookup order.
    // getResourceName turns the integer into the package:type/entry form, such as a name ending in
    // id/aboutPnpTitle, which is more useful in a crash log than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers of inflate or bind
    // never receive a partly bound object; the message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
