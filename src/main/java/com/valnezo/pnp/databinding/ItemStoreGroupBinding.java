/*
 * Wraps the item_store_group layout, a LinearLayout root holding a title TextView and an items
 * RecyclerView, in typed fields so callers skip repeated view lookups. Both inflate overloads end
 * in bind, which checks every required child before building the instance. A caller then reads
 * title and items directly and hands getRoot to whatever container hosts the group.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemStoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView title;

  private ItemStoreGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView items,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so LayoutInflater can build layout
    // params for the root from it. Attaching is done separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves the first missing id in lookup
    // order. If items is found but title is not, id holds R.id.title and the exception names
    // title.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new ItemStoreGroupBinding((LinearLayout) rootView, items, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
