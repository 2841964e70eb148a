/*
 * Provides typed references to the item_premium_single_pass layout: a LinearLayout root with a buy
 * MaterialButton and text views for the description, name and price. inflate creates the view and
 * hands it to bind. bind must locate all four children by ID before the private constructor runs;
 * otherwise it throws with the first missing ID's resource name.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class ItemPremiumSinglePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton singlePassBuy;

  @NonNull
  public final TextView singlePassDescription;

  @NonNull
  public final TextView singlePassName;

  @NonNull
  public final TextView singlePassPrice;

  private ItemPremiumSinglePassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton singlePassBuy, @NonNull TextView singlePassDescription, @NonNull TextView singlePassName, @NonNull TextView singlePassPrice) {
    this.rootView = rootView;
    this.singlePassBuy = singlePassBuy;
    this.singlePassDescription = singlePassDescription;
    this.singlePassName = singlePassName;
    this.singlePassPrice = singlePassPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumSinglePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumSinglePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_premium_single_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumSinglePassBinding bind(@NonNull View rootView) {
    int id;
    // The search order is buy, description, name, price. If name and price are both absent, the
    // exception names singlePassName because the block exits at the first failure.
    missingId: {
      id = R.id.singlePassBuy;
      MaterialButton singlePassBuy = ViewBindings.findChildViewById(rootView, id);
      if (singlePassBuy == null) {
        break missingId;
      }

      id = R.id.singlePassDescription;
      TextView singlePassDescription = ViewBindings.findChildViewById(rootView, id);
      if (singlePassDescription == null) {
        break missingId;
      }

      id = R.id.singlePassName;
      TextView singlePassName = ViewBindings.findChildViewById(rootView, id);
      if (singlePassName == null) {
        break missingId;
      }

      id = R.id.singlePassPrice;
      TextView singlePassPrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePassPrice == null) {
        break missingId;
      }

      return new ItemPremiumSinglePassBinding((LinearLayout) rootView, singlePassBuy, singlePassDescription, singlePassName, singlePassPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partial holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
