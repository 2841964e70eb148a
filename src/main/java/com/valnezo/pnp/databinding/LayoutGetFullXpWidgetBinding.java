/*
 * Wraps the layout_get_full_xp_widget layout in typed fields. The layout is a MaterialCardView
 * card holding a title, a top image, three text descriptions with three matching images, and a cta
 * Button. Both inflate overloads end in bind, which looks up nine children in alphabetical name
 * order and stops at the first one missing. A caller fills the texts and images, sets a click
 * handler on cta, and places getRoot in its screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class LayoutGetFullXpWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final ImageView bottomImgDesc;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView fullXpWidgetTopImg;

  @NonNull
  public final TextView middleDesc;

  @NonNull
  public final ImageView middleImgDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final ImageView topImgDesc;

  private LayoutGetFullXpWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomDesc, @NonNull ImageView bottomImgDesc, @NonNull Button cta,
      @NonNull ImageView fullXpWidgetTopImg, @NonNull TextView middleDesc,
      @NonNull ImageView middleImgDesc, @NonNull TextView title, @NonNull TextView topDesc,
      @NonNull ImageView topImgDesc) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.bottomImgDesc = bottomImgDesc;
    this.cta = cta;
    this.fullXpWidgetTopImg = fullXpWidgetTopImg;
    this.middleDesc = middleDesc;
    this.middleImgDesc = middleImgDesc;
    this.title = title;
    this.topDesc = topDesc;
    this.topImgDesc = topImgDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card instance that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static LayoutGetFullXpWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetFullXpWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive layout params for the root while attachment is
    // done by hand. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_get_full_xp_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetFullXpWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the nine lookups writes its id before searching, so the exception names the first
    // missing child in this order. For example, if cta and topDesc are both absent, the search
    // stops at the third lookup and R.id.cta is reported.
    missingId: {
      id = R.id.bottomDesc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottomImgDesc;
      ImageView bottomImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgDesc == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.fullXpWidgetTopImg;
      ImageView fullXpWidgetTopImg = ViewBindings.findChildViewById(rootView, id);
      if (fullXpWidgetTopImg == null) {
        break missingId;
      }

      id = R.id.middleDesc;
      TextView middleDesc = ViewBindings.findChildViewById(rootView, id);
      if (middleDesc == null) {
        break missingId;
      }

      id = R.id.middleImgDesc;
      ImageView middleImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (middleImgDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDesc;
      TextView topDesc = ViewBindings.findChildViewById(rootView, id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.topImgDesc;
      ImageView topImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (topImgDesc == null) {
        break missingId;
      }

      // The arguments must follow constructor order exactly. Four TextViews and four ImageViews
      // share types, so a swap would compile but bind fields to the wrong views. The cast throws
      // ClassCastException for a non-card root.
      return new LayoutGetFullXpWidgetBinding((MaterialCardView) rootView, bottomDesc, bottomImgDesc,
          cta, fullXpWidgetTopImg, middleDesc, middleImgDesc, title, topDesc, topImgDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
