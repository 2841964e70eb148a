/*
 * Binds the fragment_mrs_claus_bedtime_stories layout, a LinearLayout root holding a RecyclerView,
 * a shimmer loading view and a toolbar. The inflate methods build the tree and hand it to bind,
 * which looks up the three ids in order and returns a binding only when all exist, otherwise
 * throwing with the first missing id's name.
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

public final class FragmentMrsClausBedtimeStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Shimmer container from the Facebook Shimmer library; this class does not start or stop its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentMrsClausBedtimeStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull ShimmerFrameLayout loadingView,
      @NonNull PnpToolbar toolbar) {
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
  public static FragmentMrsClausBedtimeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMrsClausBedtimeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mrs_claus_bedtime_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMrsClausBedtimeStoriesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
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

      // Reached only when list, loadingView and toolbar were all found; the cast still requires a
      // LinearLayout root.
      return new FragmentMrsClausBedtimeStoriesBinding((LinearLayout) rootView, list, loadingView,
          toolbar);
    }
    // If only toolbar is absent, list and loadingView pass and this reports the toolbar id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
