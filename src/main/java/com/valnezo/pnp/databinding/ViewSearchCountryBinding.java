/*
 * Holds the views of the country search layout, whose root is a text input layout wrapping one
 * edit text, so callers reach both without doing their own lookups. Both inflate overloads parse
 * the layout and pass its root to bind. bind finds the child by id, checks that it exists, and
 * builds the holder. bind can also take a view inflated elsewhere.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class ViewSearchCountryBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * The edit text found under the root by its id; it is never null once bind has returned.
   */
  @NonNull
  public final TextInputEditText input;

  private ViewSearchCountryBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // keeps the root detached; it is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCountryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a TextInputLayout.
      return new ViewSearchCountryBinding((TextInputLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
