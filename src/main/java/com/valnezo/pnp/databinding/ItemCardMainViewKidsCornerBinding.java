/*
 * Binds the item_card_main_view_kids_corner layout, whose root is a MaterialCardView holding a
 * preview image, a ProgressBar, a stateTag text and a title. The inflate overloads produce the
 * card and call bind, which finds the four children by ID in field order and builds the binding.
 * The first missing child ends bind with a NullPointerException naming its ID. getRoot returns the
 * card with its MaterialCardView type, so callers can use card methods without a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemCardMainViewKidsCornerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stateTag;

  @NonNull
  public final TextView title;

  private ItemCardMainViewKidsCornerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView preview, @NonNull ProgressBar progressBar, @NonNull TextView stateTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.preview = preview;
    this.progressBar = progressBar;
    this.stateTag = stateTag;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMainViewKidsCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMainViewKidsCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_card_main_view_kids_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMainViewKidsCornerBinding bind(@NonNull View rootView) {
    // Set before every lookup so a break leaves it at the missing view's ID.
    int id;
    missingId: {
      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        // The first null ends the block: if only stateTag is missing, preview and progressBar are
        // found, title is skipped and the error names stateTag.
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateTag;
      TextView stateTag = ViewBindings.findChildViewById(rootView, id);
      if (stateTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemCardMainViewKidsCornerBinding((MaterialCardView) rootView, preview, progressBar, stateTag, title);
    }
    // Turns the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
