/*
 * Holds direct references to the three TextViews of the item_ecom_footer layout, whose root is a
 * LinearLayout. Both inflate overloads read that layout and pass its root to bind. bind finds each
 * child by ID and builds the binding only when all three exist; otherwise it throws with the name
 * of the first missing ID. The fields are final, so one binding stays tied to one inflated view
 * tree.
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

public final class ItemEcomFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legalTermsLabel;

  @NonNull
  public final TextView legalTermsLinks;

  @NonNull
  public final TextView legalTermsText;

  private ItemEcomFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView legalTermsLabel,
      @NonNull TextView legalTermsLinks, @NonNull TextView legalTermsText) {
    this.rootView = rootView;
    this.legalTermsLabel = legalTermsLabel;
    this.legalTermsLinks = legalTermsLinks;
    this.legalTermsText = legalTermsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching the root. The
    // attach happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ecom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcomFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id on the first
    // child not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.legalTermsLabel;
      TextView legalTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsLabel == null) {
        break missingId;
      }

      id = R.id.legalTermsLinks;
      TextView legalTermsLinks = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsLinks == null) {
        break missingId;
      }

      id = R.id.legalTermsText;
      TextView legalTermsText = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsText == null) {
        break missingId;
      }

      return new ItemEcomFooterBinding((LinearLayout) rootView, legalTermsLabel, legalTermsLinks,
          legalTermsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
