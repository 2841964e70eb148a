/*
 * Exposes the three text views of the item_pass_modale_details layout, whose root is a
 * LinearLayout. Creation always runs through bind, either directly on an existing view or via
 * inflate. bind returns a holder only when chipTag, descriptionExtraText and descriptionText are
 * all present under the root.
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

public final class ItemPassModaleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chipTag;

  @NonNull
  public final TextView descriptionExtraText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Private, so each instance comes from bind after its three lookups have succeeded.
   */
  private ItemPassModaleDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView chipTag, @NonNull TextView descriptionExtraText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.chipTag = chipTag;
    this.descriptionExtraText = descriptionExtraText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassModaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassModaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. The explicit addView
    // afterwards attaches it, so a null parent with true throws there.
    View root = inflater.inflate(R.layout.item_pass_modale_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassModaleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView, and a null result leaves the block early with id naming
    // that view. For example, id is R.id.descriptionText if only the first two views exist.
    missingId: {
      id = R.id.chipTag;
      TextView chipTag = ViewBindings.findChildViewById(rootView, id);
      if (chipTag == null) {
        break missingId;
      }

      id = R.id.descriptionExtraText;
      TextView descriptionExtraText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtraText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemPassModaleDetailsBinding((LinearLayout) rootView, chipTag, descriptionExtraText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
