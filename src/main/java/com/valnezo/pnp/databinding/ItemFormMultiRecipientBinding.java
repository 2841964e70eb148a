/*
 * Binds the item_form_multi_recipient layout, which is one TextView with no children to resolve.
 * The inflate overloads end in bind, and the binding simply wraps that root.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class ItemFormMultiRecipientBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFormMultiRecipientBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormMultiRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormMultiRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_multi_recipient, parent, false);
    // The root is attached here rather than during inflation, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormMultiRecipientBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException labelled rootView before the cast. The cast
    // checks only the type, so any TextView is accepted whether or not it came from this layout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFormMultiRecipientBinding((TextView) rootView);
  }
}
