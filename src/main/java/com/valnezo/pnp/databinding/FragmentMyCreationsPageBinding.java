/*
 * Binds the fragment_my_creations_page layout, a constraint-layout root holding an error fragment
 * container, a list, a shimmer loading view, an empty-state group with icon and text, an overlay
 * progress bar and a store button. inflate builds the view tree and hands it to bind. bind
 * resolves the eight children by id in a fixed order and builds the binding only when all are
 * found. Callers that already have an inflated root call bind directly. The fields are final, so a
 * binding keeps referring to the one view tree it was built from.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;

public final class FragmentMyCreationsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final Group noItemsGroup;

  @NonNull
  public final ImageView noItemsIcon;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final OverlayProgressBar overlayProgress;

  @NonNull
  public final Button storeButton;

  private FragmentMyCreationsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView errorFragmentContainer, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout loadingView, @NonNull Group noItemsGroup,
      @NonNull ImageView noItemsIcon, @NonNull TextView noItemsText,
      @NonNull OverlayProgressBar overlayProgress, @NonNull Button storeButton) {
    this.rootView = rootView;
    this.errorFragmentContainer = errorFragmentContainer;
    this.list = list;
    this.loadingView = loadingView;
    this.noItemsGroup = noItemsGroup;
    this.noItemsIcon = noItemsIcon;
    this.noItemsText = noItemsText;
    this.overlayProgress = overlayProgress;
    this.storeButton = storeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not applied from any
    // container and nothing is attached; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_creations_page, parent, false);
    // The root is attached after inflation rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationsPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if noItemsGroup is
    // absent, id holds R.id.noItemsGroup when the break fires, and the views after it are not
    // searched.
    missingId: {
      id = R.id.errorFragmentContainer;
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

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

      id = R.id.noItemsGroup;
      Group noItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noItemsGroup == null) {
        break missingId;
      }

      id = R.id.noItemsIcon;
      ImageView noItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noItemsIcon == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.overlayProgress;
      OverlayProgressBar overlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgress == null) {
        break missingId;
      }

      id = R.id.storeButton;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself is cast rather than looked
      // up, and must be a ConstraintLayout.
      return new FragmentMyCreationsPageBinding((ConstraintLayout) rootView, errorFragmentContainer,
          list, loadingView, noItemsGroup, noItemsIcon, noItemsText, overlayProgress, storeButton);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
