/*
 * Wraps the item_store_video layout in typed public fields. The layout is a MaterialCardView card
 * with a video preview player, a preview image, title, icon, state and tag views, and
 * ConstraintLayout helpers. Both inflate overloads end in bind, which looks up ten children in a
 * fixed order and fails on the first one that is absent. The card root is reachable both through
 * getRoot and through itemCard. Every field is final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemStoreVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView blockerLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as the root, not a separate child; see bind.
   */
  @NonNull
  public final MaterialCardView itemCard;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references, so changing it shows
   * or hides several preview views together.
   */
  @NonNull
  public final Group previewGroup;

  @NonNull
  public final ImageView previewImage;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn; other views in the layout can be
   * constrained to its position.
   */
  @NonNull
  public final Guideline shadowGuideline;

  @NonNull
  public final TextView stateTag;

  @NonNull
  public final LinearLayout tagsList;

  @NonNull
  public final TextView title;

  /**
   * StyledPlayerView shows the output of a player attached to it; with no player attached, it has
   * nothing to render.
   */
  @NonNull
  public final StyledPlayerView videoPreview;

  private ItemStoreVideoBinding(@NonNull MaterialCardView rootView, @NonNull TextView blockerLabel,
      @NonNull View gradientView, @NonNull ImageView icon, @NonNull MaterialCardView itemCard,
      @NonNull Group previewGroup, @NonNull ImageView previewImage,
      @NonNull Guideline shadowGuideline, @NonNull TextView stateTag,
      @NonNull LinearLayout tagsList, @NonNull TextView title,
      @NonNull StyledPlayerView videoPreview) {
    this.rootView = rootView;
    this.blockerLabel = blockerLabel;
    this.gradientView = gradientView;
    this.icon = icon;
    this.itemCard = itemCard;
    this.previewGroup = previewGroup;
    this.previewImage = previewImage;
    this.shadowGuideline = shadowGuideline;
    this.stateTag = stateTag;
    this.tagsList = tagsList;
    this.title = title;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the ten lookups writes its id before searching, so a break carries the first missing
    // id in this order. For example, if stateTag and title are both missing, the lookups stop at
    // stateTag and the exception names that id.
    missingId: {
      id = R.id.blockerLabel;
      TextView blockerLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockerLabel == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemCard is the root cast to its card type, so no id is assigned here and no lookup can
      // fail. id keeps R.id.icon until the previewGroup step overwrites it before any further
      // break. A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.shadowGuideline;
      Guideline shadowGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuideline == null) {
        break missingId;
      }

      id = R.id.stateTag;
      TextView stateTag = ViewBindings.findChildViewById(rootView, id);
      if (stateTag == null) {
        break missingId;
      }

      id = R.id.tagsList;
      LinearLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      StyledPlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three TextViews and two
      // ImageViews share types, so swapping two of them would still compile but bind the wrong
      // views.
      return new ItemStoreVideoBinding((MaterialCardView) rootView, blockerLabel, gradientView,
          icon, itemCard, previewGroup, previewImage, shadowGuideline, stateTag, tagsList, title,
          videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
