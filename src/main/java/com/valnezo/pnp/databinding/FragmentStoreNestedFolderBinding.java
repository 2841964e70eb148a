/*
 * Gives direct access to the toolbar of the fragment_store_nested_folder layout. The inflate
 * overloads build the tree and call bind. bind looks the toolbar up beneath the given root and
 * either returns a new instance holding both or throws.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * Binds a single view, the toolbar. bind fails if the root is not a ConstraintLayout or no child has
 * R.id.toolbar.
 */
public final class FragmentStoreNestedFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentStoreNestedFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreNestedFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreNestedFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout root with the parent's layout
    // params. Any attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_store_nested_folder, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreNestedFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so that the exception after the block can name this ID.
      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast only after the toolbar is found, so a missing toolbar is reported before a wrong root
      // type.
      return new FragmentStoreNestedFolderBinding((ConstraintLayout) rootView, toolbar);
    }
    // Converts the numeric ID into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
