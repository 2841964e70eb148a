/*
 * Gives typed access to the title, description, icon text and dismiss button of the message banner
 * layout, whose root is a ConstraintLayout. inflate creates a new root, attaches it only on
 * request and passes it to bind. bind resolves the four child IDs in order and either builds the
 * binding or reports the first absent view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewMessageBannerBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout through the cast in bind, so getRoot() can return that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dismiss;

  /**
   * A TextView and not an ImageView, so any icon shown through this field is drawn as text.
   */
  @NonNull
  public final TextView iconFontAwesome;

  @NonNull
  public final TextView title;

  private ViewMessageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button dismiss, @NonNull TextView iconFontAwesome,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dismiss = dismiss;
    this.iconFontAwesome = iconFontAwesome;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens only through addView when attachToParent is true, and the binding's root is
   * always the newly inflated view.
   */
  @NonNull
  public static ViewMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the first absent view; e.g. with
    // description present and dismiss absent, the exception names dismiss.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.iconFontAwesome;
      TextView iconFontAwesome = ViewBindings.findChildViewById(rootView, id);
      if (iconFontAwesome == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only after all four children are found, so a root of another class
      // throws ClassCastException instead of the missing-view exception.
      return new ViewMessageBannerBinding((ConstraintLayout) rootView, description, dismiss,
          iconFontAwesome, title);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
