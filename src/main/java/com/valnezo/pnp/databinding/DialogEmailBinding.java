/*
 * Binds the dialog_email layout to typed fields: a LinearLayout root holding cancel and OK buttons
 * and an email field inside its TextInputLayout. Both inflate overloads build the view tree and
 * pass it to bind, which finds the four child views by ID and calls the private constructor.
 * Callers that already hold an inflated view can call bind directly. The fields are final, so a
 * binding keeps the same views for its whole life.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class DialogEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MaterialButton okAction;

  private DialogEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelAction, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout, @NonNull MaterialButton okAction) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.okAction = okAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to the addView call below, while a
    // non-null parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.cancelAction;
      MaterialButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the labeled block and skips the remaining lookups; if only
      // okAction is absent, three lookups succeed and id is left at the okAction ID.
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.okAction;
      MaterialButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogEmailBinding((LinearLayout) rootView, cancelAction, emailInput, emailInputLayout, okAction);
    }
    // Converts the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
