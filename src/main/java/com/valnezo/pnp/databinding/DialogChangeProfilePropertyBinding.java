/*
 * Binds the profile-property dialog's ConstraintLayout root to five child views: cancel and change
 * buttons, a TextInputEditText inside a TextInputLayout, and an AppCompat Toolbar. inflate creates
 * the view tree and passes it to bind, which must find every child by ID before the private
 * constructor stores them. Any absent child ends in an exception naming it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

/**
 * A view binding for the {@code dialog_change_profile_property.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogChangeProfilePropertyBinding.inflate(LayoutInflater)
 * DialogChangeProfilePropertyBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogChangeProfilePropertyBinding.bind(View)</pre>
 */
public final class DialogChangeProfilePropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button change;

  @NonNull
  public final TextInputEditText newValue;

  @NonNull
  public final TextInputLayout newValueLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private DialogChangeProfilePropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button change, @NonNull TextInputEditText newValue,
      @NonNull TextInputLayout newValueLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
    this.newValue = newValue;
    this.newValueLayout = newValueLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProfilePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProfilePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind, and the parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_change_profile_property, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProfilePropertyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this block skips the return, so execution reaches the throw with id set to
    // the ID just tried.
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

      id = R.id.newValue;
      TextInputEditText newValue = ViewBindings.findChildViewById(rootView, id);
      if (newValue == null) {
        break missingId;
      }

      // newValue and newValueLayout are separate lookups, so a missing layout is reported by its
      // own ID even when the field exists.
      id = R.id.newValueLayout;
      TextInputLayout newValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (newValueLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogChangeProfilePropertyBinding((ConstraintLayout) rootView, cancel, change,
          newValue, newValueLayout, toolbar);
    }
    // Resolves id to its package:type/entry name; a missing toolbar would give a name ending
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
