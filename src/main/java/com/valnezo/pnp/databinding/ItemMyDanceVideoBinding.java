/*
 * Wraps the item_my_dance_video layout, rooted in a ConstraintLayout, holding two date text views,
 * a progress bar, a play button, four star images and a thumbnail. inflate builds the tree from
 * the layout and hands it to bind. bind resolves all nine children by ID in declaration order and
 * creates the holder only if each one is present; otherwise it throws naming the first missing ID.
 * The fields are final, so a holder keeps pointing to the same views for its whole life.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemMyDanceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView hourDate;

  @NonNull
  public final ProgressBar isCreating;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView thumbnail;

  private ItemMyDanceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayDate, @NonNull TextView hourDate, @NonNull ProgressBar isCreating, @NonNull ImageView playButton, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.dayDate = dayDate;
    this.hourDate = hourDate;
    this.isCreating = isCreating;
    this.playButton = playButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects. When attachToParent is true, the root is added
    // afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_my_dance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDanceVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if both star2 and thumbnail are absent, the block
    // exits at star2 and the exception names star2.
    missingId: {
      id = R.id.dayDate;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.hourDate;
      TextView hourDate = ViewBindings.findChildViewById(rootView, id);
      if (hourDate == null) {
        break missingId;
      }

      id = R.id.isCreating;
      ProgressBar isCreating = ViewBindings.findChildViewById(rootView, id);
      if (isCreating == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching getRoot's
      // return type.
      return new ItemMyDanceVideoBinding((ConstraintLayout) rootView, dayDate, hourDate, isCreating, playButton, star1, star2, star3, star4, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
