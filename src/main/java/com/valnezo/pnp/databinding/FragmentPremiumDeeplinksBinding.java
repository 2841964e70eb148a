/*
 * Wraps the view tree inflated from the fragment_premium_deeplinks layout in one object whose
 * final fields hold each required child, so callers reach views without repeated lookups. Either
 * inflate overload builds the tree and passes it to bind. bind finds every child by id, wraps the
 * three nested views in their own binding classes, and hands everything to the private
 * constructor. Lookup stops at the first absent view and throws, so a returned binding never holds
 * a null field. The object keeps no state beyond these references, which all point into the same
 * tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * Immutable holder: every field is set once in the private constructor, and within this class bind
 * is its only caller.
 */
public final class FragmentPremiumDeeplinksBinding implements ViewBinding {
  /**
   * Root of the inflated tree; premiumLayout refers to this same ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Not a view but the binding of the included view with id blackFriday, built by
   * FragmentBlackFridayViewBinding.bind; christmasEve and preSeason are built the same way with
   * their own classes.
   */
  @NonNull
  public final FragmentBlackFridayViewBinding blackFriday;

  @NonNull
  public final FragmentChristmasEveBinding christmasEve;

  @NonNull
  public final TextView deeplinkSubtitle;

  @NonNull
  public final TextView deeplinkTitle;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView onePriceBeforeDiscount;

  @NonNull
  public final Button oneVideoBuy;

  @NonNull
  public final TextView oneVideoDescription;

  @NonNull
  public final TextView oneVideoPrice;

  @NonNull
  public final TextView oneVideoTitle;

  @NonNull
  public final FragmentPreSeasonBinding preSeason;

  /**
   * Filled from the root cast in bind rather than from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final RecyclerView premiumList;

  @NonNull
  public final NestedScrollView premiumListLayout;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final CardView singleProduct;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final Button termOfSale;

  @NonNull
  public final Button termOfUse;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final LinearLayout videoToMagicTitle;

  /**
   * Instances come only from bind, which has already checked every argument for null, so no check
   * is repeated here.
   */
  private FragmentPremiumDeeplinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull FragmentBlackFridayViewBinding blackFriday,
      @NonNull FragmentChristmasEveBinding christmasEve, @NonNull TextView deeplinkSubtitle,
      @NonNull TextView deeplinkTitle, @NonNull Button login,
      @NonNull TextView onePriceBeforeDiscount, @NonNull Button oneVideoBuy,
      @NonNull TextView oneVideoDescription, @NonNull TextView oneVideoPrice,
      @NonNull TextView oneVideoTitle, @NonNull FragmentPreSeasonBinding preSeason,
      @NonNull ConstraintLayout premiumLayout, @NonNull RecyclerView premiumList,
      @NonNull NestedScrollView premiumListLayout, @NonNull Button privacyPolicy,
      @NonNull CardView singleProduct, @NonNull TextView subscriptionTerms,
      @NonNull Button termOfSale, @NonNull Button termOfUse, @NonNull PnpToolbar toolbar,
      @NonNull LinearLayout videoToMagicTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.blackFriday = blackFriday;
    this.christmasEve = christmasEve;
    this.deeplinkSubtitle = deeplinkSubtitle;
    this.deeplinkTitle = deeplinkTitle;
    this.login = login;
    this.onePriceBeforeDiscount = onePriceBeforeDiscount;
    this.oneVideoBuy = oneVideoBuy;
    this.oneVideoDescription = oneVideoDescription;
    this.oneVideoPrice = oneVideoPrice;
    this.oneVideoTitle = oneVideoTitle;
    this.preSeason = preSeason;
    this.premiumLayout = premiumLayout;
    this.premiumList = premiumList;
    this.premiumListLayout = premiumListLayout;
    this.privacyPolicy = privacyPolicy;
    this.singleProduct = singleProduct;
    this.subscriptionTerms = subscriptionTerms;
    this.termOfSale = termOfSale;
    this.termOfUse = termOfUse;
    this.toolbar = toolbar;
    this.videoToMagicTitle = videoToMagicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPremiumDeeplinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentPremiumDeeplinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout parameters, and attaching
    // is done explicitly below. This keeps root as the layout's own root view, since inflating
    // with true would return the parent and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_premium_deeplinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so freshly inflated trees get the same required-view checks as
    // trees bound directly.
    return bind(root);
  }

  /**
   * Binds an existing tree inflated from this layout. Children are looked up in a fixed order, and
   * the first one not found ends the search with a NullPointerException naming its id. A root that
   * is not a ConstraintLayout fails with ClassCastException at the cast further down.
   */
  @NonNull
  public static FragmentPremiumDeeplinksBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It is reassigned before each lookup so that, after
    // a break, it names exactly the view that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below;
    // success leaves only through the return.
    missingId: {
      // Checks run in this order, so if bannerImage is absent the message names bannerImage even
      // when later views are missing too.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.blackFriday;
      View blackFriday = ViewBindings.findChildViewById(rootView, id);
      if (blackFriday == null) {
        break missingId;
      }
      // The nested binding's own bind runs here, before the remaining outer lookups, so a failure
      // inside the blackFriday view surfaces from that class at this point.
      FragmentBlackFridayViewBinding binding_blackFriday = FragmentBlackFridayViewBinding.bind(blackFriday);

      id = R.id.christmasEve;
      View christmasEve = ViewBindings.findChildViewById(rootView, id);
      if (christmasEve == null) {
        break missingId;
      }
      FragmentChristmasEveBinding binding_christmasEve = FragmentChristmasEveBinding.bind(christmasEve);

      id = R.id.deeplinkSubtitle;
      TextView deeplinkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkSubtitle == null) {
        break missingId;
      }

      id = R.id.deeplinkTitle;
      TextView deeplinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkTitle == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.onePriceBeforeDiscount;
      TextView onePriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (onePriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.oneVideoBuy;
      Button oneVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (oneVideoBuy == null) {
        break missingId;
      }

      id = R.id.oneVideoDescription;
      TextView oneVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneVideoDescription == null) {
        break missingId;
      }

      id = R.id.oneVideoPrice;
      TextView oneVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneVideoPrice == null) {
        break missingId;
      }

      id = R.id.oneVideoTitle;
      TextView oneVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneVideoTitle == null) {
        break missingId;
      }

      id = R.id.preSeason;
      View preSeason = ViewBindings.findChildViewById(rootView, id);
      if (preSeason == null) {
        break missingId;
      }
      FragmentPreSeasonBinding binding_preSeason = FragmentPreSeasonBinding.bind(preSeason);

      // No lookup and no id assignment: premiumLayout is the root itself, so it cannot be missing,
      // and a failed cast here leaves id unused.
      ConstraintLayout premiumLayout = (ConstraintLayout) rootView;

      id = R.id.premiumList;
      RecyclerView premiumList = ViewBindings.findChildViewById(rootView, id);
      if (premiumList == null) {
        break missingId;
      }

      id = R.id.premiumListLayout;
      NestedScrollView premiumListLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumListLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.singleProduct;
      CardView singleProduct = ViewBindings.findChildViewById(rootView, id);
      if (singleProduct == null) {
        break missingId;
      }

      id = R.id.subscriptionTerms;
      TextView subscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTerms == null) {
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

      id = R.id.videoToMagicTitle;
      LinearLayout videoToMagicTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoToMagicTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root is cast again for the rootView field,
      // giving the same object as premiumLayout.
      return new FragmentPremiumDeeplinksBinding((ConstraintLayout) rootView, bannerImage,
          binding_blackFriday, binding_christmasEve, deeplinkSubtitle, deeplinkTitle, login,
          onePriceBeforeDiscount, oneVideoBuy, oneVideoDescription, oneVideoPrice, oneVideoTitle,
          binding_preSeason, premiumLayout, premiumList, premiumListLayout, privacyPolicy,
          singleProduct, subscriptionTerms, termOfSale, termOfUse, toolbar, videoToMagicTitle);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.valnezo.pnp:id/login" when the login button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it; it means the tree passed
    // in lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
