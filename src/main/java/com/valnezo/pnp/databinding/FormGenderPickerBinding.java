/*
 * Binds the gender-picker layout, inflated into a caller's parent that becomes the root, and
 * exposes its two RadioChoiceOptionView children. inflate attaches the views and delegates to
 * bind, which requires both children and otherwise throws naming the first missing id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.forms.view.RadioChoiceOptionView;

public final class FormGenderPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioChoiceOptionView boy;

  @NonNull
  public final RadioChoiceOptionView girl;

  private FormGenderPickerBinding(@NonNull View rootView, @NonNull RadioChoiceOptionView boy,
      @NonNull RadioChoiceOptionView girl) {
    this.rootView = rootView;
    this.boy = boy;
    this.girl = girl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root, and a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the non-null parent, and that parent, not the returned view, is
    // what gets bound.
    inflater.inflate(R.layout.form_gender_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static FormGenderPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // boy is checked before girl, so if both are missing the error names the boy id.
      id = R.id.boy;
      RadioChoiceOptionView boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.girl;
      RadioChoiceOptionView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      // Reached only when both options were found.
      return new FormGenderPickerBinding(rootView, boy, girl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
