/*
 * Binds the date-picker form layout, whose views are inflated directly into a caller-supplied
 * parent that then serves as the binding's root. inflate attaches the views and hands the parent
 * to bind, which looks up the one text input and either wraps it or throws naming the missing id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnezo.pnp.R;

public final class FormDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText firstNameInput;

  private FormDatePickerBinding(@NonNull View rootView,
      @NonNull TextInputEditText firstNameInput) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the parent is needed as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views to it, so the returned view is
    // not kept.
    inflater.inflate(R.layout.form_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static FormDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      return new FormDatePickerBinding(rootView, firstNameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
