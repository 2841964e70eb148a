/*
 * Binds R.layout.fragment_base: an included content layout wrapped in its own
 * ViewCreatePersoBinding, a progress bar, a toolbar, and a guideline and menu list that may be
 * absent. inflate loads the layout and hands the root to bind, which checks only the required
 * views and leaves the optional ones null when the layout lacks them.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentBaseBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewCreatePersoBinding content;

  /**
   * Null when the layout in use has no guideline; callers must check before use.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final RecyclerView menu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentBaseBinding(@NonNull View rootView, @NonNull ViewCreatePersoBinding content,
      @Nullable Guideline guideline, @Nullable RecyclerView menu, @NonNull ProgressBar progressBar,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.guideline = guideline;
    this.menu = menu;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout's children are bound by ViewCreatePersoBinding.bind, starting from the
      // view found under R.id.content.
      ViewCreatePersoBinding binding_content = ViewCreatePersoBinding.bind(content);

      id = R.id.guideline;
      // Optional: a missing guideline or menu does not break out, so id moves on and a later
      // failure still reports its own ID.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menu;
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBaseBinding(rootView, binding_content, guideline, menu, progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
