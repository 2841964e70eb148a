/*
 * Binds R.layout.fragment_auth_base, a NestedScrollView holding a LinearLayout container, a
 * headline, a progress bar and a toolbar, to typed fields. inflate loads the layout and passes the
 * root to bind, which resolves each child by ID and fails on the first one missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentAuthBaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAuthBaseBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout container,
      @NonNull TextView headline, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.headline = headline;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; attachToParent true then adds
    // the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_auth_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the scroll container, so there is no lookup or null check here; a root
      // of another type throws ClassCastException.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuthBaseBinding((NestedScrollView) rootView, container, headline,
          progressBar, scrollContainer, toolbar);
    }
    // Reached only by a break, with id naming the failed lookup; e.g. a layout lacking the
    // headline reports the name of R.id.headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
