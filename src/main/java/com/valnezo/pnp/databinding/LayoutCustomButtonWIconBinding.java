/*
 * Wraps the layout_custom_button_w_icon layout, a LinearLayout root with a single drawableLeft
 * ImageView, in typed fields. Both inflate overloads route through bind, which requires that image
 * before building the binding. Callers set the icon through drawableLeft and add getRoot to their
 * own layout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class LayoutCustomButtonWIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawableLeft;

  private LayoutCustomButtonWIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawableLeft) {
    this.rootView = rootView;
    this.drawableLeft = drawableLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomButtonWIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomButtonWIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_button_w_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomButtonWIconBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only drawableLeft is searched for, so a break always reports that id.
    missingId: {
      id = R.id.drawableLeft;
      ImageView drawableLeft = ViewBindings.findChildViewById(rootView, id);
      if (drawableLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutCustomButtonWIconBinding((LinearLayout) rootView, drawableLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
