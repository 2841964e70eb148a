/*
 * Inflates dialog_kinder_create_account and holds references to its twelve required child views
 * plus the MaterialCardView root. Either inflate overload hands the new view to bind. bind
 * resolves each child in a fixed sequence and only then calls the private constructor, so every
 * public field is set once and is non-null. If any child is absent, bind throws before a binding
 * exists and names the first missing id. Nothing else is stored, and nothing changes after
 * construction.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Implements ViewBinding so code that only knows the interface can still get the root view through
 * getRoot.
 */
public final class DialogKinderCreateAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final ImageView bottomImgDesc;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final Button cta;

  @NonNull
  public final ConstraintLayout descriptionLayout;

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

  private DialogKinderCreateAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomDesc, @NonNull ImageView bottomImgDesc, @NonNull ImageView close,
      @NonNull LinearLayout closeLayout, @NonNull Button cta,
      @NonNull ConstraintLayout descriptionLayout, @NonNull ImageView fullXpWidgetTopImg,
      @NonNull TextView middleDesc, @NonNull ImageView middleImgDesc, @NonNull TextView title,
      @NonNull TextView topDesc, @NonNull ImageView topImgDesc) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.bottomImgDesc = bottomImgDesc;
    this.close = close;
    this.closeLayout = closeLayout;
    this.cta = cta;
    this.descriptionLayout = descriptionLayout;
    this.fullXpWidgetTopImg = fullXpWidgetTopImg;
    this.middleDesc = middleDesc;
    this.middleImgDesc = middleImgDesc;
    this.title = title;
    this.topDesc = topDesc;
    this.topImgDesc = topImgDesc;
  }

  /**
   * Returns the card typed as MaterialCardView, the same object bind received.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinderCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinderCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is supplied only so the root's layout params
    // match it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_kinder_create_account, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView that holds all twelve ids; the root cast happens only
   * after every lookup succeeds.
   */
  @NonNull
  public static DialogKinderCreateAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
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

      // close, cta and title are short ids; the search is confined to rootView's subtree, so views
      // with the same id elsewhere on screen are not picked up.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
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

      // Argument order must match the constructor, since neighbours such as title and topDesc are
      // both TextView and a swap would compile but cross the fields.
      return new DialogKinderCreateAccountBinding((MaterialCardView) rootView, bottomDesc,
          bottomImgDesc, close, closeLayout, cta, descriptionLayout, fullXpWidgetTopImg, middleDesc,
          middleImgDesc, title, topDesc, topImgDesc);
    }
    // id still holds the value from the failed check: if only topImgDesc is missing, the eleven
    // earlier checks pass and the message ends in id/topImgDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
