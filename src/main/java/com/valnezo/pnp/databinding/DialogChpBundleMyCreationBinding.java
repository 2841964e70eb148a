/*
 * Binds the dialog_chp_bundle_my_creation layout, whose root is a FrameLayout, and exposes its
 * title and description text, top image and two MaterialButtons as final fields. Callers either
 * use an inflate overload or pass an already inflated root to bind. bind looks up each child ID in
 * turn and either returns a filled binding or throws when one is absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class DialogChpBundleMyCreationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton callCtaRedirect;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final MaterialButton videoCtaRedirect;

  private DialogChpBundleMyCreationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton callCtaRedirect, @NonNull TextView description,
      @NonNull TextView title, @NonNull ImageView topImg,
      @NonNull MaterialButton videoCtaRedirect) {
    this.rootView = rootView;
    this.callCtaRedirect = callCtaRedirect;
    this.description = description;
    this.title = title;
    this.topImg = topImg;
    this.videoCtaRedirect = videoCtaRedirect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChpBundleMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not added to any view group and the
    // caller must attach it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChpBundleMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through addView below when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chp_bundle_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChpBundleMyCreationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor and carries the failing ID out in id. For
    // example, if topImg is absent, callCtaRedirect, description and title were already found, and
    // the message names the topImg resource.
    missingId: {
      id = R.id.callCtaRedirect;
      MaterialButton callCtaRedirect = ViewBindings.findChildViewById(rootView, id);
      if (callCtaRedirect == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.videoCtaRedirect;
      MaterialButton videoCtaRedirect = ViewBindings.findChildViewById(rootView, id);
      if (videoCtaRedirect == null) {
        break missingId;
      }

      return new DialogChpBundleMyCreationBinding((FrameLayout) rootView, callCtaRedirect,
          description, title, topImg, videoCtaRedirect);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message; it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
