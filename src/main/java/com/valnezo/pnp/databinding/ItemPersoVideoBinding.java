/*
 * Gives typed access to the twelve child views of the item_perso_video layout. Both inflate
 * overloads inflate that layout without attaching, optionally add it to a parent, and pass the
 * root to bind; bind can also be called directly on a root inflated elsewhere. bind fetches the
 * children in declaration order and stops at the first missing one with a NullPointerException
 * carrying its resource name; otherwise it casts the root to ConstraintLayout and builds a holder
 * whose fields cannot change. Nothing is looked up again later, so the fields stay tied to the one
 * tree passed to bind.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnezo.pnp.R;

public final class ItemPersoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the View API for it unless they cast.
   */
  @NonNull
  public final View archivedLayout;

  @NonNull
  public final TextView archivedTag;

  @NonNull
  public final ProgressBar loadingMore;

  @NonNull
  public final ConstraintLayout metadataLayout;

  @NonNull
  public final MaterialCardView persoCard;

  @NonNull
  public final ImageView persoItemPreview;

  @NonNull
  public final ImageView persoLanguageImg;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so its shape-related methods are
   * available through this field.
   */
  @NonNull
  public final ShapeableImageView persoRecipientImg;

  @NonNull
  public final TextView persoScenarioTitle;

  @NonNull
  public final ConstraintLayout persoVideoTopImgLayout;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final LinearLayout tagsList;

  /**
   * Private: bind is the sole caller and passes only views it has checked against null.
   */
  private ItemPersoVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View archivedLayout,
      @NonNull TextView archivedTag, @NonNull ProgressBar loadingMore,
      @NonNull ConstraintLayout metadataLayout, @NonNull MaterialCardView persoCard,
      @NonNull ImageView persoItemPreview, @NonNull ImageView persoLanguageImg,
      @NonNull ShapeableImageView persoRecipientImg, @NonNull TextView persoScenarioTitle,
      @NonNull ConstraintLayout persoVideoTopImgLayout, @NonNull TextView recipientName,
      @NonNull LinearLayout tagsList) {
    this.rootView = rootView;
    this.archivedLayout = archivedLayout;
    this.archivedTag = archivedTag;
    this.loadingMore = loadingMore;
    this.metadataLayout = metadataLayout;
    this.persoCard = persoCard;
    this.persoItemPreview = persoItemPreview;
    this.persoLanguageImg = persoLanguageImg;
    this.persoRecipientImg = persoRecipientImg;
    this.persoScenarioTitle = persoScenarioTitle;
    this.persoVideoTopImgLayout = persoVideoTopImgLayout;
    this.recipientName = recipientName;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemPersoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; if it were true the inflater would return the parent, and bind
    // would then search the parent instead of the item.
    View root = inflater.inflate(R.layout.item_perso_video, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersoVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views under rootView through ViewBindings.findChildViewById,
      // which does not match rootView itself.
      id = R.id.archivedLayout;
      View archivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (archivedLayout == null) {
        break missingId;
      }

      id = R.id.archivedTag;
      TextView archivedTag = ViewBindings.findChildViewById(rootView, id);
      if (archivedTag == null) {
        break missingId;
      }

      // Same loading_more id as in item_perso; the search is limited to this rootView, so the two
      // layouts do not clash.
      id = R.id.loading_more;
      ProgressBar loadingMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.metadataLayout;
      ConstraintLayout metadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.persoCard;
      MaterialCardView persoCard = ViewBindings.findChildViewById(rootView, id);
      if (persoCard == null) {
        break missingId;
      }

      id = R.id.persoItemPreview;
      ImageView persoItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (persoItemPreview == null) {
        break missingId;
      }

      // persoLanguageImg also appears in item_perso; here too it must be a descendant of this root
      // to be found.
      id = R.id.persoLanguageImg;
      ImageView persoLanguageImg = ViewBindings.findChildViewById(rootView, id);
      if (persoLanguageImg == null) {
        break missingId;
      }

      id = R.id.persoRecipientImg;
      ShapeableImageView persoRecipientImg = ViewBindings.findChildViewById(rootView, id);
      if (persoRecipientImg == null) {
        break missingId;
      }

      id = R.id.persoScenarioTitle;
      TextView persoScenarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (persoScenarioTitle == null) {
        break missingId;
      }

      id = R.id.persoVideoTopImgLayout;
      ConstraintLayout persoVideoTopImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (persoVideoTopImgLayout == null) {
        break missingId;
      }

      id = R.id.recipientName;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.tagsList;
      LinearLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all twelve lookups, so with every child present
      // but a different root type the failure is a ClassCastException here, not the
      // NullPointerException below.
      return new ItemPersoVideoBinding((ConstraintLayout) rootView, archivedLayout, archivedTag,
          loadingMore, metadataLayout, persoCard, persoItemPreview, persoLanguageImg,
          persoRecipientImg, persoScenarioTitle, persoVideoTopImgLayout, recipientName, tagsList);
    }
    // The message uses the full resource name, for example "com.valnezo.pnp:id/archivedLayout"
    // when archivedLayout is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers that catch by
    // type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
