/*
 * Binds the item_mrs_claus_stories layout, a LinearLayout holding a duration text, a
 * MrsClausStoryItemPreview custom view and a title text. The inflate overloads create the views
 * and pass them to bind, which finds the three children by ID in field order and builds the
 * binding. If any child is missing, bind throws a NullPointerException naming the first missing
 * ID, so a returned binding has every field set.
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
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoryItemPreview;

public final class ItemMrsClausStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MrsClausStoryItemPreview preview;

  @NonNull
  public final TextView title;

  private ItemMrsClausStoriesBinding(@NonNull LinearLayout rootView, @NonNull TextView duration, @NonNull MrsClausStoryItemPreview preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMrsClausStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrsClausStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; when attachToParent is true, the addView call below
    // does it.
    View root = inflater.inflate(R.layout.item_mrs_claus_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrsClausStoriesBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it at the missing ID.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.preview;
      // Assigning to MrsClausStoryItemPreview adds a runtime cast, so a view of another type with
      // this ID throws ClassCastException.
      MrsClausStoryItemPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMrsClausStoriesBinding((LinearLayout) rootView, duration, preview, title);
    }
    // The resource name of the missing ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
