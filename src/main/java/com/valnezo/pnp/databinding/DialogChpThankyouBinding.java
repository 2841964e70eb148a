/*
 * Binds the thank-you dialog layout: a ConstraintLayout root with a close image, a phone number
 * text and the thankYouModaleCta button. inflate builds the tree and passes it to bind, which
 * resolves closeDialog, phoneNumber and thankYouModaleCta in that order and throws at the first
 * one absent, so a returned holder always has all three.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class DialogChpThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final MaterialButton thankYouModaleCta;

  private DialogChpThankyouBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeDialog, @NonNull TextView phoneNumber, @NonNull MaterialButton thankYouModaleCta) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.phoneNumber = phoneNumber;
    this.thankYouModaleCta = thankYouModaleCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChpThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChpThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value for bind; the root is attached
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_chp_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChpThankyouBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next runs; a null result breaks out of this block with
    // id still set to that view.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.thankYouModaleCta;
      MaterialButton thankYouModaleCta = ViewBindings.findChildViewById(rootView, id);
      if (thankYouModaleCta == null) {
        break missingId;
      }

      return new DialogChpThankyouBinding((ConstraintLayout) rootView, closeDialog, phoneNumber, thankYouModaleCta);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
