/*
 * Wraps the item_store_widget layout, whose root is itself a ComposeView, so this binding has no
 * children to look up. bind only casts the given view, and the root and composeView fields both
 * refer to that same object.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ItemStoreWidgetBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemStoreWidgetBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ComposeView itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWidgetBinding bind(@NonNull View rootView) {
    // Checked despite the NonNull annotation, since Java callers can still pass null; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the composeView reference. A view of any other type fails this cast with
    // a ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemStoreWidgetBinding((ComposeView) rootView, composeView);
  }
}
