/*
 * Gives typed access to the two buttons of view_purchase_banner. inflate attaches the layout to a
 * parent the caller must supply and binds that parent, which makes it the root. bind looks up
 * purchaseBannerAllItems and then purchaseBannerOneItem and throws, naming the first id it cannot
 * find. A caller therefore gets either a binding with both fields set or an exception.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewPurchaseBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button purchaseBannerAllItems;

  @NonNull
  public final Button purchaseBannerOneItem;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ViewPurchaseBannerBinding(@NonNull View rootView, @NonNull Button purchaseBannerAllItems,
      @NonNull Button purchaseBannerOneItem) {
    this.rootView = rootView;
    this.purchaseBannerAllItems = purchaseBannerAllItems;
    this.purchaseBannerOneItem = purchaseBannerOneItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload adds the views to parent.
    inflater.inflate(R.layout.view_purchase_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPurchaseBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.purchaseBannerAllItems;
      Button purchaseBannerAllItems = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerAllItems == null) {
        break missingId;
      }

      id = R.id.purchaseBannerOneItem;
      Button purchaseBannerOneItem = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerOneItem == null) {
        break missingId;
      }

      return new ViewPurchaseBannerBinding(rootView, purchaseBannerAllItems, purchaseBannerOneItem);
    }
    // Example: if only purchaseBannerOneItem is absent, id holds the value set just before the
    // break, so the message names that id and not the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
