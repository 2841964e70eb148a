/*
 * Binds the plain text-input form layout, inflated directly into a caller's parent that acts as
 * the root. bind requires the single textInput view and throws naming its id when it is absent.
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

public final class FormTextInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInput;

  private FormTextInputBinding(@NonNull View rootView, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" on null, since the parent is the only root available.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to the parent; bind then searches the parent.
    inflater.inflate(R.layout.form_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static FormTextInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new FormTextInputBinding(rootView, textInput);
    }
    // Reached only when textInput was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
