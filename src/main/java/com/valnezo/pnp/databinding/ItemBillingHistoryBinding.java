/*
 * Binds the item_billing_history layout: a FrameLayout holding a contentView LinearLayout, a
 * ProgressBar and four text views for date, order ID, price and title. inflate creates the view
 * tree and calls bind, which looks up the six children in declaration order and builds the binding
 * only once all six are found. The first failed lookup ends bind with a NullPointerException
 * naming that ID, so a caller never receives a binding with null fields.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemBillingHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView date, @NonNull ProgressBar loadingView, @NonNull TextView orderId, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.date = date;
    this.loadingView = loadingView;
    this.orderId = orderId;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView call; parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.item_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error path.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        // Any break ends the block early; for example, if only price is absent, contentView, date,
        // loadingView and orderId are found and the error names price, while title is never
        // searched for.
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The generic lookup is cast to ProgressBar on assignment, so a view with this ID but
      // another type throws ClassCastException instead of returning null.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemBillingHistoryBinding((FrameLayout) rootView, contentView, date, loadingView, orderId, price, title);
    }
    // The resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
