/*
 * Binds the video sharing dialog layout, a FrameLayout root, to fourteen views: a close image, a
 * nested ConstraintLayout and a middle text. It also covers a bottom section of title, description
 * and two buttons, and a top section of title, two buttons and four image views. Both inflate
 * overloads funnel into bind, which looks the views up one by one and constructs the binding only
 * once all fourteen are found. Each field is public and final, so callers set listeners and text
 * on these references directly, and a changed layout must keep every id for bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class DialogShareVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomShareSectionDescription;

  @NonNull
  public final MaterialButton bottomShareSectionSendEmail;

  @NonNull
  public final MaterialButton bottomShareSectionShare;

  @NonNull
  public final TextView bottomShareSectionTitle;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView middleShareSectionTxt;

  /**
   * socialShareLayout is held by reference only; bind looks up every other view from rootView,
   * whatever group in the layout contains it.
   */
  @NonNull
  public final ConstraintLayout socialShareLayout;

  @NonNull
  public final ImageView topShareSectionFacebook;

  @NonNull
  public final ImageView topShareSectionInstagram;

  @NonNull
  public final ImageView topShareSectionMessenger;

  @NonNull
  public final MaterialButton topShareSectionSendEmail;

  @NonNull
  public final MaterialButton topShareSectionShare;

  @NonNull
  public final TextView topShareSectionTitle;

  @NonNull
  public final ImageView topShareSectionWhatsapp;

  /**
   * Fifteen parameters come in a fixed order that bind must match; several share a type, such as
   * the four MaterialButton ones, so swapping two of the same type compiles but binds the wrong
   * views.
   */
  private DialogShareVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomShareSectionDescription,
      @NonNull MaterialButton bottomShareSectionSendEmail,
      @NonNull MaterialButton bottomShareSectionShare, @NonNull TextView bottomShareSectionTitle,
      @NonNull ImageView closeImg, @NonNull TextView middleShareSectionTxt,
      @NonNull ConstraintLayout socialShareLayout, @NonNull ImageView topShareSectionFacebook,
      @NonNull ImageView topShareSectionInstagram, @NonNull ImageView topShareSectionMessenger,
      @NonNull MaterialButton topShareSectionSendEmail,
      @NonNull MaterialButton topShareSectionShare, @NonNull TextView topShareSectionTitle,
      @NonNull ImageView topShareSectionWhatsapp) {
    this.rootView = rootView;
    this.bottomShareSectionDescription = bottomShareSectionDescription;
    this.bottomShareSectionSendEmail = bottomShareSectionSendEmail;
    this.bottomShareSectionShare = bottomShareSectionShare;
    this.bottomShareSectionTitle = bottomShareSectionTitle;
    this.closeImg = closeImg;
    this.middleShareSectionTxt = middleShareSectionTxt;
    this.socialShareLayout = socialShareLayout;
    this.topShareSectionFacebook = topShareSectionFacebook;
    this.topShareSectionInstagram = topShareSectionInstagram;
    this.topShareSectionMessenger = topShareSectionMessenger;
    this.topShareSectionSendEmail = topShareSectionSendEmail;
    this.topShareSectionShare = topShareSectionShare;
    this.topShareSectionTitle = topShareSectionTitle;
    this.topShareSectionWhatsapp = topShareSectionWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the FrameLayout itself and bind
    // receives it; with true it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_share_video, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Fourteen checks run in field order; the first null among them ends the block, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.bottomShareSectionDescription;
      TextView bottomShareSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareSectionDescription == null) {
        break missingId;
      }

      id = R.id.bottomShareSectionSendEmail;
      MaterialButton bottomShareSectionSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareSectionSendEmail == null) {
        break missingId;
      }

      id = R.id.bottomShareSectionShare;
      MaterialButton bottomShareSectionShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareSectionShare == null) {
        break missingId;
      }

      id = R.id.bottomShareSectionTitle;
      TextView bottomShareSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareSectionTitle == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.middleShareSectionTxt;
      TextView middleShareSectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (middleShareSectionTxt == null) {
        break missingId;
      }

      id = R.id.socialShareLayout;
      // A nested layout under this id that is not a ConstraintLayout throws ClassCastException on
      // this assignment, before the null check.
      ConstraintLayout socialShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialShareLayout == null) {
        break missingId;
      }

      id = R.id.topShareSectionFacebook;
      ImageView topShareSectionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionFacebook == null) {
        break missingId;
      }

      id = R.id.topShareSectionInstagram;
      ImageView topShareSectionInstagram = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionInstagram == null) {
        break missingId;
      }

      id = R.id.topShareSectionMessenger;
      ImageView topShareSectionMessenger = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionMessenger == null) {
        break missingId;
      }

      // Here and at topShareSectionShare the same MaterialButton type as the bottom buttons is
      // checked. Swapping a top and a bottom button id in the layout therefore still binds, with
      // each field then referring to the other button.
      id = R.id.topShareSectionSendEmail;
      MaterialButton topShareSectionSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionSendEmail == null) {
        break missingId;
      }

      id = R.id.topShareSectionShare;
      MaterialButton topShareSectionShare = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionShare == null) {
        break missingId;
      }

      id = R.id.topShareSectionTitle;
      TextView topShareSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionTitle == null) {
        break missingId;
      }

      id = R.id.topShareSectionWhatsapp;
      ImageView topShareSectionWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (topShareSectionWhatsapp == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a ConstraintLayout root, as in the other dialogs,
      // would throw ClassCastException here.
      return new DialogShareVideoBinding((FrameLayout) rootView, bottomShareSectionDescription,
          bottomShareSectionSendEmail, bottomShareSectionShare, bottomShareSectionTitle, closeImg,
          middleShareSectionTxt, socialShareLayout, topShareSectionFacebook,
          topShareSectionInstagram, topShareSectionMessenger, topShareSectionSendEmail,
          topShareSectionShare, topShareSectionTitle, topShareSectionWhatsapp);
    }
    // Example: with every view present except topShareSectionTitle, thirteen lookups run, id holds
    // R.id.topShareSectionTitle, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
