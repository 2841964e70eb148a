/*
 * Binds the fragment_singing_lessons layout: a RecyclerView list, a ShimmerFrameLayout loading
 * view and a toolbar, all beneath a LinearLayout root. The inflate overloads build the tree and
 * hand its root to bind. bind looks up the three views in that order, throws on the first one
 * absent, and otherwise wraps them with the root in a new instance whose fields are final.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentSingingLessonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentSingingLessonsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout loadingView, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingingLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingingLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand afterwards so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_singing_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingingLessonsBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. For example, if list is found but loadingView is not, the
    // exception names loadingView's ID.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root of any other type than LinearLayout throws
      // ClassCastException here.
      return new FragmentSingingLessonsBinding((LinearLayout) rootView, list, loadingView, toolbar);
    }
    // getResourceName gives the ID's package:id/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
