/*
 * Binds the password-change dialog, rooted at a ConstraintLayout, to nine child views. These are
 * two buttons, three TextInputEditText fields each with its own TextInputLayout, and a PnpToolbar.
 * inflate produces the tree and delegates to bind, which resolves each child by ID and throws on
 * the first one absent. It builds the instance only when all nine exist, and the fields are then
 * final and assigned once.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * A view binding for the {@code dialog_change_password.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogChangePasswordBinding.inflate(LayoutInflater)
 * DialogChangePasswordBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogChangePasswordBinding.bind(View)</pre>
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast requires that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button change;

  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Private, so the only route to an instance is through bind's null checks.
   */
  private DialogChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button change, @NonNull TextInputEditText confirmNewPassword,
      @NonNull TextInputLayout confirmNewPasswordLayout,
      @NonNull TextInputEditText currentPassword, @NonNull TextInputLayout currentPasswordLayout,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordLayout,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the root's layout_* attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind requires. The
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break below exits this block to the throw; falling through all nine checks ends at the
    // return instead.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.confirmNewPassword;
      TextInputEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      // Each text field and its layout are separate lookups. A layout that has confirmNewPassword
      // but lacks confirmNewPasswordLayout still fails, naming the layout's ID.
      id = R.id.confirmNewPasswordLayout;
      TextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      // The toolbar is found by ID like the other views. The assignment to PnpToolbar fails with
      // ClassCastException if the view under this ID has another type.
      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting after all lookups means a root other than ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      return new DialogChangePasswordBinding((ConstraintLayout) rootView, cancel, change,
          confirmNewPassword, confirmNewPasswordLayout, currentPassword, currentPasswordLayout,
          newPassword, newPasswordLayout, toolbar);
    }
    // id names the failed lookup, so if both cancel and change were absent the message would show
    // cancel, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
