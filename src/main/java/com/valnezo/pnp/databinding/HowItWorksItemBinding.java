/*
 * Binds the how_it_works_item layout: a ConstraintLayout root with a content TextView, an img
 * ImageView and a title TextView. It follows the same inflate-then-bind path: views are found by
 * id in that order, and the first absent one is named in a NullPointerException.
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

public final class HowItWorksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once content, img and title were all found.
   */
  private HowItWorksItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; adding the root to the parent happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.how_it_works_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If content is present but both img and title are absent, the loop of checks stops at img
      // and reports that id.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HowItWorksItemBinding((ConstraintLayout) rootView, content, img, title);
    }
    // A missing title produces "Missing required view with ID: package:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
