/*
 * Binds the edit profile layout: a LinearLayout root with ten required children. Among them are
 * four ProfileCellView cells from the app's ui package, three Material switches, a Spinner, a
 * Button and a PnpToolbar. The two inflate overloads create the view tree from the layout resource
 * and pass it to bind, which can also be used on an existing tree. bind fetches the ten ids in a
 * fixed order and returns a binding only when all are present; the first absent one ends the
 * lookup and is named in the thrown NullPointerException.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.menu.profile.ProfileCellView;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Spinner; nothing here attaches an adapter or listener, so callers set those up after
   * binding.
   */
  @NonNull
  public final Spinner contactLanguage;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final ProfileCellView email;

  @NonNull
  public final ProfileCellView firstName;

  /**
   * Each of the three switches has its own id and its own null check, so one missing switch fails
   * the whole bind.
   */
  @NonNull
  public final SwitchMaterial kinderMarketingEmail;

  @NonNull
  public final SwitchMaterial marketingEmail;

  @NonNull
  public final SwitchMaterial marketingPush;

  @NonNull
  public final ProfileCellView parentalCode;

  @NonNull
  public final ProfileCellView password;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null and found under
   * rootView.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner contactLanguage, @NonNull Button deleteAccountButton,
      @NonNull ProfileCellView email, @NonNull ProfileCellView firstName,
      @NonNull SwitchMaterial kinderMarketingEmail, @NonNull SwitchMaterial marketingEmail,
      @NonNull SwitchMaterial marketingPush, @NonNull ProfileCellView parentalCode,
      @NonNull ProfileCellView password, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.contactLanguage = contactLanguage;
    this.deleteAccountButton = deleteAccountButton;
    this.email = email;
    this.firstName = firstName;
    this.kinderMarketingEmail = kinderMarketingEmail;
    this.marketingEmail = marketingEmail;
    this.marketingPush = marketingPush;
    this.parentalCode = parentalCode;
    this.password = password;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent set to false.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach; attaching, when requested, happens through
    // addView, so parent cannot be null then.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root may already sit in the parent when a missing view
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If contactLanguage, deleteAccountButton and email are
    // found but firstName is not, the break leaves id at R.id.firstName and the remaining six
    // views are not looked up.
    missingId: {
      id = R.id.contactLanguage;
      Spinner contactLanguage = ViewBindings.findChildViewById(rootView, id);
      if (contactLanguage == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.email;
      ProfileCellView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      ProfileCellView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.kinderMarketingEmail;
      SwitchMaterial kinderMarketingEmail = ViewBindings.findChildViewById(rootView, id);
      if (kinderMarketingEmail == null) {
        break missingId;
      }

      id = R.id.marketingEmail;
      SwitchMaterial marketingEmail = ViewBindings.findChildViewById(rootView, id);
      if (marketingEmail == null) {
        break missingId;
      }

      id = R.id.marketingPush;
      SwitchMaterial marketingPush = ViewBindings.findChildViewById(rootView, id);
      if (marketingPush == null) {
        break missingId;
      }

      id = R.id.parentalCode;
      ProfileCellView parentalCode = ViewBindings.findChildViewById(rootView, id);
      if (parentalCode == null) {
        break missingId;
      }

      id = R.id.password;
      ProfileCellView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root element is not a LinearLayout.
      return new FragmentEditProfileBinding((LinearLayout) rootView, contactLanguage,
          deleteAccountButton, email, firstName, kinderMarketingEmail, marketingEmail,
          marketingPush, parentalCode, password, toolbar);
    }
    // Example message: "Missing required view with ID: com.valnezo.pnp:id/contactLanguage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
