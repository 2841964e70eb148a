/*
 * Binds the item_locale_info layout, a ConstraintLayout root with an ImageView, a MaterialCardView
 * and a TextView. bind looks them up by ID in the order ChosenFormLanguageImg, localeFlagLayout,
 * localeName. It creates the binding only when all three exist; otherwise it throws with the first
 * missing resource name. The inflate overloads just read the layout and pass its root to bind.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ItemLocaleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the exact capitalised name of its resource ID, R.id.ChosenFormLanguageImg,
   * unlike the lower camelCase of the other fields.
   */
  @NonNull
  public final ImageView ChosenFormLanguageImg;

  @NonNull
  public final MaterialCardView localeFlagLayout;

  @NonNull
  public final TextView localeName;

  private ItemLocaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ChosenFormLanguageImg, @NonNull MaterialCardView localeFlagLayout,
      @NonNull TextView localeName) {
    this.rootView = rootView;
    this.ChosenFormLanguageImg = ChosenFormLanguageImg;
    this.localeFlagLayout = localeFlagLayout;
    this.localeName = localeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens during inflation. A true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_locale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocaleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break exits with id naming the view that was not
    // found.
    missingId: {
      id = R.id.ChosenFormLanguageImg;
      ImageView ChosenFormLanguageImg = ViewBindings.findChildViewById(rootView, id);
      if (ChosenFormLanguageImg == null) {
        break missingId;
      }

      id = R.id.localeFlagLayout;
      MaterialCardView localeFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (localeFlagLayout == null) {
        break missingId;
      }

      id = R.id.localeName;
      TextView localeName = ViewBindings.findChildViewById(rootView, id);
      if (localeName == null) {
        break missingId;
      }

      return new ItemLocaleInfoBinding((ConstraintLayout) rootView, ChosenFormLanguageImg,
          localeFlagLayout, localeName);
    }
    // The resource name, not the raw integer ID, goes into the message, so the thrown
    // NullPointerException names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
