/*
 * Binds the phone-number form layout, inflated straight into a caller's parent that doubles as the
 * root. bind looks up the input layout, a warning text and the edit field in that order, and
 * builds the binding only if all three exist. Otherwise it throws with the resource name of the
 * first one missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class FormPhoneInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextView phoneNumberWarning;

  @NonNull
  public final TextInputEditText textInput;

  private FormPhoneInputBinding(@NonNull View rootView, @NonNull TextInputLayout layout,
      @NonNull TextView phoneNumberWarning, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.layout = layout;
    this.phoneNumberWarning = phoneNumberWarning;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to the parent; the returned view is ignored and the parent is
    // bound instead.
    inflater.inflate(R.layout.form_phone_input, parent);
    return bind(parent);
  }

  @NonNull
  public static FormPhoneInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The order layout, phoneNumberWarning, textInput decides which id the error names when more
      // than one view is absent.
      id = R.id.layout;
      TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.phoneNumberWarning;
      TextView phoneNumberWarning = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberWarning == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new FormPhoneInputBinding(rootView, layout, phoneNumberWarning, textInput);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
