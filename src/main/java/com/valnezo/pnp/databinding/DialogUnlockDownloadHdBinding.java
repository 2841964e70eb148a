/*
 * Binds the dialog_unlock_download_hd layout: a FrameLayout root with a button, two images, a
 * FrameLayout, a title and a ConstraintLayout, each found by id. inflate and bind share one path:
 * inflate builds the tree, optionally attaches it, then calls bind. bind resolves the six children
 * in declaration order. The first id that cannot be found aborts binding with a
 * NullPointerException naming it, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogUnlockDownloadHdBinding implements ViewBinding {
  /**
   * Root FrameLayout; distinct from unlockDownloadImgLayout, which is also a FrameLayout but is a
   * child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button unlockDownloadButton;

  @NonNull
  public final ImageView unlockDownloadHdCloseBtn;

  @NonNull
  public final ImageView unlockDownloadImg;

  @NonNull
  public final FrameLayout unlockDownloadImgLayout;

  @NonNull
  public final TextView unlockDownloadTitle;

  @NonNull
  public final ConstraintLayout unlockDownloadTitleLayout;

  private DialogUnlockDownloadHdBinding(@NonNull FrameLayout rootView,
      @NonNull Button unlockDownloadButton, @NonNull ImageView unlockDownloadHdCloseBtn,
      @NonNull ImageView unlockDownloadImg, @NonNull FrameLayout unlockDownloadImgLayout,
      @NonNull TextView unlockDownloadTitle,
      @NonNull ConstraintLayout unlockDownloadTitleLayout) {
    this.rootView = rootView;
    this.unlockDownloadButton = unlockDownloadButton;
    this.unlockDownloadHdCloseBtn = unlockDownloadHdCloseBtn;
    this.unlockDownloadImg = unlockDownloadImg;
    this.unlockDownloadImgLayout = unlockDownloadImgLayout;
    this.unlockDownloadTitle = unlockDownloadTitle;
    this.unlockDownloadTitleLayout = unlockDownloadTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockDownloadHdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockDownloadHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, because
    // inflating with attach true would return parent rather than this layout's root, which bind
    // needs. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_download_hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockDownloadHdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both unlockDownloadButton and
      // unlockDownloadTitle missing, the message names unlockDownloadButton.
      id = R.id.unlockDownloadButton;
      Button unlockDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadButton == null) {
        break missingId;
      }

      id = R.id.unlockDownloadHdCloseBtn;
      ImageView unlockDownloadHdCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadHdCloseBtn == null) {
        break missingId;
      }

      id = R.id.unlockDownloadImg;
      ImageView unlockDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadImg == null) {
        break missingId;
      }

      id = R.id.unlockDownloadImgLayout;
      FrameLayout unlockDownloadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadImgLayout == null) {
        break missingId;
      }

      id = R.id.unlockDownloadTitle;
      TextView unlockDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadTitle == null) {
        break missingId;
      }

      id = R.id.unlockDownloadTitleLayout;
      // Last lookup; reaching the return below means all six fields are non-null.
      ConstraintLayout unlockDownloadTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockDownloadTitleLayout == null) {
        break missingId;
      }

      return new DialogUnlockDownloadHdBinding((FrameLayout) rootView, unlockDownloadButton,
          unlockDownloadHdCloseBtn, unlockDownloadImg, unlockDownloadImgLayout, unlockDownloadTitle,
          unlockDownloadTitleLayout);
    }
    // getResourceName turns the int id into a readable name; it throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
