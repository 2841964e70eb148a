/*
 * Binds a create-account form whose layout is inflated straight into a parent supplied by the
 * caller, so that parent becomes the binding's root. inflate adds the layout's views under parent
 * and then runs bind on parent. bind finds the button, the text inputs, the consent views and the
 * password layout by id. Unlike the other bindings here there is no detached inflate, and the root
 * is typed as a plain View with no cast, so any parent type is accepted. A missing child stops
 * bind with a NullPointerException naming its id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class ViewCreateAccountBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button createAccount;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final LinearLayout newsLetterCOnsentLayout;

  @NonNull
  public final CheckBox newsletterConsentCheckBox;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  private ViewCreateAccountBinding(@NonNull View rootView, @NonNull Button createAccount,
      @NonNull TextInputEditText email, @NonNull TextView information,
      @NonNull TextInputEditText name, @NonNull LinearLayout newsLetterCOnsentLayout,
      @NonNull CheckBox newsletterConsentCheckBox, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.email = email;
    this.information = information;
    this.name = name;
    this.newsLetterCOnsentLayout = newsLetterCOnsentLayout;
    this.newsletterConsentCheckBox = newsletterConsentCheckBox;
    this.password = password;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check gives a clear failure
    // instead of inflating with no parent to hold the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value is ignored and parent is bound.
    inflater.inflate(R.layout.view_create_account, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCreateAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Children are looked up in a fixed order; if several are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.createAccount;
      Button createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newsLetterCOnsentLayout;
      LinearLayout newsLetterCOnsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterCOnsentLayout == null) {
        break missingId;
      }

      id = R.id.newsletterConsentCheckBox;
      CheckBox newsletterConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterConsentCheckBox == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      return new ViewCreateAccountBinding(rootView, createAccount, email, information, name,
          newsLetterCOnsentLayout, newsletterConsentCheckBox, password, passwordLayout);
    }
    // id still holds the id of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
