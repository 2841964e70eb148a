/*
 * Binds radio_button_with_image, whose root is a LinearLayout holding an image and a radio button.
 * inflate builds the tree, and bind finds both children by id, throwing with the resource name of
 * the first missing id if either is absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class RadioButtonWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customImg;

  @NonNull
  public final RadioButton customRadioBtn;

  private RadioButtonWithImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView customImg,
      @NonNull RadioButton customRadioBtn) {
    this.rootView = rootView;
    this.customImg = customImg;
    this.customRadioBtn = customRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so root is the layout's own view; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.radio_button_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonWithImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // customImg is checked before customRadioBtn, so when both are missing the message names
    // customImg.
    missingId: {
      id = R.id.customImg;
      ImageView customImg = ViewBindings.findChildViewById(rootView, id);
      if (customImg == null) {
        break missingId;
      }

      id = R.id.customRadioBtn;
      RadioButton customRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (customRadioBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new RadioButtonWithImageBinding((LinearLayout) rootView, customImg, customRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
