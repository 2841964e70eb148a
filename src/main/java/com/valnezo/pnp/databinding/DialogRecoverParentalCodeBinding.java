/*
 * Wraps an inflated dialog_recover_parental_code layout, exposing its ConstraintLayout root, three
 * Buttons, a TextView, a Toolbar and a TextInputEditText with its TextInputLayout as final fields.
 * Both inflate overloads end in bind, which looks up the seven children by id in a fixed order. It
 * returns a binding only when all are present; otherwise it throws with the name of the first
 * missing id. Several ids, such as cancel, info and toolbar, also appear in the parental question
 * binding, but each lookup searches only under the root it is given.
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

public final class DialogRecoverParentalCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextInputEditText parentalCode;

  @NonNull
  public final TextInputLayout parentalCodeLayout;

  @NonNull
  public final Button recover;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes views already checked for null in the order
   * the fields are declared.
   */
  private DialogRecoverParentalCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull TextView info, @NonNull TextInputEditText parentalCode,
      @NonNull TextInputLayout parentalCodeLayout, @NonNull Button recover, @NonNull Button submit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.info = info;
    this.parentalCode = parentalCode;
    this.parentalCodeLayout = parentalCodeLayout;
    this.recover = recover;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverParentalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverParentalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only shapes layout params, and
    // addView below throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_recover_parental_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverParentalCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.parentalCode;
      TextInputEditText parentalCode = ViewBindings.findChildViewById(rootView, id);
      if (parentalCode == null) {
        break missingId;
      }

      id = R.id.parentalCodeLayout;
      TextInputLayout parentalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentalCodeLayout == null) {
        break missingId;
      }

      id = R.id.recover;
      Button recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogRecoverParentalCodeBinding((ConstraintLayout) rootView, cancel, info,
          parentalCode, parentalCodeLayout, recover, submit, toolbar);
    }
    // Reached only after a break; for a layout lacking both recover and submit, id still holds the
    // recover id, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
