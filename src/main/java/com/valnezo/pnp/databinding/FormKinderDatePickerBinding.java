/*
 * Binds the form_kinder_date_picker layout, which contributes one ComposeView, into a caller's
 * container. The container becomes the binding's root and the ComposeView is exposed as a field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FormKinderDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  private FormKinderDatePickerBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormKinderDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent because a non-null root is passed, so getRoot afterwards
    // returns parent itself rather than the inflated content.
    inflater.inflate(R.layout.form_kinder_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static FormKinderDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      // The lookup uses the composeView ID, so bind also works on a root inflated elsewhere, as
      // long as one of its descendants carries that ID.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FormKinderDatePickerBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
