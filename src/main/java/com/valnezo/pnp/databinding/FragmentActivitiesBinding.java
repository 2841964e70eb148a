/*
 * Binds the activities screen layout, which has its own ConstraintLayout root holding a
 * RecyclerView and a PnpToolbar. inflate builds the root detached, adds it to the parent when
 * asked, then passes the root to bind. bind looks up the list and then the toolbar, and throws
 * naming the first one missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activitiesList;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activitiesList, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached, and its layout parameters
    // from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; attaching is done manually below when requested.
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.activitiesList;
      RecyclerView activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentActivitiesBinding((ConstraintLayout) rootView, activitiesList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
