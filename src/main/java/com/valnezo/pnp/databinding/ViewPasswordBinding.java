/*
 * Binds the password entry layout: an email TextView, a TextInputEditText for the password, and
 * forgotten-password and submit buttons. inflate places the layout's views directly inside a
 * parent the caller supplies and treats that parent as the root. bind then finds each child by ID
 * under it, or throws naming the first absent one.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnezo.pnp.R;

public final class ViewPasswordBinding implements ViewBinding {
  /**
   * Holds the parent passed through inflate, or whatever view a caller passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView email;

  /**
   * Being a TextInputEditText, it must be declared with that class in the layout, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final Button passwordForgotten;

  @NonNull
  public final Button submit;

  private ViewPasswordBinding(@NonNull View rootView, @NonNull TextView email,
      @NonNull TextInputEditText password, @NonNull Button passwordForgotten,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.email = email;
    this.password = password;
    this.passwordForgotten = passwordForgotten;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches to parent and binds parent, so getRoot() is the caller's own group; repeated
   * calls add the views again.
   */
  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the argument explicitly so a null parent fails with its name before the inflater
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_password, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so if email and password exist but passwordForgotten
    // does not, id still names passwordForgotten when the exception is built.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordForgotten;
      Button passwordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgotten == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ViewPasswordBinding(rootView, email, password, passwordForgotten, submit);
    }
    // Resolves the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
