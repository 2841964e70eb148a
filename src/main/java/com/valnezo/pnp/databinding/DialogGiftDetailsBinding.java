/*
 * Binds the dialog_gift_details layout: a ConstraintLayout containing a RecyclerView named
 * achievementsList, a close image and a title text. inflate creates the view tree and passes it to
 * bind; bind searches for the three children in declaration order and stops at the first that is
 * missing. The constructor is private, so instances come only from bind, which runs every lookup
 * before any binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogGiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementsList;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView giftTitle;

  private DialogGiftDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView achievementsList, @NonNull ImageView closeBtn, @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.achievementsList = achievementsList;
    this.closeBtn = closeBtn;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; the throw below reads it to report a missing view.
    int id;
    missingId: {
      id = R.id.achievementsList;
      RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
      if (achievementsList == null) {
        // A missing achievementsList skips both remaining lookups, so the error always reports the
        // first missing view in lookup order.
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogGiftDetailsBinding((ConstraintLayout) rootView, achievementsList, closeBtn, giftTitle);
    }
    // getResourceName turns the int ID into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
