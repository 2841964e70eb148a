/*
 * Builds a typed holder for the views of the item_perso layout, either by inflating that layout or
 * by wrapping a view tree that already exists. Both inflate overloads end in bind, which looks up
 * seven child views by id in a fixed order and hands them to the private constructor, so each
 * public field is set once and is non-null. A layout lacking any of those ids fails with a
 * NullPointerException rather than yielding a partly filled object.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

/**
 * Instances cannot change after creation: every field is final and only bind can reach the
 * constructor.
 */
public final class ItemPersoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialCardView giftTagCard;

  @NonNull
  public final ProgressBar loadingMore;

  @NonNull
  public final ImageView persoLanguageImg;

  @NonNull
  public final FrameLayout persoLanguageImgLayout;

  @NonNull
  public final MaterialCardView preview;

  @NonNull
  public final ImageView previewImage;

  /**
   * Private so that the only way in is bind, which has already checked each argument against null.
   */
  private ItemPersoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView,
      @NonNull MaterialCardView giftTagCard, @NonNull ProgressBar loadingMore,
      @NonNull ImageView persoLanguageImg, @NonNull FrameLayout persoLanguageImgLayout,
      @NonNull MaterialCardView preview, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.giftTagCard = giftTagCard;
    this.loadingMore = loadingMore;
    this.persoLanguageImg = persoLanguageImg;
    this.persoLanguageImgLayout = persoLanguageImgLayout;
    this.preview = preview;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so getRoot().findViewById reaches the same
    // children as the fields.
    return rootView;
  }

  @NonNull
  public static ItemPersoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, and the parent, when given, only supplies layout params; with
    // attaching on, the inflater would return the parent, and bind would then search the parent
    // instead of the item.
    View root = inflater.inflate(R.layout.item_perso, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all seven views below it; the cast happens only after
   * every lookup has passed, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ItemPersoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and only the first absent one is reported, even if several
      // are missing.
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.giftTagCard;
      MaterialCardView giftTagCard = ViewBindings.findChildViewById(rootView, id);
      if (giftTagCard == null) {
        break missingId;
      }

      // The resource id is loading_more while the field is loadingMore; the lookup goes by the id.
      id = R.id.loading_more;
      ProgressBar loadingMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.persoLanguageImg;
      ImageView persoLanguageImg = ViewBindings.findChildViewById(rootView, id);
      if (persoLanguageImg == null) {
        break missingId;
      }

      id = R.id.persoLanguageImgLayout;
      FrameLayout persoLanguageImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (persoLanguageImgLayout == null) {
        break missingId;
      }

      id = R.id.preview;
      MaterialCardView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ItemPersoBinding((ConstraintLayout) rootView, contentView, giftTagCard,
          loadingMore, persoLanguageImg, persoLanguageImgLayout, preview, previewImage);
    }
    // The message carries the full resource name, for example "com.valnezo.pnp:id/contentView"
    // when contentView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
