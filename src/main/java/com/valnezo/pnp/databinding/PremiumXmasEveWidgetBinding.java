/*
 * Binds the views of the premium_xmas_eve_widget layout to typed fields, so callers get them
 * without their own view lookups. Both inflate overloads end in bind. bind looks up four child
 * views by id, stops at the first one that is absent and throws with its resource name. The object
 * is built only once all four are found, and the root must be a ConstraintLayout because bind
 * casts it.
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

import com.valnezo.pnp.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null once one exists.
 */
public final class PremiumXmasEveWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView limitedTimeOfferLbl;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  private PremiumXmasEveWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView limitedTimeOfferLbl,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.limitedTimeOfferLbl = limitedTimeOfferLbl;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumXmasEveWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumXmasEveWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while inflate still returns the inflated
    // root, not parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.premium_xmas_eve_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumXmasEveWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PremiumXmasEveWidgetBinding((ConstraintLayout) rootView, arrowDown,
          limitedTimeOfferLbl, mainLayout, title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name such as
    // "com.valnezo.pnp:id/title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
