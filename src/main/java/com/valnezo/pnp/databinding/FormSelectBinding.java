/*
 * Binds the select form layout, inflated straight into a caller's parent that serves as the root.
 * bind finds a RecyclerView and a text input under that root and builds the binding only when both
 * exist. Otherwise it throws with the resource name of the first missing view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnezo.pnp.R;

public final class FormSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView multiRecipientList;

  @NonNull
  public final TextInputEditText selectInput;

  private FormSelectBinding(@NonNull View rootView, @NonNull RecyclerView multiRecipientList,
      @NonNull TextInputEditText selectInput) {
    this.rootView = rootView;
    this.multiRecipientList = multiRecipientList;
    this.selectInput = selectInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", since the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the parent, and the parent is bound rather than the returned view.
    inflater.inflate(R.layout.form_select, parent);
    return bind(parent);
  }

  @NonNull
  public static FormSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The list is looked up before the input, so when both are absent the error names
      // multiRecipientList.
      id = R.id.multiRecipientList;
      RecyclerView multiRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (multiRecipientList == null) {
        break missingId;
      }

      id = R.id.selectInput;
      TextInputEditText selectInput = ViewBindings.findChildViewById(rootView, id);
      if (selectInput == null) {
        break missingId;
      }

      return new FormSelectBinding(rootView, multiRecipientList, selectInput);
    }
    // Converts the failed id into its resource name, for example one ending in ":id/selectInput",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
