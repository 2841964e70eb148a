/*
 * Binds the fragment_login_method layout: a ConstraintLayout root with an email input and its
 * wrapping layout, info texts, a headline, a progress bar, two buttons and a toolbar. Both inflate
 * variants lead into bind, which resolves the ten child ids one by one in a fixed order and passes
 * them to the private constructor only if all are present. A missing view stops the search at once
 * and produces a NullPointerException whose message is that id's resource name, so later ids are
 * not checked.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentLoginMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The editable field itself; emailLayout is found under its own id, so the two fields refer to
   * different views.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView enterEmailInfo;

  @NonNull
  public final TextView headline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newOrExistingInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button seeOtherLoginOptions;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Private; every argument reaching it has passed a null check in bind.
   */
  private FragmentLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextView enterEmailInfo,
      @NonNull TextView headline, @NonNull LinearLayout linearLayout,
      @NonNull TextView newOrExistingInfo, @NonNull ProgressBar progressBar,
      @NonNull Button seeOtherLoginOptions, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.email = email;
    this.emailLayout = emailLayout;
    this.enterEmailInfo = enterEmailInfo;
    this.headline = headline;
    this.linearLayout = linearLayout;
    this.newOrExistingInfo = newOrExistingInfo;
    this.progressBar = progressBar;
    this.seeOtherLoginOptions = seeOtherLoginOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container; the
    // three-argument form applies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the new root is returned; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMethodBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Lookup order decides the error message: if both email and emailLayout are missing, the
      // message names email because it is checked first.
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enterEmailInfo;
      TextView enterEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailInfo == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.newOrExistingInfo;
      TextView newOrExistingInfo = ViewBindings.findChildViewById(rootView, id);
      if (newOrExistingInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById searches the whole tree under the root, so these buttons are found
      // whether or not they sit inside the linearLayout container.
      id = R.id.seeOtherLoginOptions;
      Button seeOtherLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherLoginOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLoginMethodBinding((ConstraintLayout) rootView, btnContinue, email,
          emailLayout, enterEmailInfo, headline, linearLayout, newOrExistingInfo, progressBar,
          seeOtherLoginOptions, toolbar);
    }
    // Converts the failed id into a readable resource name of the form package:id/entry before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
