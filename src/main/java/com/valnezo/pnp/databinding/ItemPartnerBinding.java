/*
 * Binds the item_partner layout, a LinearLayout root with one image and two text views, to typed
 * fields. inflate creates the tree and calls bind, which resolves the three children by ID. bind
 * either returns a full holder or throws a NullPointerException naming the first child it could
 * not find.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepTitle;

  private ItemPartnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage, @NonNull TextView stepDescription, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.stepDescription = stepDescription;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot(), and layout params come only
    // from the layout's own root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cardImage, stepDescription, stepTitle; the first null one stops the search and
      // its ID goes into the exception message.
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.stepDescription;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new ItemPartnerBinding((LinearLayout) rootView, cardImage, stepDescription, stepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric ID is turned into its resource name so the message names the view instead of
    // showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
