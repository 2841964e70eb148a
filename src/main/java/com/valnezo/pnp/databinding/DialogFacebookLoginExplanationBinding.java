/*
 * Binds the dialog_facebook_login_explanation layout, a ConstraintLayout with a close image and a
 * needHelp text view. The inflate overloads create the views and delegate to bind, which looks up
 * both children by ID and throws if either is absent. getRoot hands back the root so a caller can
 * set it as the dialog's content.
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

import com.valnezo.pnp.R;

public final class DialogFacebookLoginExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView needHelp;

  private DialogFacebookLoginExplanationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView needHelp) {
    this.rootView = rootView;
    this.close = close;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacebookLoginExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacebookLoginExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, so the
    // inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.dialog_facebook_login_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacebookLoginExplanationBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        // Leaves the labeled block at once; needHelp is then never searched for and id still holds
        // the close ID.
        break missingId;
      }

      id = R.id.needHelp;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogFacebookLoginExplanationBinding((ConstraintLayout) rootView, close, needHelp);
    }
    // The message uses the resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
