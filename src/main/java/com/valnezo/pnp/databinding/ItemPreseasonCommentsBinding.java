/*
 * Binds an item_preseason_comments row, a LinearLayout root holding a user name and a comment text
 * view. Both inflate overloads end in bind, which requires both children to exist and otherwise
 * throws naming the missing one.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPreseasonCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView userName;

  private ItemPreseasonCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView commentContent, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreseasonCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreseasonCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the row root that bind needs; attachment is a
    // separate addView call.
    View root = inflater.inflate(R.layout.item_preseason_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreseasonCommentsBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, commentContent is checked first; if both are absent, only commentContent
    // is reported.
    missingId: {
      id = R.id.commentContent;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemPreseasonCommentsBinding((LinearLayout) rootView, commentContent, userName);
    }
    // The resource name makes the message readable instead of showing the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
