/*
 * Wraps the item_multi_recipient_list layout, whose root is a ConstraintLayout, and exposes its
 * checkbox, two text views and two image views as typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID and only then calls the private
 * constructor, so no holder exists with a missing view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemMultiRecipientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView text;

  private ItemMultiRecipientListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView creationDate, @NonNull ImageView icon, @NonNull ImageView picture, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.creationDate = creationDate;
    this.icon = icon;
    this.picture = picture;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRecipientListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row gets no parent layout params and stays detached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiRecipientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below, so bind receives the row itself. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_multi_recipient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRecipientListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's ID, so
    // the message below names the first missing child. For example, it names R.id.icon when
    // checkBox and creationDate were found but icon was not.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMultiRecipientListBinding((ConstraintLayout) rootView, checkBox, creationDate, icon, picture, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
