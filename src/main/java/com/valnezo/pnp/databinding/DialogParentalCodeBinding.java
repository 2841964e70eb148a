/*
 * Inflates dialog_parental_code and binds its ConstraintLayout root together with eight required
 * children: a toolbar, an info text, a text input with its layout, and four buttons. Inflation
 * always goes through bind, which looks each child up in order. bind calls the private constructor
 * only when no child is missing; otherwise it throws and names the first absent id. Fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class DialogParentalCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button change;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextInputEditText newParentalCode;

  @NonNull
  public final TextInputLayout newParentalCodeLayout;

  @NonNull
  public final Button removeCode;

  @NonNull
  public final Button skip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The four Button parameters sit near each other, so their order here must agree with the
   * constructor call in bind, or the fields point at the wrong buttons.
   */
  private DialogParentalCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button change, @NonNull TextView info, @NonNull TextInputEditText newParentalCode,
      @NonNull TextInputLayout newParentalCodeLayout, @NonNull Button removeCode,
      @NonNull Button skip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
    this.info = info;
    this.newParentalCode = newParentalCode;
    this.newParentalCodeLayout = newParentalCodeLayout;
    this.removeCode = removeCode;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout params without attaching; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_parental_code, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all eight ids; the root cast runs only after every
   * child is found.
   */
  @NonNull
  public static DialogParentalCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.newParentalCode;
      TextInputEditText newParentalCode = ViewBindings.findChildViewById(rootView, id);
      if (newParentalCode == null) {
        break missingId;
      }

      id = R.id.newParentalCodeLayout;
      TextInputLayout newParentalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newParentalCodeLayout == null) {
        break missingId;
      }

      id = R.id.removeCode;
      Button removeCode = ViewBindings.findChildViewById(rootView, id);
      if (removeCode == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view with this id is not an androidx Toolbar, the
      // assignment fails with ClassCastException instead of the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast is the last step that can
      // fail.
      return new DialogParentalCodeBinding((ConstraintLayout) rootView, cancel, change, info,
          newParentalCode, newParentalCodeLayout, removeCode, skip, toolbar);
    }
    // Turns id into its package:type/entry resource name; if only skip and toolbar are absent, the
    // message names id/skip because skip is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller can hold a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
