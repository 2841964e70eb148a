/*
 * Wraps the magic_pass_hero_widget_layout tree, whose root is a MaterialCardView, and exposes
 * typed references to its children: two images, a gradient view, a button, a constraint container,
 * two guidelines and three text views. The inflate overloads build the tree and pass it to bind.
 * bind resolves each of the ten children by id before constructing the holder. Here description is
 * a ConstraintLayout, not a text view, so code that expects to set text on it will not compile.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class MagicPassHeroWidgetLayoutBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot returns it as a MaterialCardView rather than a
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView aiImg;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ConstraintLayout description;

  /**
   * Guidelines are looked up by id like any other child, so the layout must keep both of them for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView includesLbl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topTag;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has found.
   */
  private MagicPassHeroWidgetLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView aiImg, @NonNull ImageView backgroundImg, @NonNull View bgGradient,
      @NonNull MaterialButton cta, @NonNull ConstraintLayout description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView includesLbl, @NonNull TextView title, @NonNull TextView topTag) {
    this.rootView = rootView;
    this.aiImg = aiImg;
    this.backgroundImg = backgroundImg;
    this.bgGradient = bgGradient;
    this.cta = cta;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includesLbl = includesLbl;
    this.title = title;
    this.topTag = topTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicPassHeroWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the card detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicPassHeroWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself, not the parent. A given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.magic_pass_hero_widget_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicPassHeroWidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the error below reports its id.
    int id;
    // Children are tried in field order from aiImg to topTag, and the first missing one stops the
    // search with id set to it. With guidelineEnd and topTag both absent, the error names
    // guidelineEnd.
    missingId: {
      id = R.id.aiImg;
      ImageView aiImg = ViewBindings.findChildViewById(rootView, id);
      if (aiImg == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bgGradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.description;
      ConstraintLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.includesLbl;
      TextView includesLbl = ViewBindings.findChildViewById(rootView, id);
      if (includesLbl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topTag;
      TextView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MaterialCardView; a FrameLayout or other view
      // here throws ClassCastException.
      return new MagicPassHeroWidgetLayoutBinding((MaterialCardView) rootView, aiImg, backgroundImg,
          bgGradient, cta, description, guidelineEnd, guidelineStart, includesLbl, title, topTag);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
