/*
 * Binds a single radio-choice row whose layout has its own LinearLayout root, unlike the form
 * bindings that inflate into a parent. inflate creates the row, optionally adds it to a parent,
 * and passes the row itself to bind. bind treats that root as both rootView and container and
 * looks up the icon and label under it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FormRadioChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private FormRadioChoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRadioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row is created detached; with no parent, the
    // root's layout parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormRadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.form_radio_choice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormRadioChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // container is the root itself, cast without an id lookup. A root that is not a LinearLayout
      // causes a ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new FormRadioChoiceBinding((LinearLayout) rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
