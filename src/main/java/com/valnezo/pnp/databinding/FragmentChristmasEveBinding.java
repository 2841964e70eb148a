/*
 * Holds typed references to the views of the fragment_christmas_eve layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required view by id under that root, stops at the first one it cannot find
 * and throws a NullPointerException naming it. Only when every lookup succeeds does bind call the
 * private constructor. Every field is final and set once, and getRoot returns the scroll view that
 * was bound.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.valnezo.pnp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field therefore points at a view that existed under the root when bind ran.
 */
public final class FragmentChristmasEveBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind fills it with the same object it stores in
   * christmasEveLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final ConstraintLayout appleRateLayout;

  @NonNull
  public final TextView appleRateTxt;

  @NonNull
  public final ImageView appleStoreImg;

  /**
   * Not looked up by id: bind casts the root view itself into this field, because
   * findChildViewById searches only the root's descendants and never the root.
   */
  @NonNull
  public final NestedScrollView christmasEveLayout;

  @NonNull
  public final RecyclerView christmasEveList;

  @NonNull
  public final TextView christmasEveTitle;

  @NonNull
  public final LinearLayout christmasEveTitleLayout;

  @NonNull
  public final ImageView christmasEveTitleMagicIcon;

  @NonNull
  public final ImageView christmasEveTitleMagicPlusIcon;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerMagicPass;

  @NonNull
  public final View dividerMagicPlusPass;

  @NonNull
  public final View dividerVideoPass;

  @NonNull
  public final TextView freeTrail;

  @NonNull
  public final ConstraintLayout giftPass;

  @NonNull
  public final ConstraintLayout googleRateLayout;

  @NonNull
  public final TextView googleRateTxt;

  @NonNull
  public final ImageView googleStoreImg;

  @NonNull
  public final ConstraintLayout magicPass;

  @NonNull
  public final FrameLayout magicPassLayout;

  @NonNull
  public final TextView magicPassPrice;

  @NonNull
  public final ConstraintLayout magicPlusPass;

  @NonNull
  public final TextView magicPlusPassLength;

  @NonNull
  public final TextView magicPlusPassPrice;

  @NonNull
  public final TextView mostPopularTxt;

  @NonNull
  public final LinearLayout passesLayout;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final ImageView securedByImg;

  @NonNull
  public final TextView securedByText;

  @NonNull
  public final TextView subscriptionTerms;

  @NonNull
  public final Button termOfSale;

  @NonNull
  public final Button termOfUse;

  @NonNull
  public final Button videoTokenBtn;

  @NonNull
  public final TextView videoTokenDescription;

  @NonNull
  public final ConstraintLayout videoTokenLayout;

  @NonNull
  public final TextView videoTokenPrice;

  @NonNull
  public final TextView videoTokenTitle;

  private FragmentChristmasEveBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView MagicPassLength, @NonNull TextView MagicPassTitle,
      @NonNull TextView MagicPlusPassTitle, @NonNull TextView VideoPassLength,
      @NonNull TextView VideoPassTitle, @NonNull TextView VideoPassprice,
      @NonNull ConstraintLayout appleRateLayout, @NonNull TextView appleRateTxt,
      @NonNull ImageView appleStoreImg, @NonNull NestedScrollView christmasEveLayout,
      @NonNull RecyclerView christmasEveList, @NonNull TextView christmasEveTitle,
      @NonNull LinearLayout christmasEveTitleLayout, @NonNull ImageView christmasEveTitleMagicIcon,
      @NonNull ImageView christmasEveTitleMagicPlusIcon,
      @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsList,
      @NonNull Button continueBtn, @NonNull View divider, @NonNull View dividerMagicPass,
      @NonNull View dividerMagicPlusPass, @NonNull View dividerVideoPass,
      @NonNull TextView freeTrail, @NonNull ConstraintLayout giftPass,
      @NonNull ConstraintLayout googleRateLayout, @NonNull TextView googleRateTxt,
      @NonNull ImageView googleStoreImg, @NonNull ConstraintLayout magicPass,
      @NonNull FrameLayout magicPassLayout, @NonNull TextView magicPassPrice,
      @NonNull ConstraintLayout magicPlusPass, @NonNull TextView magicPlusPassLength,
      @NonNull TextView magicPlusPassPrice, @NonNull TextView mostPopularTxt,
      @NonNull LinearLayout passesLayout, @NonNull TextView priceBeforeDiscount,
      @NonNull Button privacyPolicy, @NonNull ImageView securedByImg,
      @NonNull TextView securedByText, @NonNull TextView subscriptionTerms,
      @NonNull Button termOfSale, @NonNull Button termOfUse, @NonNull Button videoTokenBtn,
      @NonNull TextView videoTokenDescription, @NonNull ConstraintLayout videoTokenLayout,
      @NonNull TextView videoTokenPrice, @NonNull TextView videoTokenTitle) {
    // Each reference is final and set only here, so if a view in the tree is later replaced, the
    // field still points at the old instance.
    this.rootView = rootView;
    this.MagicPassLength = MagicPassLength;
    this.MagicPassTitle = MagicPassTitle;
    this.MagicPlusPassTitle = MagicPlusPassTitle;
    this.VideoPassLength = VideoPassLength;
    this.VideoPassTitle = VideoPassTitle;
    this.VideoPassprice = VideoPassprice;
    this.appleRateLayout = appleRateLayout;
    this.appleRateTxt = appleRateTxt;
    this.appleStoreImg = appleStoreImg;
    this.christmasEveLayout = christmasEveLayout;
    this.christmasEveList = christmasEveList;
    this.christmasEveTitle = christmasEveTitle;
    this.christmasEveTitleLayout = christmasEveTitleLayout;
    this.christmasEveTitleMagicIcon = christmasEveTitleMagicIcon;
    this.christmasEveTitleMagicPlusIcon = christmasEveTitleMagicPlusIcon;
    this.commentsLayout = commentsLayout;
    this.commentsList = commentsList;
    this.continueBtn = continueBtn;
    this.divider = divider;
    this.dividerMagicPass = dividerMagicPass;
    this.dividerMagicPlusPass = dividerMagicPlusPass;
    this.dividerVideoPass = dividerVideoPass;
    this.freeTrail = freeTrail;
    this.giftPass = giftPass;
    this.googleRateLayout = googleRateLayout;
    this.googleRateTxt = googleRateTxt;
    this.googleStoreImg = googleStoreImg;
    this.magicPass = magicPass;
    this.magicPassLayout = magicPassLayout;
    this.magicPassPrice = magicPassPrice;
    this.magicPlusPass = magicPlusPass;
    this.magicPlusPassLength = magicPlusPassLength;
    this.magicPlusPassPrice = magicPlusPassPrice;
    this.mostPopularTxt = mostPopularTxt;
    this.passesLayout = passesLayout;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.privacyPolicy = privacyPolicy;
    this.securedByImg = securedByImg;
    this.securedByText = securedByText;
    this.subscriptionTerms = subscriptionTerms;
    this.termOfSale = termOfSale;
    this.termOfUse = termOfUse;
    this.videoTokenBtn = videoTokenBtn;
    this.videoTokenDescription = videoTokenDescription;
    this.videoTokenLayout = videoTokenLayout;
    this.videoTokenPrice = videoTokenPrice;
    this.videoTokenTitle = videoTokenTitle;
  }

  /**
   * Meets the ViewBinding contract while returning the narrower NestedScrollView type, so callers
   * can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater has no parent to build layout
   * params for the root; whoever adds the root to a container later must supply them.
   */
  @NonNull
  public static FragmentChristmasEveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch in the three-argument overload never
    // runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. A non-null parent with attachToParent false still lets the inflater build layout params
   * for the root without adding it.
   */
  @NonNull
  public static FragmentChristmasEveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root itself rather than
    // parent; with true it would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_christmas_eve, parent, false);
    // Adding the root here, after inflation and before bind, gives the same tree as inflating with
    // attachToRoot true, while root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout lacking any required id fails here. When
    // attachToParent is true, the root has already been added to parent by the time that exception
    // is thrown.
    return bind(root);
  }

  /**
   * Takes a root that must be a NestedScrollView with every required id among its descendants.
   * Lookups run in declaration order, so when several ids are absent the exception names the
   * earliest. For example, if MagicPassTitle and divider are both missing, the break at the
   * MagicPassTitle check fires first and the message names MagicPassTitle. A view found under the
   * right id but of another class fails with ClassCastException at its assignment, not with this
   * method's NullPointerException.
   */
  @NonNull
  public static FragmentChristmasEveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id already names the view that was not
      // found; setting it after the lookup would make the message name the previous view.
      id = R.id.MagicPassLength;
      // findChildViewById is generic over its result type, so the conversion to TextView happens
      // at this assignment.
      TextView MagicPassLength = ViewBindings.findChildViewById(rootView, id);
      if (MagicPassLength == null) {
        break missingId;
      }

      id = R.id.MagicPassTitle;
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

      // Cast with no lookup or null check. A root of another class throws ClassCastException here,
      // but only after the nine lookups above succeed; such a root that also lacks, say,
      // appleRateTxt reports the missing id instead.
      NestedScrollView christmasEveLayout = (NestedScrollView) rootView;

      id = R.id.christmas_eve_list;
      RecyclerView christmasEveList = ViewBindings.findChildViewById(rootView, id);
      if (christmasEveList == null) {
        break missingId;
      }

      id = R.id.christmas_eve_title;
      TextView christmasEveTitle = ViewBindings.findChildViewById(rootView, id);
      if (christmasEveTitle == null) {
        break missingId;
      }

      id = R.id.christmas_eve_title_layout;
      LinearLayout christmasEveTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (christmasEveTitleLayout == null) {
        break missingId;
      }

      id = R.id.christmas_eve_title_magic_icon;
      ImageView christmasEveTitleMagicIcon = ViewBindings.findChildViewById(rootView, id);
      if (christmasEveTitleMagicIcon == null) {
        break missingId;
      }

      id = R.id.christmas_eve_title_magic_plus_icon;
      ImageView christmasEveTitleMagicPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (christmasEveTitleMagicPlusIcon == null) {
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

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerMagicPass;
      View dividerMagicPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagicPass == null) {
        break missingId;
      }

      id = R.id.dividerMagicPlusPass;
      View dividerMagicPlusPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerMagicPlusPass == null) {
        break missingId;
      }

      id = R.id.dividerVideoPass;
      View dividerVideoPass = ViewBindings.findChildViewById(rootView, id);
      if (dividerVideoPass == null) {
        break missingId;
      }

      id = R.id.freeTrail;
      TextView freeTrail = ViewBindings.findChildViewById(rootView, id);
      if (freeTrail == null) {
        break missingId;
      }

      id = R.id.giftPass;
      ConstraintLayout giftPass = ViewBindings.findChildViewById(rootView, id);
      if (giftPass == null) {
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

      id = R.id.magicPass;
      ConstraintLayout magicPass = ViewBindings.findChildViewById(rootView, id);
      if (magicPass == null) {
        break missingId;
      }

      id = R.id.magicPassLayout;
      FrameLayout magicPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicPassLayout == null) {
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

      id = R.id.mostPopularTxt;
      TextView mostPopularTxt = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTxt == null) {
        break missingId;
      }

      id = R.id.passesLayout;
      LinearLayout passesLayout = ViewBindings.findChildViewById(rootView, id);
      if (passesLayout == null) {
        break missingId;
      }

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

      id = R.id.video_token_btn;
      Button videoTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenBtn == null) {
        break missingId;
      }

      id = R.id.video_token_description;
      TextView videoTokenDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenDescription == null) {
        break missingId;
      }

      id = R.id.video_token_layout;
      ConstraintLayout videoTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenLayout == null) {
        break missingId;
      }

      id = R.id.video_token_price;
      TextView videoTokenPrice = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenPrice == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every lookup found a view.
      id = R.id.video_token_title;
      TextView videoTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTokenTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. This cast cannot fail, because
      // the same cast already succeeded when christmasEveLayout was taken.
      return new FragmentChristmasEveBinding((NestedScrollView) rootView, MagicPassLength,
          MagicPassTitle, MagicPlusPassTitle, VideoPassLength, VideoPassTitle, VideoPassprice,
          appleRateLayout, appleRateTxt, appleStoreImg, christmasEveLayout, christmasEveList,
          christmasEveTitle, christmasEveTitleLayout, christmasEveTitleMagicIcon,
          christmasEveTitleMagicPlusIcon, commentsLayout, commentsList, continueBtn, divider,
          dividerMagicPass, dividerMagicPlusPass, dividerVideoPass, freeTrail, giftPass,
          googleRateLayout, googleRateTxt, googleStoreImg, magicPass, magicPassLayout,
          magicPassPrice, magicPlusPass, magicPlusPassLength, magicPlusPassPrice, mostPopularTxt,
          passesLayout, priceBeforeDiscount, privacyPolicy, securedByImg, securedByText,
          subscriptionTerms, termOfSale, termOfUse, videoTokenBtn, videoTokenDescription,
          videoTokenLayout, videoTokenPrice, videoTokenTitle);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns it into package:type/entry form, so a missing divider yields a message
    // ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout without a required id fail right away with that id's
    // name, instead of leaving a null in a @NonNull field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
