/*
 * Binds the fragment_store_calls layout: a FragmentContainerView for errors, a ViewPager2 pager
 * and a TabLayout, beneath a ConstraintLayout root. inflate builds the tree and calls bind, which
 * finds the three children in that order. A missing child ends bind with an exception naming its
 * ID; otherwise the views and root go to the private constructor and stay in final fields.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnezo.pnp.R;

public final class FragmentStoreCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentStoreCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView errorFragmentContainer, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.errorFragmentContainer = errorFragmentContainer;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params. With attachToRoot false the returned
    // view is the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_store_calls, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCallsBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed, so the error names the right
    // view.
    missingId: {
      id = R.id.errorFragmentContainer;
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root cast comes last. A non-ConstraintLayout root fails with ClassCastException even
      // when all three children exist.
      return new FragmentStoreCallsBinding((ConstraintLayout) rootView, errorFragmentContainer,
          pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, because bind is marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
