/*
 * Binds the widget layout, which has a frame layout root and seven bound descendants: a constraint
 * container, a card, two image views, a title and two linear layouts. inflate parses the layout
 * and passes its root to bind. bind checks the seven ids in a fixed order and returns the holder
 * only when all of them are present. The first missing one is reported by resource name in a
 * NullPointerException. Every field is final and set once in the private constructor, so a binding
 * always refers to the views it was built with.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name keeps the capital first letter of its view id; code elsewhere refers to it as
   * binding.TextsLayout.
   */
  @NonNull
  public final LinearLayout TextsLayout;

  @NonNull
  public final LinearLayout ctaLayout;

  @NonNull
  public final MaterialCardView imageVideoContainer;

  @NonNull
  public final ConstraintLayout widgetContainer;

  @NonNull
  public final ImageView widgetImg;

  @NonNull
  public final ImageView widgetPlay;

  @NonNull
  public final TextView widgetTitle;

  private WidgetLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout TextsLayout,
      @NonNull LinearLayout ctaLayout, @NonNull MaterialCardView imageVideoContainer,
      @NonNull ConstraintLayout widgetContainer, @NonNull ImageView widgetImg,
      @NonNull ImageView widgetPlay, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.TextsLayout = TextsLayout;
    this.ctaLayout = ctaLayout;
    this.imageVideoContainer = imageVideoContainer;
    this.widgetContainer = widgetContainer;
    this.widgetImg = widgetImg;
    this.widgetPlay = widgetPlay;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same path as the three-argument form with no parent, so the root gets no parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    // The inflater was told not to attach, so the view is added here exactly once, and only on
    // request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if widgetImg is absent, the break leaves
      // id equal to R.id.widgetImg and the checks for widgetPlay and widgetTitle never run.
      id = R.id.TextsLayout;
      LinearLayout TextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextsLayout == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      LinearLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.imageVideoContainer;
      MaterialCardView imageVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoContainer == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      ConstraintLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widgetImg;
      ImageView widgetImg = ViewBindings.findChildViewById(rootView, id);
      if (widgetImg == null) {
        break missingId;
      }

      id = R.id.widgetPlay;
      ImageView widgetPlay = ViewBindings.findChildViewById(rootView, id);
      if (widgetPlay == null) {
        break missingId;
      }

      id = R.id.widgetTitle;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // All seven children were found; the root cast throws ClassCastException if bind received a
      // view that is not a FrameLayout.
      return new WidgetLayoutBinding((FrameLayout) rootView, TextsLayout, ctaLayout,
          imageVideoContainer, widgetContainer, widgetImg, widgetPlay, widgetTitle);
    }
    // Turns the id left by the break into its resource name, so the exception message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
