/*
 * Binds the dialog_gift_for_friends layout, a ConstraintLayout holding a close button image, a
 * gift image and a title text. Either inflate overload produces the root view and calls bind,
 * which finds the three children by ID in field order and builds the binding. If any lookup
 * returns null, bind throws a NullPointerException that names the missing view instead of
 * returning a partly filled binding.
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

import com.valnezo.pnp.R;

public final class DialogGiftForFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftForFriendsCloseBtn;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView title;

  private DialogGiftForFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftForFriendsCloseBtn, @NonNull ImageView giftImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.giftForFriendsCloseBtn = giftForFriendsCloseBtn;
    this.giftImg = giftImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftForFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftForFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, the addView call below
    // adds the root to parent.
    View root = inflater.inflate(R.layout.dialog_gift_for_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftForFriendsBinding bind(@NonNull View rootView) {
    // Updated before every lookup; on failure it identifies which view was absent.
    int id;
    missingId: {
      id = R.id.giftForFriendsCloseBtn;
      ImageView giftForFriendsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftForFriendsCloseBtn == null) {
        // Breaking out here skips the giftImg and title lookups; id keeps the
        // giftForFriendsCloseBtn ID for the error.
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogGiftForFriendsBinding((ConstraintLayout) rootView, giftForFriendsCloseBtn, giftImg, title);
    }
    // Reports the resource name, not the number, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
