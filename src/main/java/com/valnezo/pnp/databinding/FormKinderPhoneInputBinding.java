/*
 * Binds the form_kinder_phone_input layout into a caller-supplied container, exposing its single
 * ComposeView, and keeps the container itself as the root.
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

public final class FormKinderPhoneInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  private FormKinderPhoneInputBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormKinderPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root argument attaches the inflated views to it, so the following bind
    // searches parent together with its new children.
    inflater.inflate(R.layout.form_kinder_phone_input, parent);
    return bind(parent);
  }

  @NonNull
  public static FormKinderPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is found under the compose_view ID, not the composeView ID that
      // FormKinderDatePickerBinding uses, so neither binding can bind the other's layout.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FormKinderPhoneInputBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
