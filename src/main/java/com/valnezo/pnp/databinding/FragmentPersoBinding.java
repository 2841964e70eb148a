/*
 * Binds the R.layout.fragment_perso view tree, whose LinearLayout root must contain a ViewPager2,
 * a TabLayout and a ReactionVideoUploadStateView. Both inflate overloads route into bind, which
 * checks the three ids in order and throws an exception naming the first one that is absent. A
 * returned binding therefore has no null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionVideoUploadStateView;

public final class FragmentPersoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ReactionVideoUploadStateView uploadState;

  private FragmentPersoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull ReactionVideoUploadStateView uploadState) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.uploadState = uploadState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the LinearLayout itself and not the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_perso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order pager, tabs, uploadState. If both pager and tabs are missing, the
      // exception names pager only.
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

      id = R.id.uploadState;
      ReactionVideoUploadStateView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new FragmentPersoBinding((LinearLayout) rootView, pager, tabs, uploadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
