/*
 * Binds the advent calendar screen to typed view references: inflate loads
 * R.layout.fragment_advent_calendar and passes its root to bind, which looks up two images, the
 * calendar RecyclerView, an inner LinearLayout and the toolbar by ID. bind also accepts a tree
 * inflated elsewhere, provided its root is a FrameLayout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentAdventCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adventCalendarBackground;

  @NonNull
  public final ImageView adventCalendarBanner;

  @NonNull
  public final RecyclerView calendar;

  /**
   * Found by R.id.root inside the layout, so it is a different view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentAdventCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adventCalendarBackground, @NonNull ImageView adventCalendarBanner,
      @NonNull RecyclerView calendar, @NonNull LinearLayout root, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.adventCalendarBackground = adventCalendarBackground;
    this.adventCalendarBanner = adventCalendarBanner;
    this.calendar = calendar;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from parent yet
    // still return the inflated root; attaching happens below, and needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.adventCalendarBackground;
      ImageView adventCalendarBackground = ViewBindings.findChildViewById(rootView, id);
      if (adventCalendarBackground == null) {
        break missingId;
      }

      id = R.id.adventCalendarBanner;
      ImageView adventCalendarBanner = ViewBindings.findChildViewById(rootView, id);
      if (adventCalendarBanner == null) {
        break missingId;
      }

      id = R.id.calendar;
      RecyclerView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentAdventCalendarBinding((FrameLayout) rootView, adventCalendarBackground,
          adventCalendarBanner, calendar, root, toolbar);
    }
    // id still holds the ID that failed: if only the banner is missing, the message ends with the
    // resource name in package:id/adventCalendarBanner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
