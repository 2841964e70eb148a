/*
 * Holds typed references into the grouped_video_option_dialog layout: a close image, a title, a
 * description, and two parallel option groups, each made of an image, a card and a text view. The
 * inflate overloads create the view tree and then defer to bind. bind resolves all nine children
 * by id and refuses to build the holder if any of them is absent. Once built, the final fields
 * point into the same tree that getRoot returns.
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

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class GroupedVideoOptionDialogBinding implements ViewBinding {
  /**
   * Top view of the dialog layout, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView option1Img;

  @NonNull
  public final MaterialCardView option1Layout;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final ImageView option2Img;

  @NonNull
  public final MaterialCardView option2Layout;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private GroupedVideoOptionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView description, @NonNull ImageView option1Img,
      @NonNull MaterialCardView option1Layout, @NonNull TextView option1Text,
      @NonNull ImageView option2Img, @NonNull MaterialCardView option2Layout,
      @NonNull TextView option2Text, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.option1Img = option1Img;
    this.option1Layout = option1Layout;
    this.option1Text = option1Text;
    this.option2Img = option2Img;
    this.option2Layout = option2Layout;
    this.option2Text = option2Text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedVideoOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog root is created free-standing and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedVideoOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.grouped_video_option_dialog, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedVideoOptionDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the error below reports its id.
    int id;
    // Ids are tried in field order, from close through title, and the first missing one ends the
    // search. With option1Text and title both absent, the error names option1Text.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.option1Img;
      ImageView option1Img = ViewBindings.findChildViewById(rootView, id);
      if (option1Img == null) {
        break missingId;
      }

      id = R.id.option1Layout;
      MaterialCardView option1Layout = ViewBindings.findChildViewById(rootView, id);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option1Text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2Img;
      ImageView option2Img = ViewBindings.findChildViewById(rootView, id);
      if (option2Img == null) {
        break missingId;
      }

      id = R.id.option2Layout;
      MaterialCardView option2Layout = ViewBindings.findChildViewById(rootView, id);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.option2Text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new GroupedVideoOptionDialogBinding((FrameLayout) rootView, close, description,
          option1Img, option1Layout, option1Text, option2Img, option2Layout, option2Text, title);
    }
    // getResourceName gives the id's package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
