/*
 * Binds a small error layout with a ConstraintLayout root, a retry Button and an error description
 * TextView. inflate produces the tree and calls bind, which checks both ids in turn and throws,
 * naming the first one missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentErrorLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView textErrorDescription;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance.
   */
  private FragmentErrorLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button retryButton, @NonNull TextView textErrorDescription) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.textErrorDescription = textErrorDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_error_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorLocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If retry_button is missing, id stays R.id.retry_button and text_error_description is never
    // searched. If only text_error_description is missing, id holds that one instead.
    missingId: {
      // The underscore ids fill camelCase fields: retry_button goes to retryButton and
      // text_error_description to textErrorDescription.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.text_error_description;
      TextView textErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textErrorDescription == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout root, otherwise it throws a
      // ClassCastException.
      return new FragmentErrorLocalBinding((ConstraintLayout) rootView, retryButton,
          textErrorDescription);
    }
    // Example message: "Missing required view with ID: com.valnezo.pnp:id/retry_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
