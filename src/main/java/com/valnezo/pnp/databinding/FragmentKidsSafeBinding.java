/*
 * Binds the fragment_kids_safe layout, a ConstraintLayout root that holds a MaterialButton
 * kidSafeTitle and an ImageView logo. Both inflate overloads create the tree and hand it to bind.
 * bind looks up both children by id and builds the binding only when both exist.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class FragmentKidsSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton kidSafeTitle;

  @NonNull
  public final ImageView logo;

  private FragmentKidsSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton kidSafeTitle, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.kidSafeTitle = kidSafeTitle;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kids_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsSafeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before it searches, so a break carries the id of the step that
      // failed. For example, with kidSafeTitle present and logo absent, id ends as R.id.logo, and
      // the message names logo.
      id = R.id.kidSafeTitle;
      MaterialButton kidSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (kidSafeTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      // The declared local type drives the generic return of findChildViewById. A view with this
      // id that is not an ImageView throws ClassCastException at this assignment instead of
      // breaking out.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new FragmentKidsSafeBinding((ConstraintLayout) rootView, kidSafeTitle, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
