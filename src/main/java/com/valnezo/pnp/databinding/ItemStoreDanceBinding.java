/*
 * Inflates the store dance item and gathers thirteen typed references from it, from the difficulty
 * container through four star images to the thumbnail. inflate builds the tree and passes it to
 * bind. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * missing one. The root is used twice: once as rootView and once as itemCard. Both fields and
 * getRoot therefore return the same MaterialCardView.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.valnezo.pnp.R;

public final class ItemStoreDanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout difficulty;

  @NonNull
  public final Chip isNewTag;

  /**
   * Not looked up by id: bind fills it with the root itself, so itemCard and getRoot return the
   * same card.
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final FrameLayout overlay;

  /**
   * A ConstraintLayout Group, whose visibility and elevation settings apply to the views it
   * references rather than to a drawn view of its own.
   */
  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final ImageView play;

  /**
   * star1 to star4 are four separate required views; each must exist in the layout, or bind fails
   * on the first one missing.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final Chip stateTag;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private; bind supplies every argument, with rootView passed twice, as root and as itemCard.
   */
  private ItemStoreDanceBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout difficulty, @NonNull Chip isNewTag,
      @NonNull MaterialCardView itemCard, @NonNull ImageView lockImg,
      @NonNull FrameLayout overlay, @NonNull Group overlayGroup, @NonNull ImageView play,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull Chip stateTag, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.difficulty = difficulty;
    this.isNewTag = isNewTag;
    this.itemCard = itemCard;
    this.lockImg = lockImg;
    this.overlay = overlay;
    this.overlayGroup = overlayGroup;
    this.play = play;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.stateTag = stateTag;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the card root; the caller's attachToParent is
    // honoured by addView below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_store_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.difficulty;
      ConstraintLayout difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.isNewTag;
      Chip isNewTag = ViewBindings.findChildViewById(rootView, id);
      if (isNewTag == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups; if the root is not a
      // MaterialCardView, ClassCastException is thrown before lockImg and the later ids are even
      // checked, while a missing difficulty or isNewTag still fails first with the
      // NullPointerException.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayGroup;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.stateTag;
      Chip stateTag = ViewBindings.findChildViewById(rootView, id);
      if (stateTag == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the same object fills both the first and the
      // fourth argument.
      return new ItemStoreDanceBinding((MaterialCardView) rootView, difficulty, isNewTag, itemCard,
          lockImg, overlay, overlayGroup, play, star1, star2, star3, star4, stateTag, thumbnail);
    }
    // Only a break gets here, so id is the first missing lookup; for example, with difficulty
    // through star2 present but star3 absent, the message names R.id.star3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
