/*
 * Wraps an inflated singing-lessons item, a ConstraintLayout root with six required descendants,
 * as one typed object. inflate builds the tree from the item_singing_lessons layout and passes it
 * to bind. bind resolves the children in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException carrying the resource name of the first missing view.
 * Callers then reach each child through the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemSingingLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, whereas rootView is the inflated root itself, even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView itemSingingTitle;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final MaterialCardView preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView singingDuration;

  /**
   * Private; its only caller is bind, which guarantees that none of the seven arguments is null.
   */
  private ItemSingingLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView itemSingingTitle,
      @NonNull ImageView playButton, @NonNull MaterialCardView preview,
      @NonNull ImageView previewImage, @NonNull TextView singingDuration) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.itemSingingTitle = itemSingingTitle;
    this.playButton = playButton;
    this.preview = preview;
    this.previewImage = previewImage;
    this.singingDuration = singingDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingingLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not turned into params for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingingLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.item_singing_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingingLessonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.itemSingingTitle;
      TextView itemSingingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSingingTitle == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.singingDuration;
      TextView singingDuration = ViewBindings.findChildViewById(rootView, id);
      if (singingDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here
      // after all six lookups succeeded.
      return new ItemSingingLessonsBinding((ConstraintLayout) rootView, contentView,
          itemSingingTitle, playButton, preview, previewImage, singingDuration);
    }
    // If, say, playButton is absent, id still holds R.id.playButton when the break fires, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
