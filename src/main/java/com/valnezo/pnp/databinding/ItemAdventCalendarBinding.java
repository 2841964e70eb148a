/*
 * Binds the item_advent_calendar layout: a FrameLayout holding a door image and a number text.
 * inflate creates the view tree and calls bind, which finds both children by ID and builds the
 * binding or throws a NullPointerException naming the missing one. Because bind accepts any
 * already inflated view, the same root can be bound again without inflating a new one.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemAdventCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView door;

  @NonNull
  public final TextView number;

  private ItemAdventCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView door, @NonNull TextView number) {
    this.rootView = rootView;
    this.door = door;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the separate addView step controls attaching.
    View root = inflater.inflate(R.layout.item_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdventCalendarBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it at the missing view's ID.
    int id;
    missingId: {
      id = R.id.door;
      ImageView door = ViewBindings.findChildViewById(rootView, id);
      if (door == null) {
        // A missing door skips the number lookup; id stays at the door ID.
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemAdventCalendarBinding((FrameLayout) rootView, door, number);
    }
    // The resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
