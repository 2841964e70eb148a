/*
 * Binds the five views of the email entry layout, which inflate places straight into a
 * caller-supplied container instead of under a root of its own. inflate attaches the layout to
 * parent and then binds against parent, so getRoot returns that container; bind either finds every
 * view or throws.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class ViewEmailBinding implements ViewBinding {
  /**
   * When built by inflate this is the parent passed in, so it is kept as a plain View rather than
   * a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView enterEmailInfo;

  @NonNull
  public final TextView newOrExistingInfo;

  private ViewEmailBinding(@NonNull View rootView, @NonNull Button btnContinue,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextView enterEmailInfo, @NonNull TextView newOrExistingInfo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.email = email;
    this.emailLayout = emailLayout;
    this.enterEmailInfo = enterEmailInfo;
    this.newOrExistingInfo = newOrExistingInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull is not enforced; a null parent fails here, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent and returns parent, so bind has to
    // search from parent to find them.
    inflater.inflate(R.layout.view_email, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, if email is missing, btnContinue is found first, id stays R.id.email and the
    // three later lookups are skipped.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enterEmailInfo;
      TextView enterEmailInfo = rootView.findViewById(id);
      if (enterEmailInfo == null) {
        break missingId;
      }

      id = R.id.newOrExistingInfo;
      TextView newOrExistingInfo = rootView.findViewById(id);
      if (newOrExistingInfo == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root.
      return new ViewEmailBinding(rootView, btnContinue, email, emailLayout, enterEmailInfo,
          newOrExistingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
