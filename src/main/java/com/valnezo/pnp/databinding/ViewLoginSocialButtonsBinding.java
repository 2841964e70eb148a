/*
 * Exposes the five children of the social login buttons layout: a LoginButton from the Facebook
 * SDK, two plain buttons, an info image and a text label. The layout's root is a ConstraintLayout.
 * Both inflate overloads create a fresh root, attach it only on request and hand it to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.valnezo.pnp.R;

public final class ViewLoginSocialButtonsBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root, which lets getRoot() return this
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById infers this type from the assignment, so a view with this ID of another
   * class fails with ClassCastException here.
   */
  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final ImageView facebookLoginInfo;

  @NonNull
  public final Button fakeBtnFacebook;

  @NonNull
  public final TextView orInfo;

  private ViewLoginSocialButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButton btnFacebook, @NonNull Button btnGoogle,
      @NonNull ImageView facebookLoginInfo, @NonNull Button fakeBtnFacebook,
      @NonNull TextView orInfo) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.facebookLoginInfo = facebookLoginInfo;
    this.fakeBtnFacebook = fakeBtnFacebook;
    this.orInfo = orInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the root stays detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static ViewLoginSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachment happens only through the explicit addView when
   * attachToParent is true. Either way the binding's root is the newly inflated view.
   */
  @NonNull
  public static ViewLoginSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginSocialButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so on a break id names the first absent view; e.g. if
    // btnFacebook and btnGoogle exist but facebookLoginInfo does not, the exception reports
    // facebookLoginInfo.
    missingId: {
      id = R.id.btnFacebook;
      LoginButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.facebookLoginInfo;
      ImageView facebookLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginInfo == null) {
        break missingId;
      }

      id = R.id.fakeBtnFacebook;
      Button fakeBtnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (fakeBtnFacebook == null) {
        break missingId;
      }

      id = R.id.orInfo;
      TextView orInfo = ViewBindings.findChildViewById(rootView, id);
      if (orInfo == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view exception.
      return new ViewLoginSocialButtonsBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle,
          facebookLoginInfo, fakeBtnFacebook, orInfo);
    }
    // Converts the recorded ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
