/*
 * Binds the icon and text views of the textview_left_drawable_adapted_layout layout to typed
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up tagIcon,
 * then tagTxt, and either returns a binding holding both or throws with the name of the first one
 * absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valnezo.pnp.R;

public final class TextviewLeftDrawableAdaptedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final MaterialTextView tagTxt;

  private TextviewLeftDrawableAdaptedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagIcon, @NonNull MaterialTextView tagTxt) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagTxt = tagTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewLeftDrawableAdaptedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewLeftDrawableAdaptedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the check below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.textview_left_drawable_adapted_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewLeftDrawableAdaptedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tagIcon;
      // If tagIcon is missing, tagTxt is never looked up, so the error names only the first absent
      // view.
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagTxt;
      MaterialTextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TextviewLeftDrawableAdaptedLayoutBinding((ConstraintLayout) rootView, tagIcon,
          tagTxt);
    }
    // Builds the message from the id left set when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
