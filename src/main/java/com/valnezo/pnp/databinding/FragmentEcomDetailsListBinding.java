/*
 * Maps the views of the fragment_ecom_details_list layout onto typed final fields so callers can
 * reach each widget without looking it up by id. Both inflate overloads funnel into the
 * three-argument form, which inflates the layout, may attach it to a parent, and then passes the
 * root to bind. bind looks up every required id beneath the root in a fixed order, stops at the
 * first one it cannot find and throws an exception naming that resource, and otherwise builds one
 * instance holding all the references. Nothing is changed after construction: each field is
 * assigned once and points at a view in the inflated hierarchy.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.ui.views.ViewPagerWrapperLayout;

/**
 * Instances can only be obtained through the static bind or inflate methods because the
 * constructor is private, so every field of a returned object refers to a view that bind actually
 * found.
 */
public final class FragmentEcomDetailsListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns it under
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MagicPassLength;

  @NonNull
  public final TextView MagicPassTitle;

  @NonNull
  public final TextView MagicPlusPassTitle;

  @NonNull
  public final TextView VideoPassLength;

  @NonNull
  public final TextView VideoPassTitle;

  @NonNull
  public final TextView VideoPassprice;

  @NonNull
  public final TextView callTokenDesc;

  @NonNull
  public final MaterialCardView callTokenImg;

  @NonNull
  public final ImageView callTokenImgSource;

  @NonNull
  public final ConstraintLayout callTokenLayout;

  @NonNull
  public final TextView callTokenPrice;

  @NonNull
  public final TextView callTokenTitle;

  @NonNull
  public final ImageView choiceArrow;

  @NonNull
  public final TextView christmasEvePassDesc;

  @NonNull
  public final MaterialCardView christmasEvePassImg;

  @NonNull
  public final ImageView christmasEvePassImgSource;

  @NonNull
  public final ConstraintLayout christmasEvePassLayout;

  @NonNull
  public final TextView christmasEvePassPrice;

  @NonNull
  public final TextView christmasEvePassTitle;

  /**
   * Declared as plain View rather than a widget subclass, so any view type carrying this id
   * satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerMagicPass;

  @NonNull
  public final View dividerMagicPlusPass;

  @NonNull
  public final View dividerProductType;

  @NonNull
  public final View dividerVideoPass;

  @NonNull
  public final RecyclerView ecomDetailsList;

  @NonNull
  public final TextView freeTrail;

  @NonNull
  public final Button getCallTokenBtn;

  @NonNull
  public final Button getNowPass;

  @NonNull
  public final Button getVideoTokenBtn;

  @NonNull
  public final Button getchristmasEvePassBtn;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout magicPass;

  @NonNull
  public final TextView magicPassPrice;

  @NonNull
  public final ConstraintLayout magicPlusPass;

  @NonNull
  public final TextView magicPlusPassLength;

  @NonNull
  public final TextView magicPlusPassPrice;

  @NonNull
  public final MaterialCardView modalCard;

  @NonNull
  public final ConstraintLayout modaleLayout;

  @NonNull
  public final TextView mostPopularTxt;

  /**
   * A ConstraintLayout helper, not a visible widget; it is still required, and bind fails if its
   * id is absent.
   */
  @NonNull
  public final Barrier passBarrier;

  /**
   * Holds a nested binding object, not a View: bind finds the view with the premiumECommerce id
   * and wraps it with FragmentPremiumECommerceBinding.bind, so the included layout's views are
   * reached through this field.
   */
  @NonNull
  public final FragmentPremiumECommerceBinding premiumECommerce;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView securedByImg;

  @NonNull
  public final TextView securedByText;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button termOfSale;

  @NonNull
  public final Button termOfUse;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Uses the app's own PnpToolbar class, so the view under this id must be of that type or the
   * lookup in bind fails with a cast error.
   */
  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final ConstraintLayout videoPass;

  @NonNull
  public final TextView videoTokenDesc;

  @NonNull
  public final MaterialCardView videoTokenImg;

  @NonNull
  public final ImageView videoTokenImgSource;

  @NonNull
  public final ConstraintLayout videoTokenLayout;

  @NonNull
  public final TextView videoTokenPrice;

  @NonNull
  public final TextView videoTokenTitle;

  /**
   * Another app-specific view class, ViewPagerWrapperLayout; the same type requirement as the
   * toolbar applies in bind.
   */
  @NonNull
  public final ViewPagerWrapperLayout viewPagerLayout;

  @NonNull
  public final ViewPager2 viewPagerPass;

  private FragmentEcomDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MagicPassLength, @NonNull TextView MagicPassTitle,
      @NonNull TextView MagicPlusPassTitle, @NonNull TextView VideoPassLength,
      @NonNull TextView VideoPassTitle, @NonNull TextView VideoPassprice,
      @NonNull TextView callTokenDesc, @NonNull MaterialCardView callTokenImg,
      @NonNull ImageView callTokenImgSource, @NonNull ConstraintLayout callTokenLayout,
      @NonNull TextView callTokenPrice, @NonNull TextView callTokenTitle,
      @NonNull ImageView choiceArrow, @NonNull TextView christmasEvePassDesc,
      @NonNull MaterialCardView christmasEvePassImg, @NonNull ImageView christmasEvePassImgSource,
      @NonNull ConstraintLayout christmasEvePassLayout, @NonNull TextView christmasEvePassPrice,
      @NonNull TextView christmasEvePassTitle, @NonNull View dividerMagicPass,
      @NonNull View dividerMagicPlusPass, @NonNull View dividerProductType,
      @NonNull View dividerVideoPass, @NonNull RecyclerView ecomDetailsList,
      @NonNull TextView freeTrail, @NonNull Button getCallTokenBtn, @NonNull Button getNowPass,
      @NonNull Button getVideoTokenBtn, @NonNull Button getchristmasEvePassBtn,
      @NonNull ConstraintLayout layoutCard, @NonNull ConstraintLayout magicPass,
      @NonNull TextView magicPassPrice, @NonNull ConstraintLayout magicPlusPass,
      @NonNull TextView magicPlusPassLength, @NonNull TextView magicPlusPassPrice,
      @NonNull MaterialCardView modalCard, @NonNull ConstraintLayout modaleLayout,
      @NonNull TextView mostPopularTxt, @NonNull Barrier passBarrier,
      @NonNull FragmentPremiumECommerceBinding premiumECommerce,
      @NonNull TextView priceBeforeDiscount, @NonNull Button privacyPolicy,
      @NonNull NestedScrollView scrollView, @NonNull ImageView securedByImg,
      @NonNull TextView securedByText, @NonNull TextView subscriptionTerms, @NonNull TabLayout tabs,
      @NonNull Button termOfSale, @NonNull Button termOfUse, @NonNull LinearLayout termsLayout,
      @NonNull PnpToolbar toolbar, @NonNull ConstraintLayout videoPass,
      @NonNull TextView videoTokenDesc, @NonNull MaterialCardView videoTokenImg,
      @NonNull ImageView videoTokenImgSource, @NonNull ConstraintLayout videoTokenLayout,
      @NonNull TextView videoTokenPrice, @NonNull TextView videoTokenTitle,
      @NonNull ViewPagerWrapperLayout viewPagerLayout, @NonNull ViewPager2 viewPagerPass) {
    // Each assignment stores the reference to the live view itself, so changes made through a
    // field act directly on the on-screen hierarchy.
    this.rootView = rootView;
    this.MagicPassLength = MagicPassLength;
    this.MagicPassTitle = MagicPassTitle;
    this.MagicPlusPassTitle = MagicPlusPassTitle;
    this.VideoPassLength = VideoPassLength;
    this.VideoPassTitle = VideoPassTitle;
    this.VideoPassprice = VideoPassprice;
    this.callTokenDesc = callTokenDesc;
    this.callTokenImg = callTokenImg;
    this.callTokenImgSource = callTokenImgSource;
    this.callTokenLayout = callTokenLayout;
    this.callTokenPrice = callTokenPrice;
    this.callTokenTitle = callTokenTitle;
    this.choiceArrow = choiceArrow;
    this.christmasEvePassDesc = christmasEvePassDesc;
    this.christmasEvePassImg = christmasEvePassImg;
    this.christmasEvePassImgSource = christmasEvePassImgSource;
    this.christmasEvePassLayout = christmasEvePassLayout;
    this.christmasEvePassPrice = christmasEvePassPrice;
    this.christmasEvePassTitle = christmasEvePassTitle;
    this.dividerMagicPass = dividerMagicPass;
    this.dividerMagicPlusPass = dividerMagicPlusPass;
    this.dividerProductType = dividerProductType;
    this.dividerVideoPass = dividerVideoPass;
    this.ecomDetailsList = ecomDetailsList;
    this.freeTrail = freeTrail;
    this.getCallTokenBtn = getCallTokenBtn;
    this.getNowPass = getNowPass;
    this.getVideoTokenBtn = getVideoTokenBtn;
    this.getchristmasEvePassBtn = getchristmasEvePassBtn;
    this.layoutCard = layoutCard;
    this.magicPass = magicPass;
    this.magicPassPrice = magicPassPrice;
    this.magicPlusPass = magicPlusPass;
    this.magicPlusPassLength = magicPlusPassLength;
    this.magicPlusPassPrice = magicPlusPassPrice;
    this.modalCard = modalCard;
    this.modaleLayout = modaleLayout;
    this.mostPopularTxt = mostPopularTxt;
    this.passBarrier = passBarrier;
    // Stores the wrapper binding produced in bind, not the raw included view that bind found for
    // this id.
    this.premiumECommerce = premiumECommerce;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.privacyPolicy = privacyPolicy;
    this.scrollView = scrollView;
    this.securedByImg = securedByImg;
    this.securedByText = securedByText;
    this.subscriptionTerms = subscriptionTerms;
    this.tabs = tabs;
    this.termOfSale = termOfSale;
    this.termOfUse = termOfUse;
    this.termsLayout = termsLayout;
    this.toolbar = toolbar;
    this.videoPass = videoPass;
    this.videoTokenDesc = videoTokenDesc;
    this.videoTokenImg = videoTokenImg;
    this.videoTokenImgSource = videoTokenImgSource;
    this.videoTokenLayout = videoTokenLayout;
    this.videoTokenPrice = videoTokenPrice;
    this.videoTokenTitle = videoTokenTitle;
    this.viewPagerLayout = viewPagerLayout;
    this.viewPagerPass = viewPagerPass;
  }

  /**
   * Returns the LinearLayout type in place of the View that ViewBinding declares, so callers get
   * the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is never attached;
   * without a parent the inflater has no container from which to build layout parameters for the
   * root.
   */
  @NonNull
  public static FragmentEcomDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true then parent must be non-null, because it is dereferenced for
   * addView; with false, parent may be null and only serves as a layout-parameter source for the
   * inflater.
   */
  @NonNull
  public static FragmentEcomDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach; inflating
    // with true would return the parent rather than the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_ecom_details_list, parent, false);
    // Attaches by hand after inflating, which gives the same end result as inflating with
    // attachToRoot true while keeping the layout root as the value handed to bind.
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing id the root stays
      // attached to parent.
      parent.addView(root);
    }
    // Any exception from bind propagates unchanged to the caller of either inflate overload.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in declaration order and returns only when all of
   * them resolve; the first id that cannot be found ends the search and leads to the exception at
   * the bottom.
   */
  @NonNull
  public static FragmentEcomDetailsListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value outlives a break; it always holds the id of
    // the last lookup tried, which is the missing one when control reaches the throw.
    int id;
    // Each break missingId jumps past the return to the lines after the block. The block never
    // falls through: it ends either with a break or with the return of a new binding.
    missingId: {
      id = R.id.MagicPassLength;
      // findChildViewById is generic, so its result is cast to the type of the local variable; a
      // view that has this id but a different class raises ClassCastException here instead of
      // taking the missing-id path.
      TextView MagicPassLength = ViewBindings.findChildViewById(rootView, id);
      if (MagicPassLength == null) {
        break missingId;
      }

      id = R.id.MagicPassTitle;
      // For example, if MagicPassLength is found but this lookup returns null, id still equals
      // R.id.MagicPassTitle when the break runs, so the exception message names MagicPassTitle.
      TextView MagicPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (MagicPassTitle == null) {
        break missingId;
      }

      id = R.id.MagicPlusPassTitle;
      TextView MagicPlusPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (MagicPlusPassTitle == null) {
        break missingId;
      }

      id = R.id.VideoPassLength;
      TextView VideoPassLength = ViewBindings.findChildViewById(rootView, id);
      if (VideoPassLength == null) {
        break missingId;
      }

      id = R.id.VideoPassTitle;
      TextView VideoPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (VideoPassTitle == null) {
        break missingId;
      }

      id = R.id.VideoPassprice;
      TextView VideoPassprice = ViewBindings.findChildViewById(rootView, id);
      if (VideoPassprice == null) {
        break missingId;
      }

      id = R.id.callTokenDesc;
      TextView callTokenDesc = ViewBindings.findChildViewById(rootView, id);
      if (callTokenDesc == null) {
        break missingId;
      }

      id = R.id.callTokenImg;
      MaterialCardView callTokenImg = ViewBindings.findChildViewById(rootView, id);
      if (callTokenImg == null) {
        break missingId;
      }

      id = R.id.callTokenImgSource;
      ImageView callTokenImgSource = ViewBindings.findChildViewById(rootView, id);
      if (callTokenImgSource == null) {
        break missingId;
      }

      id = R.id.callTokenLayout;
      ConstraintLayout callTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (callTokenLayout == null) {
        break missingId;
      }

      id = R.id.callTokenPrice;
      TextView callTokenPrice = ViewBindings.findChildViewById(rootView, id);
      if (callTokenPrice == null) {
        break missingId;
      }

      id = R.id.callTokenTitle;
      TextView callTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTokenTitle == null) {
        break missingId;
      }

      id = R.id.choiceArrow;
      ImageView choiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (choiceArrow == null) {
        break missingId;
      }

      id = R.id.christmasEvePassDesc;
      TextView christmasEvePassDesc = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassDesc == null) {
        break missingId;
      }

      id = R.id.christmasEvePassImg;
      MaterialCardView christmasEvePassImg = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassImg == null) {
        break missingId;
      }

      id = R.id.christmasEvePassImgSource;
      ImageView christmasEvePassImgSource = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassImgSource == null) {
        break missingId;
      }

      id = R.id.christmasEvePassLayout;
      ConstraintLayout christmasEvePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassLayout == null) {
        break missingId;
      }

      id = R.id.christmasEvePassPrice;
      TextView christmasEvePassPrice = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassPrice == null) {
        break missingId;
      }

      id = R.id.christmasEvePassTitle;
      TextView christmasEvePassTitle = ViewBindings.findChildViewById(rootView, id);
      if (christmasEvePassTitle == null) {
        break missingId;
      }

      id = R.id.dividerMagicPass;
      // Requested as View, so no narrowing cast can fail here; only absence of the id triggers the
      // break.
      View dividerMagicPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagicPass == null) {
        break missingId;
      }

      id = R.id.dividerMagicPlusPass;
      View dividerMagicPlusPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagicPlusPass == null) {
        break missingId;
      }

      id = R.id.dividerProductType;
      View dividerProductType = ViewBindings.findChildViewById(rootView, id);
      if (dividerProductType == null) {
        break missingId;
      }

      id = R.id.dividerVideoPass;
      View dividerVideoPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerVideoPass == null) {
        break missingId;
      }

      id = R.id.ecomDetailsList;
      RecyclerView ecomDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (ecomDetailsList == null) {
        break missingId;
      }

      id = R.id.freeTrail;
      TextView freeTrail = ViewBindings.findChildViewById(rootView, id);
      if (freeTrail == null) {
        break missingId;
      }

      id = R.id.getCallTokenBtn;
      Button getCallTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCallTokenBtn == null) {
        break missingId;
      }

      id = R.id.getNowPass;
      Button getNowPass = ViewBindings.findChildViewById(rootView, id);
      if (getNowPass == null) {
        break missingId;
      }

      id = R.id.getVideoTokenBtn;
      Button getVideoTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (getVideoTokenBtn == null) {
        break missingId;
      }

      id = R.id.getchristmasEvePassBtn;
      Button getchristmasEvePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (getchristmasEvePassBtn == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.magicPass;
      ConstraintLayout magicPass = ViewBindings.findChildViewById(rootView, id);
      if (magicPass == null) {
        break missingId;
      }

      id = R.id.magicPassPrice;
      TextView magicPassPrice = ViewBindings.findChildViewById(rootView, id);
      if (magicPassPrice == null) {
        break missingId;
      }

      id = R.id.magicPlusPass;
      ConstraintLayout magicPlusPass = ViewBindings.findChildViewById(rootView, id);
      if (magicPlusPass == null) {
        break missingId;
      }

      id = R.id.magicPlusPassLength;
      TextView magicPlusPassLength = ViewBindings.findChildViewById(rootView, id);
      if (magicPlusPassLength == null) {
        break missingId;
      }

      id = R.id.magicPlusPassPrice;
      TextView magicPlusPassPrice = ViewBindings.findChildViewById(rootView, id);
      if (magicPlusPassPrice == null) {
        break missingId;
      }

      id = R.id.modalCard;
      MaterialCardView modalCard = ViewBindings.findChildViewById(rootView, id);
      if (modalCard == null) {
        break missingId;
      }

      id = R.id.modaleLayout;
      ConstraintLayout modaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (modaleLayout == null) {
        break missingId;
      }

      id = R.id.mostPopularTxt;
      TextView mostPopularTxt = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTxt == null) {
        break missingId;
      }

      id = R.id.passBarrier;
      // Looked up like any widget: a Barrier missing from the layout aborts binding just as a
      // missing TextView would.
      Barrier passBarrier = ViewBindings.findChildViewById(rootView, id);
      if (passBarrier == null) {
        break missingId;
      }

      id = R.id.premiumECommerce;
      // Taken as a plain View because it is only checked for presence and then handed to the
      // nested binding, not stored directly.
      View premiumECommerce = ViewBindings.findChildViewById(rootView, id);
      // The presence check comes before the nested bind call, so a missing included layout is
      // reported under the premiumECommerce id, not under any id inside it.
      if (premiumECommerce == null) {
        break missingId;
      }
      // The result of FragmentPremiumECommerceBinding.bind is what the new instance stores for the
      // premiumECommerce field; the lookups for the remaining ids continue only after this call
      // returns.
      FragmentPremiumECommerceBinding binding_premiumECommerce = FragmentPremiumECommerceBinding.bind(premiumECommerce);

      id = R.id.priceBeforeDiscount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.securedByImg;
      ImageView securedByImg = ViewBindings.findChildViewById(rootView, id);
      if (securedByImg == null) {
        break missingId;
      }

      id = R.id.securedByText;
      TextView securedByText = ViewBindings.findChildViewById(rootView, id);
      if (securedByText == null) {
        break missingId;
      }

      id = R.id.subscriptionTerms;
      TextView subscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTerms == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Requested as PnpToolbar, so the view at this id must be that class or a subclass of it for
      // the cast to succeed.
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPass;
      ConstraintLayout videoPass = ViewBindings.findChildViewById(rootView, id);
      if (videoPass == null) {
        break missingId;
      }

      id = R.id.videoTokenDesc;
      TextView videoTokenDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenDesc == null) {
        break missingId;
      }

      id = R.id.videoTokenImg;
      MaterialCardView videoTokenImg = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenImg == null) {
        break missingId;
      }

      id = R.id.videoTokenImgSource;
      ImageView videoTokenImgSource = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenImgSource == null) {
        break missingId;
      }

      id = R.id.videoTokenLayout;
      ConstraintLayout videoTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenLayout == null) {
        break missingId;
      }

      id = R.id.videoTokenPrice;
      TextView videoTokenPrice = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenPrice == null) {
        break missingId;
      }

      id = R.id.videoTokenTitle;
      TextView videoTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      ViewPagerWrapperLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerPass;
      // The final lookup; once it succeeds, every local passed to the constructor below is known
      // to be non-null.
      ViewPager2 viewPagerPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPass == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has succeeded, so a root of
      // another type that does contain all the ids fails with ClassCastException rather than the
      // missing-id exception.
      return new FragmentEcomDetailsListBinding((LinearLayout) rootView, MagicPassLength,
          MagicPassTitle, MagicPlusPassTitle, VideoPassLength, VideoPassTitle, VideoPassprice,
          callTokenDesc, callTokenImg, callTokenImgSource, callTokenLayout, callTokenPrice,
          callTokenTitle, choiceArrow, christmasEvePassDesc, christmasEvePassImg,
          christmasEvePassImgSource, christmasEvePassLayout, christmasEvePassPrice,
          christmasEvePassTitle, dividerMagicPass, dividerMagicPlusPass, dividerProductType,
          dividerVideoPass, ecomDetailsList, freeTrail, getCallTokenBtn, getNowPass,
          getVideoTokenBtn, getchristmasEvePassBtn, layoutCard, magicPass, magicPassPrice,
          magicPlusPass, magicPlusPassLength, magicPlusPassPrice, modalCard, modaleLayout,
          mostPopularTxt, passBarrier, binding_premiumECommerce, priceBeforeDiscount, privacyPolicy,
          scrollView, securedByImg, securedByText, subscriptionTerms, tabs, termOfSale, termOfUse,
          termsLayout, toolbar, videoPass, videoTokenDesc, videoTokenImg, videoTokenImgSource,
          videoTokenLayout, videoTokenPrice, videoTokenTitle, viewPagerLayout, viewPagerPass);
    }
    // Turns the numeric id into its resource name, in the "package:type/entry" form that Resources
    // uses, so the message identifies the layout id in readable form instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the prefix plus
    // the full name of MagicPassTitle in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
