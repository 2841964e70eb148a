/*
 * Holds typed references to the root and seven named views of a pre-season promo layout, including
 * a LinearLayout container. inflate builds the tree and hands it to bind. bind finds each child by
 * id in a fixed order and either returns a full instance or throws naming the first id it could
 * not find. Each call does fresh lookups, and nothing is shared between instances.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class PremiumPreSeasonWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout or a subclass;
   * otherwise the assignment in bind throws a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout bonusList;

  @NonNull
  public final TextView limitedTimeOfferLbl;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView seeBonuses;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PremiumPreSeasonWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull LinearLayout bonusList,
      @NonNull TextView limitedTimeOfferLbl, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView seeBonuses, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.bonusList = bonusList;
    this.limitedTimeOfferLbl = limitedTimeOfferLbl;
    this.mainLayout = mainLayout;
    this.seeBonuses = seeBonuses;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact ConstraintLayout that bind received, ready to be placed in a container or
    // set as content.
    return rootView;
  }

  @NonNull
  public static PremiumPreSeasonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPreSeasonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; a given parent still sets the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.premium_pre_season_widget, parent, false);
    if (attachToParent) {
      // Only now is the root joined to the parent, which must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPreSeasonWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup jumps past the return to the exception below.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bonusList;
      LinearLayout bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.limitedTimeOfferLbl;
      TextView limitedTimeOfferLbl = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeOfferLbl == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seeBonuses;
      TextView seeBonuses = ViewBindings.findChildViewById(rootView, id);
      if (seeBonuses == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all seven children found; the root is cast here, so a root of another
      // class throws at this point.
      return new PremiumPreSeasonWidgetBinding((ConstraintLayout) rootView, arrowDown, bonusList,
          limitedTimeOfferLbl, mainLayout, seeBonuses, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
