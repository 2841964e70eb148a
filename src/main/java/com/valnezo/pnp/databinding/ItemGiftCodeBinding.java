/*
 * Binds the item_gift_code layout, a CardView root with four TextViews. Inflation goes through
 * bind, which finds the children in the order dash, price, priceBeforeDiscount, title and returns
 * a binding only when all four are present. If one is absent, the exception names the first
 * missing ID, so a layout lacking both price and title reports price.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemGiftCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final TextView title;

  private ItemGiftCodeBinding(@NonNull CardView rootView, @NonNull TextView dash,
      @NonNull TextView price, @NonNull TextView priceBeforeDiscount, @NonNull TextView title) {
    this.rootView = rootView;
    this.dash = dash;
    this.price = price;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it shapes the root's layout parameters, even though attaching is left
    // to the next lines.
    View root = inflater.inflate(R.layout.item_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that returned null; reaching the return
    // means every child was found.
    missingId: {
      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceBeforeDiscount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemGiftCodeBinding((CardView) rootView, dash, price, priceBeforeDiscount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
