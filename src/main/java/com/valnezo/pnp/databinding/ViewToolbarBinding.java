/*
 * Binds a toolbar layout whose views are inflated straight into a parent supplied by the caller,
 * with no root of their own. inflate attaches the layout to that parent and then binds the parent
 * itself. getRoot therefore returns the parent, which also keeps any other children it already
 * had.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.NotEatingTouchEventsToolbar;

public final class ViewToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NotEatingTouchEventsToolbar toolbarView;

  private ViewToolbarBinding(@NonNull View rootView,
      @NonNull NotEatingTouchEventsToolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the root; a null one fails here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's top-level views become children
    // of parent before bind searches it.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.toolbarView;
      NotEatingTouchEventsToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
