/*
 * Binds the item_ecom_header layout, a LinearLayout root with a Button, a plain View and four
 * TextViews. The inflate overloads read the layout and delegate to bind. bind looks up the six
 * children in a fixed order and constructs the binding only if every one is present. A missing
 * child stops the search at once and surfaces as a NullPointerException naming that ID.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemEcomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final TextView title;

  private ItemEcomHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button buyNow,
      @NonNull View divider, @NonNull TextView price, @NonNull TextView priceBeforeDiscount,
      @NonNull TextView recommended, @NonNull TextView title) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.divider = divider;
    this.price = price;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.recommended = recommended;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ecom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcomHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break carries the first missing ID out of this
    // labeled block and the later lookups are skipped.
    missingId: {
      id = R.id.buyNow;
      Button buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is bound as a plain View, so any widget type with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEcomHeaderBinding((LinearLayout) rootView, buyNow, divider, price,
          priceBeforeDiscount, recommended, title);
    }
    // getResourceName yields a full name such as package:id/price, so the exception message
    // identifies the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
