/*
 * Wraps the kinder_item_carousel layout, a MaterialCardView card with a carousel image and a play
 * icon image, in typed fields. Both inflate overloads end in bind, which requires both images and
 * fails on the first one absent. Callers set the two images and pass getRoot to the list or
 * container that shows the card.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class KinderItemCarouselBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView kinderCarouselImg;

  @NonNull
  public final ImageView kinderCarouselPlayIc;

  private KinderItemCarouselBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView kinderCarouselImg, @NonNull ImageView kinderCarouselPlayIc) {
    this.rootView = rootView;
    this.kinderCarouselImg = kinderCarouselImg;
    this.kinderCarouselPlayIc = kinderCarouselPlayIc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KinderItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinderItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root while attachment stays
    // manual. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.kinder_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinderItemCarouselBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Both children are ImageViews, so the id left in id is the only thing telling which one was
    // missing. kinderCarouselImg is checked first and is reported if both are absent.
    missingId: {
      id = R.id.kinderCarouselImg;
      ImageView kinderCarouselImg = ViewBindings.findChildViewById(rootView, id);
      if (kinderCarouselImg == null) {
        break missingId;
      }

      id = R.id.kinderCarouselPlayIc;
      ImageView kinderCarouselPlayIc = ViewBindings.findChildViewById(rootView, id);
      if (kinderCarouselPlayIc == null) {
        break missingId;
      }

      // Both image arguments share a type, so swapping them would compile but bind each field to
      // the other view. The root cast throws ClassCastException for a non-card root.
      return new KinderItemCarouselBinding((MaterialCardView) rootView, kinderCarouselImg,
          kinderCarouselPlayIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
