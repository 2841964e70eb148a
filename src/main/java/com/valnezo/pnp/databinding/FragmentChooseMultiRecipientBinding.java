/*
 * Binds the fragment_choose_multi_recipient layout to typed fields for its list and its shimmer
 * loading view. inflate builds the tree and calls bind, which looks up both views in order, builds
 * the object if both exist, and otherwise throws naming the first missing ID.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valnezo.pnp.R;

public final class FragmentChooseMultiRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseMultiList;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  /**
   * Private, so only bind can build an instance, after both views are confirmed non-null.
   */
  private FragmentChooseMultiRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseMultiList, @NonNull ShimmerFrameLayout loadingView) {
    this.rootView = rootView;
    this.chooseMultiList = chooseMultiList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMultiRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMultiRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies only layout params here. Attaching is done in the next step so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_choose_multi_recipient, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMultiRecipientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and falls through to the throw. If chooseMultiList is missing,
    // loadingView is never looked up.
    missingId: {
      id = R.id.chooseMultiList;
      RecyclerView chooseMultiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseMultiList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChooseMultiRecipientBinding((ConstraintLayout) rootView, chooseMultiList,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
