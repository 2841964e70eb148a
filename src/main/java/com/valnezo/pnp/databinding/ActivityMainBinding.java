/*
 * Binds the main activity layout: the ConstraintLayout root, a FragmentContainerView named
 * navigationHost and a ProgressBar. inflate builds the tree and bind resolves the children; unlike
 * the other two fields, constraintlayout is not looked up but is the root view itself, so it can
 * never be reported absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final FragmentContainerView navigationHost;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintlayout, @NonNull FragmentContainerView navigationHost, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.navigationHost = navigationHost;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front and stored as constraintlayout too, so rootView and
      // constraintlayout refer to the same object; a non-ConstraintLayout root throws
      // ClassCastException here, before any lookup.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.navigationHost;
      FragmentContainerView navigationHost = ViewBindings.findChildViewById(rootView, id);
      if (navigationHost == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, constraintlayout, navigationHost, progressBar);
    }
    // id holds whichever of navigationHost or progressBar failed, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
