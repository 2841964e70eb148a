/*
 * Binds the item_call_history layout, a LinearLayout containing phoneNumber and status text views.
 * inflate builds the views and passes them to bind, which looks up both children by ID and
 * constructs the binding. If either is missing, bind throws a NullPointerException that names it,
 * so a binding is never returned half filled.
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

import com.valnezo.pnp.R;

public final class ItemCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView status;

  private ItemCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneNumber, @NonNull TextView status) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView call below does.
    View root = inflater.inflate(R.layout.item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched so the throw can report it.
    int id;
    missingId: {
      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        // A missing phoneNumber skips the status lookup and leaves id at the phoneNumber ID.
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCallHistoryBinding((LinearLayout) rootView, phoneNumber, status);
    }
    // The resource name replaces the int ID in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
