/*
 * Wraps a tree inflated from fragment_prepare_new_perso whose root is a FrameLayout. It exposes
 * only that root, so bind looks up no children and can fail only on a null or wrongly typed root.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class FragmentPrepareNewPersoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPrepareNewPersoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareNewPersoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareNewPersoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attachToRoot is false and attaching is done below, so
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_prepare_new_perso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareNewPersoBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, null is rejected explicitly, and the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentPrepareNewPersoBinding((FrameLayout) rootView);
  }
}
