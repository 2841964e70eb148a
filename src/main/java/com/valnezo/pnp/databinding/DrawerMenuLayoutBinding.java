/*
 * Gives typed, non-null access to the children of the drawer menu layout resource, so callers
 * avoid repeated ID lookups and casts. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind, and the inflate methods end in bind
 * too. bind looks up each child by resource ID in a fixed order and passes them all to the private
 * constructor in one call. If any one ID is not found, no object is built and a
 * NullPointerException naming the first missing resource is thrown. The root must be a
 * ConstraintLayout, because bind casts it before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

/**
 * Implements ViewBinding, so getRoot hands back the layout root. Instances exist only through
 * bind, which rejects a null child before construction, so every field of a built instance is
 * non-null. Each object keeps references to views in one inflated hierarchy and shares nothing
 * with other instances.
 */
public final class DrawerMenuLayoutBinding implements ViewBinding {
  /**
   * The layout root as given to bind after its cast. It is private and reached only through
   * getRoot, so callers cannot swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the ID whose name matches it, such as
   * activitiesDrawable for R.id.activitiesDrawable or activitiesItemMenu for
   * R.id.activities_item_menu. The declared type must match the view class in the layout.
   * findChildViewById is generic, so a mismatch shows up as a ClassCastException at the assignment
   * in bind, not as a missing view.
   */
  @NonNull
  public final ImageView activitiesDrawable;

  @NonNull
  public final LinearLayout activitiesItemMenu;

  @NonNull
  public final ImageView billingDrawable;

  @NonNull
  public final LinearLayout billingItemMenu;

  @NonNull
  public final LinearLayout callStoreItemMenu;

  @NonNull
  public final ImageView callsDrawable;

  /**
   * The four dividers are typed as plain View, so bind accepts any view class under these IDs, and
   * callers get only View methods on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView drawerMenuItemActivities;

  @NonNull
  public final TextView drawerMenuItemBillingHistory;

  @NonNull
  public final TextView drawerMenuItemCalls;

  @NonNull
  public final TextView drawerMenuItemCreations;

  @NonNull
  public final TextView drawerMenuItemNoticeAtCollection;

  @NonNull
  public final TextView drawerMenuItemPremiumProducts;

  @NonNull
  public final TextView drawerMenuItemPrivacyPolicy;

  @NonNull
  public final TextView drawerMenuItemProfile;

  @NonNull
  public final TextView drawerMenuItemRecipients;

  @NonNull
  public final TextView drawerMenuItemRedeem;

  @NonNull
  public final TextView drawerMenuItemRefer5Friends;

  @NonNull
  public final TextView drawerMenuItemRequestFirstName;

  /**
   * Typed as Button, unlike the other drawerMenuItem fields, which are TextView. Button extends
   * TextView, so text calls still work here, but changing this view's class in the layout means
   * changing this type as well.
   */
  @NonNull
  public final Button drawerMenuItemSignIn;

  @NonNull
  public final TextView drawerMenuItemSupport;

  @NonNull
  public final TextView drawerMenuItemTermsOfSale;

  @NonNull
  public final TextView drawerMenuItemTermsOfUse;

  @NonNull
  public final ImageView fiveFriendsDrawable;

  @NonNull
  public final LinearLayout helpCenterItemMenu;

  /**
   * languageItemMenu, legalNoticeItemMenu and shareItemMenu are Buttons, while most other fields
   * ending in ItemMenu are LinearLayouts. Click or text handling written for one group does not
   * carry over to the other without care.
   */
  @NonNull
  public final Button languageItemMenu;

  @NonNull
  public final Button legalNoticeItemMenu;

  /**
   * Bound to R.id.menu_item_videos, which lacks the drawer_menu_item prefix that the other text
   * rows use. A search by that prefix will not find this field.
   */
  @NonNull
  public final TextView menuItemVideos;

  @NonNull
  public final ImageView myCreationDrawable;

  @NonNull
  public final LinearLayout myCreationsItemMenu;

  @NonNull
  public final ImageView noticeAtCollectionDrawable;

  @NonNull
  public final LinearLayout noticeAtCollectionItemMenu;

  @NonNull
  public final ImageView premiumDrawable;

  /**
   * Bound to R.id.premium_item, which lacks the item_menu suffix that the other row containers
   * use.
   */
  @NonNull
  public final LinearLayout premiumItem;

  @NonNull
  public final ImageView privacyPolicyDrawable;

  @NonNull
  public final LinearLayout privacyPolicyItemMenu;

  @NonNull
  public final ImageView profileDrawable;

  @NonNull
  public final LinearLayout profileItemMenu;

  @NonNull
  public final ImageView recipientDrawable;

  @NonNull
  public final LinearLayout recipientsItemMenu;

  @NonNull
  public final ImageView redeemDrawable;

  @NonNull
  public final LinearLayout redeemItemMenu;

  @NonNull
  public final LinearLayout referFriendsItemMenu;

  @NonNull
  public final ImageView requestNameDrawable;

  @NonNull
  public final LinearLayout requestNameItemMenu;

  @NonNull
  public final Button shareItemMenu;

  @NonNull
  public final ImageView supportDrawable;

  @NonNull
  public final ImageView termsOfSaleDrawable;

  @NonNull
  public final LinearLayout termsOfSaleItemMenu;

  @NonNull
  public final ImageView termsOfUseDrawable;

  @NonNull
  public final LinearLayout termsOfUseItemMenu;

  @NonNull
  public final ImageView videoDrawable;

  @NonNull
  public final LinearLayout videoItemMenu;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument order in bind's call exactly. Many neighbouring parameters share a type, such as
   * ImageView and LinearLayout pairs, so swapping two of them still compiles and silently binds
   * one field to the wrong view.
   */
  private DrawerMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activitiesDrawable, @NonNull LinearLayout activitiesItemMenu,
      @NonNull ImageView billingDrawable, @NonNull LinearLayout billingItemMenu,
      @NonNull LinearLayout callStoreItemMenu, @NonNull ImageView callsDrawable,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView drawerMenuItemActivities, @NonNull TextView drawerMenuItemBillingHistory,
      @NonNull TextView drawerMenuItemCalls, @NonNull TextView drawerMenuItemCreations,
      @NonNull TextView drawerMenuItemNoticeAtCollection,
      @NonNull TextView drawerMenuItemPremiumProducts,
      @NonNull TextView drawerMenuItemPrivacyPolicy, @NonNull TextView drawerMenuItemProfile,
      @NonNull TextView drawerMenuItemRecipients, @NonNull TextView drawerMenuItemRedeem,
      @NonNull TextView drawerMenuItemRefer5Friends, @NonNull TextView drawerMenuItemRequestFirstName,
      @NonNull Button drawerMenuItemSignIn, @NonNull TextView drawerMenuItemSupport,
      @NonNull TextView drawerMenuItemTermsOfSale, @NonNull TextView drawerMenuItemTermsOfUse,
      @NonNull ImageView fiveFriendsDrawable, @NonNull LinearLayout helpCenterItemMenu,
      @NonNull Button languageItemMenu, @NonNull Button legalNoticeItemMenu,
      @NonNull TextView menuItemVideos, @NonNull ImageView myCreationDrawable,
      @NonNull LinearLayout myCreationsItemMenu, @NonNull ImageView noticeAtCollectionDrawable,
      @NonNull LinearLayout noticeAtCollectionItemMenu, @NonNull ImageView premiumDrawable,
      @NonNull LinearLayout premiumItem, @NonNull ImageView privacyPolicyDrawable,
      @NonNull LinearLayout privacyPolicyItemMenu, @NonNull ImageView profileDrawable,
      @NonNull LinearLayout profileItemMenu, @NonNull ImageView recipientDrawable,
      @NonNull LinearLayout recipientsItemMenu, @NonNull ImageView redeemDrawable,
      @NonNull LinearLayout redeemItemMenu, @NonNull LinearLayout referFriendsItemMenu,
      @NonNull ImageView requestNameDrawable, @NonNull LinearLayout requestNameItemMenu,
      @NonNull Button shareItemMenu, @NonNull ImageView supportDrawable,
      @NonNull ImageView termsOfSaleDrawable, @NonNull LinearLayout termsOfSaleItemMenu,
      @NonNull ImageView termsOfUseDrawable, @NonNull LinearLayout termsOfUseItemMenu,
      @NonNull ImageView videoDrawable, @NonNull LinearLayout videoItemMenu) {
    // Plain reference stores. The constructor does no checks of its own and relies on bind having
    // rejected every null before the call.
    this.rootView = rootView;
    this.activitiesDrawable = activitiesDrawable;
    this.activitiesItemMenu = activitiesItemMenu;
    this.billingDrawable = billingDrawable;
    this.billingItemMenu = billingItemMenu;
    this.callStoreItemMenu = callStoreItemMenu;
    this.callsDrawable = callsDrawable;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.drawerMenuItemActivities = drawerMenuItemActivities;
    this.drawerMenuItemBillingHistory = drawerMenuItemBillingHistory;
    this.drawerMenuItemCalls = drawerMenuItemCalls;
    this.drawerMenuItemCreations = drawerMenuItemCreations;
    this.drawerMenuItemNoticeAtCollection = drawerMenuItemNoticeAtCollection;
    this.drawerMenuItemPremiumProducts = drawerMenuItemPremiumProducts;
    this.drawerMenuItemPrivacyPolicy = drawerMenuItemPrivacyPolicy;
    this.drawerMenuItemProfile = drawerMenuItemProfile;
    this.drawerMenuItemRecipients = drawerMenuItemRecipients;
    this.drawerMenuItemRedeem = drawerMenuItemRedeem;
    this.drawerMenuItemRefer5Friends = drawerMenuItemRefer5Friends;
    this.drawerMenuItemRequestFirstName = drawerMenuItemRequestFirstName;
    this.drawerMenuItemSignIn = drawerMenuItemSignIn;
    this.drawerMenuItemSupport = drawerMenuItemSupport;
    this.drawerMenuItemTermsOfSale = drawerMenuItemTermsOfSale;
    this.drawerMenuItemTermsOfUse = drawerMenuItemTermsOfUse;
    this.fiveFriendsDrawable = fiveFriendsDrawable;
    this.helpCenterItemMenu = helpCenterItemMenu;
    this.languageItemMenu = languageItemMenu;
    this.legalNoticeItemMenu = legalNoticeItemMenu;
    this.menuItemVideos = menuItemVideos;
    this.myCreationDrawable = myCreationDrawable;
    this.myCreationsItemMenu = myCreationsItemMenu;
    this.noticeAtCollectionDrawable = noticeAtCollectionDrawable;
    this.noticeAtCollectionItemMenu = noticeAtCollectionItemMenu;
    this.premiumDrawable = premiumDrawable;
    this.premiumItem = premiumItem;
    this.privacyPolicyDrawable = privacyPolicyDrawable;
    this.privacyPolicyItemMenu = privacyPolicyItemMenu;
    this.profileDrawable = profileDrawable;
    this.profileItemMenu = profileItemMenu;
    this.recipientDrawable = recipientDrawable;
    this.recipientsItemMenu = recipientsItemMenu;
    this.redeemDrawable = redeemDrawable;
    this.redeemItemMenu = redeemItemMenu;
    this.referFriendsItemMenu = referFriendsItemMenu;
    this.requestNameDrawable = requestNameDrawable;
    this.requestNameItemMenu = requestNameItemMenu;
    this.shareItemMenu = shareItemMenu;
    this.supportDrawable = supportDrawable;
    this.termsOfSaleDrawable = termsOfSaleDrawable;
    this.termsOfSaleItemMenu = termsOfSaleItemMenu;
    this.termsOfUseDrawable = termsOfUseDrawable;
    this.termsOfUseItemMenu = termsOfUseItemMenu;
    this.videoDrawable = videoDrawable;
    this.videoItemMenu = videoItemMenu;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to ConstraintLayout, so callers can use
   * constraint APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, not a copy. Adding it to a container or setting it as
    // content places the whole bound hierarchy.
    return rootView;
  }

  /**
   * For a root with no container yet. With a null parent, LayoutInflater builds no LayoutParams
   * from the root's layout_ attributes, so the caller supplies layout parameters when it adds the
   * root somewhere.
   */
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That pairing is needed, because the
    // three-argument form calls addView on parent when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used to generate the root's LayoutParams from the layout's
   * attributes, whether or not the root is attached. If attachToParent is true, parent must not be
   * null, because addView is then called on it.
   */
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when the caller asks to attach. With attachment on,
    // LayoutInflater returns the parent instead of the new root, and bind would then be handed the
    // parent and would cast it to ConstraintLayout. Adding the view by hand keeps root pointing at
    // the layout's own top view.
    View root = inflater.inflate(R.layout.drawer_menu_layout, parent, false);
    if (attachToParent) {
      // Runs only after inflation has produced the root with parent-derived LayoutParams. addView
      // then keeps those parameters. bind runs afterwards, so a lookup failure still leaves the
      // root already added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and externally supplied roots go through the same
    // checks.
    return bind(root);
  }

  /**
   * Expects the top view of this layout. Each ID is searched for among the views under rootView,
   * and if an ID occurs more than once, the field gets whichever match the search reaches first.
   * The cast to ConstraintLayout happens only after every lookup has passed, so a wrong root class
   * surfaces as a ClassCastException, not a missing-ID error.
   */
  @NonNull
  public static DrawerMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported after the block.
    int id;
    // Any break jumps to the first statement after this block. The block's last statement returns,
    // so the code after the block runs only when a lookup failed. The lookup order decides which
    // ID is reported when several are missing. For example, if both divider2 and videoDrawable are
    // absent, the message names divider2's resource, because that lookup comes first and stops the
    // search.
    missingId: {
      // Each step assigns id before its lookup. After a break, id still holds the ID that just
      // failed, because no later step ran to overwrite it.
      id = R.id.activitiesDrawable;
      ImageView activitiesDrawable = ViewBindings.findChildViewById(rootView, id);
      if (activitiesDrawable == null) {
        break missingId;
      }

      id = R.id.activities_item_menu;
      LinearLayout activitiesItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (activitiesItemMenu == null) {
        break missingId;
      }

      id = R.id.billingDrawable;
      ImageView billingDrawable = ViewBindings.findChildViewById(rootView, id);
      if (billingDrawable == null) {
        break missingId;
      }

      id = R.id.billing_item_menu;
      LinearLayout billingItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (billingItemMenu == null) {
        break missingId;
      }

      id = R.id.call_store_item_menu;
      LinearLayout callStoreItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (callStoreItemMenu == null) {
        break missingId;
      }

      id = R.id.callsDrawable;
      ImageView callsDrawable = ViewBindings.findChildViewById(rootView, id);
      if (callsDrawable == null) {
        break missingId;
      }

      // Dividers are looked up as View, so only their presence is checked, not their class.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_activities;
      TextView drawerMenuItemActivities = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemActivities == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_billing_history;
      TextView drawerMenuItemBillingHistory = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemBillingHistory == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_calls;
      TextView drawerMenuItemCalls = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemCalls == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_creations;
      TextView drawerMenuItemCreations = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemCreations == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_notice_at_collection;
      TextView drawerMenuItemNoticeAtCollection = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemNoticeAtCollection == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_premium_products;
      TextView drawerMenuItemPremiumProducts = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemPremiumProducts == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_privacy_policy;
      TextView drawerMenuItemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_profile;
      TextView drawerMenuItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemProfile == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_recipients;
      TextView drawerMenuItemRecipients = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemRecipients == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_redeem;
      TextView drawerMenuItemRedeem = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemRedeem == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_refer_5_friends;
      TextView drawerMenuItemRefer5Friends = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemRefer5Friends == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_request_first_name;
      TextView drawerMenuItemRequestFirstName = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemRequestFirstName == null) {
        break missingId;
      }

      // The first lookup assigned to a Button. If the sign-in view in the layout is a plain
      // TextView, this assignment throws a ClassCastException, and no missing-ID message is
      // produced.
      id = R.id.drawer_menu_item_sign_in;
      Button drawerMenuItemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemSignIn == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_support;
      TextView drawerMenuItemSupport = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemSupport == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_terms_of_sale;
      TextView drawerMenuItemTermsOfSale = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemTermsOfSale == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_terms_of_use;
      TextView drawerMenuItemTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemTermsOfUse == null) {
        break missingId;
      }

      id = R.id.fiveFriendsDrawable;
      ImageView fiveFriendsDrawable = ViewBindings.findChildViewById(rootView, id);
      if (fiveFriendsDrawable == null) {
        break missingId;
      }

      id = R.id.help_center_item_menu;
      LinearLayout helpCenterItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterItemMenu == null) {
        break missingId;
      }

      // The language and legal notice lookups are assigned to Button. They share the
      // class-mismatch failure described for the sign-in lookup.
      id = R.id.language_item_menu;
      Button languageItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (languageItemMenu == null) {
        break missingId;
      }

      id = R.id.legal_notice_item_menu;
      Button legalNoticeItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeItemMenu == null) {
        break missingId;
      }

      id = R.id.menu_item_videos;
      TextView menuItemVideos = ViewBindings.findChildViewById(rootView, id);
      if (menuItemVideos == null) {
        break missingId;
      }

      id = R.id.myCreationDrawable;
      ImageView myCreationDrawable = ViewBindings.findChildViewById(rootView, id);
      if (myCreationDrawable == null) {
        break missingId;
      }

      id = R.id.my_creations_item_menu;
      LinearLayout myCreationsItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (myCreationsItemMenu == null) {
        break missingId;
      }

      id = R.id.noticeAtCollectionDrawable;
      ImageView noticeAtCollectionDrawable = ViewBindings.findChildViewById(rootView, id);
      if (noticeAtCollectionDrawable == null) {
        break missingId;
      }

      id = R.id.notice_at_collection_item_menu;
      LinearLayout noticeAtCollectionItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (noticeAtCollectionItemMenu == null) {
        break missingId;
      }

      id = R.id.premiumDrawable;
      ImageView premiumDrawable = ViewBindings.findChildViewById(rootView, id);
      if (premiumDrawable == null) {
        break missingId;
      }

      id = R.id.premium_item;
      LinearLayout premiumItem = ViewBindings.findChildViewById(rootView, id);
      if (premiumItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyDrawable;
      ImageView privacyPolicyDrawable = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDrawable == null) {
        break missingId;
      }

      id = R.id.privacy_policy_item_menu;
      LinearLayout privacyPolicyItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItemMenu == null) {
        break missingId;
      }

      id = R.id.profileDrawable;
      ImageView profileDrawable = ViewBindings.findChildViewById(rootView, id);
      if (profileDrawable == null) {
        break missingId;
      }

      id = R.id.profile_item_menu;
      LinearLayout profileItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileItemMenu == null) {
        break missingId;
      }

      id = R.id.recipientDrawable;
      ImageView recipientDrawable = ViewBindings.findChildViewById(rootView, id);
      if (recipientDrawable == null) {
        break missingId;
      }

      id = R.id.recipients_item_menu;
      LinearLayout recipientsItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (recipientsItemMenu == null) {
        break missingId;
      }

      id = R.id.redeemDrawable;
      ImageView redeemDrawable = ViewBindings.findChildViewById(rootView, id);
      if (redeemDrawable == null) {
        break missingId;
      }

      id = R.id.redeem_item_menu;
      LinearLayout redeemItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (redeemItemMenu == null) {
        break missingId;
      }

      id = R.id.refer_friends_item_menu;
      LinearLayout referFriendsItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (referFriendsItemMenu == null) {
        break missingId;
      }

      id = R.id.requestNameDrawable;
      ImageView requestNameDrawable = ViewBindings.findChildViewById(rootView, id);
      if (requestNameDrawable == null) {
        break missingId;
      }

      id = R.id.request_name_item_menu;
      LinearLayout requestNameItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (requestNameItemMenu == null) {
        break missingId;
      }

      // Assigned to Button, like the language and legal notice entries, even though the name
      // follows the ItemMenu pattern used by LinearLayout fields.
      id = R.id.share_item_menu;
      Button shareItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareItemMenu == null) {
        break missingId;
      }

      id = R.id.supportDrawable;
      ImageView supportDrawable = ViewBindings.findChildViewById(rootView, id);
      if (supportDrawable == null) {
        break missingId;
      }

      id = R.id.termsOfSaleDrawable;
      ImageView termsOfSaleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSaleDrawable == null) {
        break missingId;
      }

      id = R.id.terms_of_sale_item_menu;
      LinearLayout termsOfSaleItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSaleItemMenu == null) {
        break missingId;
      }

      id = R.id.termsOfUseDrawable;
      ImageView termsOfUseDrawable = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseDrawable == null) {
        break missingId;
      }

      id = R.id.terms_of_use_item_menu;
      LinearLayout termsOfUseItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseItemMenu == null) {
        break missingId;
      }

      id = R.id.videoDrawable;
      ImageView videoDrawable = ViewBindings.findChildViewById(rootView, id);
      if (videoDrawable == null) {
        break missingId;
      }

      // The last required lookup. Getting past its check means every field value is non-null,
      // which the constructor's NonNull parameters rely on.
      id = R.id.video_item_menu;
      LinearLayout videoItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (videoItemMenu == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments are listed in the same order as
      // the constructor's parameters, and any new field needs a lookup step above plus a matching
      // slot in both lists.
      return new DrawerMenuLayoutBinding((ConstraintLayout) rootView, activitiesDrawable,
          activitiesItemMenu, billingDrawable, billingItemMenu, callStoreItemMenu, callsDrawable,
          divider1, divider2, divider3, divider4, drawerMenuItemActivities,
          drawerMenuItemBillingHistory, drawerMenuItemCalls, drawerMenuItemCreations,
          drawerMenuItemNoticeAtCollection, drawerMenuItemPremiumProducts,
          drawerMenuItemPrivacyPolicy, drawerMenuItemProfile, drawerMenuItemRecipients,
          drawerMenuItemRedeem, drawerMenuItemRefer5Friends, drawerMenuItemRequestFirstName,
          drawerMenuItemSignIn, drawerMenuItemSupport, drawerMenuItemTermsOfSale,
          drawerMenuItemTermsOfUse, fiveFriendsDrawable, helpCenterItemMenu, languageItemMenu,
          legalNoticeItemMenu, menuItemVideos, myCreationDrawable, myCreationsItemMenu,
          noticeAtCollectionDrawable, noticeAtCollectionItemMenu, premiumDrawable, premiumItem,
          privacyPolicyDrawable, privacyPolicyItemMenu, profileDrawable, profileItemMenu,
          recipientDrawable, recipientsItemMenu, redeemDrawable, redeemItemMenu,
          referFriendsItemMenu, requestNameDrawable, requestNameItemMenu, shareItemMenu,
          supportDrawable, termsOfSaleDrawable, termsOfSaleItemMenu, termsOfUseDrawable,
          termsOfUseItemMenu, videoDrawable, videoItemMenu);
    }
    // Turns the numeric ID into its full resource name, so the message shows a readable name such
    // as <package>:id/divider3 instead of an integer. It runs only after a break, with id set to
    // the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind always ends here, with a NullPointerException whose text is the fixed prefix
    // followed by the resource name. No partial binding is returned, so callers cannot observe an
    // instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
