/*
 * Inflates dialog_kinder_modal and wraps its FrameLayout root, together with five required child
 * views, in a binding whose fields never change after construction. Both inflate overloads
 * delegate to bind, which resolves the children one after another. bind calls the private
 * constructor only when all five are present; otherwise it throws and names the first missing id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogKinderModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView kinderModalClose;

  @NonNull
  public final Button kinderModalCta;

  @NonNull
  public final ImageView kinderModalImg;

  @NonNull
  public final TextView kinderModalMainTxt;

  @NonNull
  public final TextView kinderModalTitle;

  private DialogKinderModalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView kinderModalClose, @NonNull Button kinderModalCta,
      @NonNull ImageView kinderModalImg, @NonNull TextView kinderModalMainTxt,
      @NonNull TextView kinderModalTitle) {
    this.rootView = rootView;
    this.kinderModalClose = kinderModalClose;
    this.kinderModalCta = kinderModalCta;
    this.kinderModalImg = kinderModalImg;
    this.kinderModalMainTxt = kinderModalMainTxt;
    this.kinderModalTitle = kinderModalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinderModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kinder_modal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKinderModalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checks run in the same order as the constructor's parameters; the first absent view ends
      // the block and the remaining lookups are skipped.
      id = R.id.kinderModalClose;
      ImageView kinderModalClose = ViewBindings.findChildViewById(rootView, id);
      if (kinderModalClose == null) {
        break missingId;
      }

      id = R.id.kinderModalCta;
      Button kinderModalCta = ViewBindings.findChildViewById(rootView, id);
      if (kinderModalCta == null) {
        break missingId;
      }

      id = R.id.kinderModalImg;
      ImageView kinderModalImg = ViewBindings.findChildViewById(rootView, id);
      if (kinderModalImg == null) {
        break missingId;
      }

      id = R.id.kinderModalMainTxt;
      TextView kinderModalMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (kinderModalMainTxt == null) {
        break missingId;
      }

      id = R.id.kinderModalTitle;
      TextView kinderModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (kinderModalTitle == null) {
        break missingId;
      }

      // kinderModalClose and kinderModalImg are both ImageView, and kinderModalMainTxt and
      // kinderModalTitle are both TextView, so argument order alone keeps each field on its own
      // view.
      return new DialogKinderModalBinding((FrameLayout) rootView, kinderModalClose, kinderModalCta,
          kinderModalImg, kinderModalMainTxt, kinderModalTitle);
    }
    // Builds the message from the resource name rather than the raw integer, so a crash log shows
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
