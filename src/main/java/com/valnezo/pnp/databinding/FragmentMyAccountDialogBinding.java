/*
 * Binds the fragment_my_account_dialog layout, a FrameLayout root with 28 child views, to public
 * final fields so callers reach them without their own lookups. Most children are TextView,
 * ImageView or LinearLayout references, and there is one MaterialButton. The inflate overloads
 * build the tree and always finish in bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves every child in one fixed pass and constructs the binding only when all are found, so a
 * returned binding never holds a null field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class FragmentMyAccountDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a FrameLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView close;

  /**
   * Field names are camelCase forms of the layout ids. This field and drawerMenuItemRecipients
   * come from the ids drawer_menu_item_kids_corner and drawer_menu_item_recipients, and a
   * missing-view message shows that snake_case spelling.
   */
  @NonNull
  public final TextView drawerMenuItemKidsCorner;

  @NonNull
  public final TextView drawerMenuItemRecipients;

  @NonNull
  public final TextView emailUser;

  @NonNull
  public final ImageView languageDrawable;

  @NonNull
  public final LinearLayout menuAppLanguage;

  @NonNull
  public final LinearLayout menuBillingItem;

  /**
   * This is the only MaterialButton among the children, so it is the only field here that carries
   * button-specific API.
   */
  @NonNull
  public final MaterialButton menuCtaSignIn;

  @NonNull
  public final TextView menuFooter;

  @NonNull
  public final LinearLayout menuHelpCenter;

  @NonNull
  public final LinearLayout menuKidsCorner;

  @NonNull
  public final LinearLayout menuLegalNotice;

  @NonNull
  public final LinearLayout menuMyProfile;

  @NonNull
  public final LinearLayout menuMyRecipients;

  @NonNull
  public final LinearLayout menuNoticeAtCollection;

  @NonNull
  public final LinearLayout menuPrivacyProlicy;

  @NonNull
  public final LinearLayout menuRateMyApp;

  @NonNull
  public final LinearLayout menuRedeem;

  @NonNull
  public final LinearLayout menuRequestFirstName;

  @NonNull
  public final LinearLayout menuShare;

  @NonNull
  public final LinearLayout menuTermsOfSale;

  @NonNull
  public final LinearLayout menuTermsOfUse;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The constructor is private, so instances come only from bind, and that is what guarantees
   * every argument was found. The parameter order is alphabetical by field name and must line up
   * with the call in bind.
   */
  private FragmentMyAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountTitle, @NonNull LinearLayout bottomLayout, @NonNull ImageView close,
      @NonNull TextView drawerMenuItemKidsCorner, @NonNull TextView drawerMenuItemRecipients,
      @NonNull TextView emailUser, @NonNull ImageView languageDrawable,
      @NonNull LinearLayout menuAppLanguage, @NonNull LinearLayout menuBillingItem,
      @NonNull MaterialButton menuCtaSignIn, @NonNull TextView menuFooter,
      @NonNull LinearLayout menuHelpCenter, @NonNull LinearLayout menuKidsCorner,
      @NonNull LinearLayout menuLegalNotice, @NonNull LinearLayout menuMyProfile,
      @NonNull LinearLayout menuMyRecipients, @NonNull LinearLayout menuNoticeAtCollection,
      @NonNull LinearLayout menuPrivacyProlicy, @NonNull LinearLayout menuRateMyApp,
      @NonNull LinearLayout menuRedeem, @NonNull LinearLayout menuRequestFirstName,
      @NonNull LinearLayout menuShare, @NonNull LinearLayout menuTermsOfSale,
      @NonNull LinearLayout menuTermsOfUse, @NonNull LinearLayout middleLayout,
      @NonNull TextView nameUser, @NonNull LinearLayout profileLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.drawerMenuItemKidsCorner = drawerMenuItemKidsCorner;
    this.drawerMenuItemRecipients = drawerMenuItemRecipients;
    this.emailUser = emailUser;
    this.languageDrawable = languageDrawable;
    this.menuAppLanguage = menuAppLanguage;
    this.menuBillingItem = menuBillingItem;
    this.menuCtaSignIn = menuCtaSignIn;
    this.menuFooter = menuFooter;
    this.menuHelpCenter = menuHelpCenter;
    this.menuKidsCorner = menuKidsCorner;
    this.menuLegalNotice = menuLegalNotice;
    this.menuMyProfile = menuMyProfile;
    this.menuMyRecipients = menuMyRecipients;
    this.menuNoticeAtCollection = menuNoticeAtCollection;
    this.menuPrivacyProlicy = menuPrivacyProlicy;
    this.menuRateMyApp = menuRateMyApp;
    this.menuRedeem = menuRedeem;
    this.menuRequestFirstName = menuRequestFirstName;
    this.menuShare = menuShare;
    this.menuTermsOfSale = menuTermsOfSale;
    this.menuTermsOfUse = menuTermsOfUse;
    this.middleLayout = middleLayout;
    this.nameUser = nameUser;
    this.profileLayout = profileLayout;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same FrameLayout on every call, and every child field points to a descendant of
   * it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not parent, and
    // that return value is what bind needs. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_account_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added before bind runs, so a
      // missing child still throws after the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With accountTitle and close both absent, this first step already breaks, so only
      // accountTitle is reported. Each later step overwrites id before its own search.
      id = R.id.accountTitle;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared local type, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_kids_corner;
      TextView drawerMenuItemKidsCorner = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemKidsCorner == null) {
        break missingId;
      }

      id = R.id.drawer_menu_item_recipients;
      TextView drawerMenuItemRecipients = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItemRecipients == null) {
        break missingId;
      }

      id = R.id.emailUser;
      TextView emailUser = ViewBindings.findChildViewById(rootView, id);
      if (emailUser == null) {
        break missingId;
      }

      id = R.id.languageDrawable;
      ImageView languageDrawable = ViewBindings.findChildViewById(rootView, id);
      if (languageDrawable == null) {
        break missingId;
      }

      id = R.id.menuAppLanguage;
      LinearLayout menuAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuAppLanguage == null) {
        break missingId;
      }

      id = R.id.menuBillingItem;
      LinearLayout menuBillingItem = ViewBindings.findChildViewById(rootView, id);
      if (menuBillingItem == null) {
        break missingId;
      }

      id = R.id.menuCtaSignIn;
      // A view carrying this id that is not a MaterialButton, such as a plain Button, fails the
      // implicit cast at this assignment.
      MaterialButton menuCtaSignIn = ViewBindings.findChildViewById(rootView, id);
      if (menuCtaSignIn == null) {
        break missingId;
      }

      id = R.id.menuFooter;
      TextView menuFooter = ViewBindings.findChildViewById(rootView, id);
      if (menuFooter == null) {
        break missingId;
      }

      id = R.id.menuHelpCenter;
      LinearLayout menuHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpCenter == null) {
        break missingId;
      }

      id = R.id.menuKidsCorner;
      LinearLayout menuKidsCorner = ViewBindings.findChildViewById(rootView, id);
      if (menuKidsCorner == null) {
        break missingId;
      }

      id = R.id.menuLegalNotice;
      LinearLayout menuLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (menuLegalNotice == null) {
        break missingId;
      }

      id = R.id.menuMyProfile;
      LinearLayout menuMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuMyProfile == null) {
        break missingId;
      }

      id = R.id.menuMyRecipients;
      LinearLayout menuMyRecipients = ViewBindings.findChildViewById(rootView, id);
      if (menuMyRecipients == null) {
        break missingId;
      }

      id = R.id.menuNoticeAtCollection;
      LinearLayout menuNoticeAtCollection = ViewBindings.findChildViewById(rootView, id);
      if (menuNoticeAtCollection == null) {
        break missingId;
      }

      id = R.id.menuPrivacyProlicy;
      LinearLayout menuPrivacyProlicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyProlicy == null) {
        break missingId;
      }

      id = R.id.menuRateMyApp;
      LinearLayout menuRateMyApp = ViewBindings.findChildViewById(rootView, id);
      if (menuRateMyApp == null) {
        break missingId;
      }

      id = R.id.menuRedeem;
      LinearLayout menuRedeem = ViewBindings.findChildViewById(rootView, id);
      if (menuRedeem == null) {
        break missingId;
      }

      id = R.id.menuRequestFirstName;
      LinearLayout menuRequestFirstName = ViewBindings.findChildViewById(rootView, id);
      if (menuRequestFirstName == null) {
        break missingId;
      }

      id = R.id.menuShare;
      LinearLayout menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menuTermsOfSale;
      LinearLayout menuTermsOfSale = ViewBindings.findChildViewById(rootView, id);
      if (menuTermsOfSale == null) {
        break missingId;
      }

      id = R.id.menuTermsOfUse;
      LinearLayout menuTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (menuTermsOfUse == null) {
        break missingId;
      }

      // Lookup order follows field names alphabetically, not nesting in the layout. The order only
      // decides which id is reported when several views are missing.
      id = R.id.middleLayout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.nameUser;
      TextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reaching this point means all 28 lookups succeeded. The root is cast to FrameLayout, which
      // throws ClassCastException for any other root type. The arguments must keep the
      // constructor's order, because many share a type and a swap would still compile.
      return new FragmentMyAccountDialogBinding((FrameLayout) rootView, accountTitle, bottomLayout,
          close, drawerMenuItemKidsCorner, drawerMenuItemRecipients, emailUser, languageDrawable,
          menuAppLanguage, menuBillingItem, menuCtaSignIn, menuFooter, menuHelpCenter,
          menuKidsCorner, menuLegalNotice, menuMyProfile, menuMyRecipients,
          menuNoticeAtCollection, menuPrivacyProlicy, menuRateMyApp, menuRedeem,
          menuRequestFirstName, menuShare, menuTermsOfSale, menuTermsOfUse, middleLayout, nameUser,
          profileLayout, topLayout);
    }
    // Reached only by a break, with id holding the first absent view. getResourceName turns the
    // numeric id into its "package:type/entry" name, so the message identifies the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as a NullPointerException thrown from bind, before any
    // field could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
