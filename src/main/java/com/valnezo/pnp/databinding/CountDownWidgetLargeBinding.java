/*
 * Holds direct references to the sixteen named views of the large countdown widget layout and to
 * its RelativeLayout root, so callers reach each view through a field instead of searching the
 * hierarchy again. The inflate overloads build the hierarchy from R.layout.count_down_widget_large
 * and pass the new root to bind, which resolves every id once and either returns a complete
 * binding or throws, so an instance never holds a null view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnezo.pnp.R;

public final class CountDownWidgetLargeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept with its RelativeLayout type so getRoot can return it
   * without callers casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once from a non-null lookup in bind, so it can be read
   * without null checks for the life of the binding.
   */
  @NonNull
  public final TextView bigRemaining;

  @NonNull
  public final TextView bigRemainingMeasurement;

  /**
   * Typed as RelativeLayout; if the view found under this id is some other type, bind fails at the
   * assignment with ClassCastException rather than at its null check.
   */
  @NonNull
  public final RelativeLayout christmasCounterLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView fireWork;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mere;

  @NonNull
  public final TextView merryChristmas;

  @NonNull
  public final RelativeLayout merryChristmasLayout;

  @NonNull
  public final ImageView nole;

  @NonNull
  public final ImageView noleImage;

  @NonNull
  public final ImageView recipientImage;

  @NonNull
  public final ImageView recipientImageCover;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView tree;

  @NonNull
  public final TextView untilChristmas;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CountDownWidgetLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigRemaining, @NonNull TextView bigRemainingMeasurement,
      @NonNull RelativeLayout christmasCounterLayout, @NonNull ImageView coverImage,
      @NonNull ImageView fireWork, @NonNull ImageView logo, @NonNull ImageView mere,
      @NonNull TextView merryChristmas, @NonNull RelativeLayout merryChristmasLayout,
      @NonNull ImageView nole, @NonNull ImageView noleImage, @NonNull ImageView recipientImage,
      @NonNull ImageView recipientImageCover, @NonNull TextView time, @NonNull ImageView tree,
      @NonNull TextView untilChristmas) {
    this.rootView = rootView;
    this.bigRemaining = bigRemaining;
    this.bigRemainingMeasurement = bigRemainingMeasurement;
    this.christmasCounterLayout = christmasCounterLayout;
    this.coverImage = coverImage;
    this.fireWork = fireWork;
    this.logo = logo;
    this.mere = mere;
    this.merryChristmas = merryChristmas;
    this.merryChristmasLayout = merryChristmasLayout;
    this.nole = nole;
    this.noleImage = noleImage;
    this.recipientImage = recipientImage;
    this.recipientImageCover = recipientImageCover;
    this.time = time;
    this.tree = tree;
    this.untilChristmas = untilChristmas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
   * container before it can be shown.
   */
  @NonNull
  public static CountDownWidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownWidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout params, but returns
    // the new root rather than parent, so bind searches the widget's own tree; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.count_down_widget_large, parent, false);
    // With attachToParent true a non-null parent is required; a null one makes addView throw
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all sixteen ids, not only one made by inflate;
   * findViewById also checks the root view itself.
   */
  @NonNull
  public static CountDownWidgetLargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the failed lookup: if
    // fire_work is missing, the first four lookups succeed, id ends as R.id.fire_work and the
    // later lookups never run.
    missingId: {
      id = R.id.big_remaining;
      TextView bigRemaining = rootView.findViewById(id);
      if (bigRemaining == null) {
        break missingId;
      }

      id = R.id.big_remaining_measurement;
      TextView bigRemainingMeasurement = rootView.findViewById(id);
      if (bigRemainingMeasurement == null) {
        break missingId;
      }

      id = R.id.christmas_counter_layout;
      RelativeLayout christmasCounterLayout = rootView.findViewById(id);
      if (christmasCounterLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fire_work;
      ImageView fireWork = rootView.findViewById(id);
      if (fireWork == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mere;
      ImageView mere = rootView.findViewById(id);
      if (mere == null) {
        break missingId;
      }

      id = R.id.merry_christmas;
      TextView merryChristmas = rootView.findViewById(id);
      if (merryChristmas == null) {
        break missingId;
      }

      id = R.id.merry_christmas_layout;
      RelativeLayout merryChristmasLayout = rootView.findViewById(id);
      if (merryChristmasLayout == null) {
        break missingId;
      }

      id = R.id.nole;
      ImageView nole = rootView.findViewById(id);
      if (nole == null) {
        break missingId;
      }

      id = R.id.nole_image;
      ImageView noleImage = rootView.findViewById(id);
      if (noleImage == null) {
        break missingId;
      }

      id = R.id.recipient_image;
      ImageView recipientImage = rootView.findViewById(id);
      if (recipientImage == null) {
        break missingId;
      }

      id = R.id.recipient_image_cover;
      ImageView recipientImageCover = rootView.findViewById(id);
      if (recipientImageCover == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tree;
      ImageView tree = rootView.findViewById(id);
      if (tree == null) {
        break missingId;
      }

      id = R.id.until_christmas;
      TextView untilChristmas = rootView.findViewById(id);
      if (untilChristmas == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new CountDownWidgetLargeBinding((RelativeLayout) rootView, bigRemaining,
          bigRemainingMeasurement, christmasCounterLayout, coverImage, fireWork, logo, mere,
          merryChristmas, merryChristmasLayout, nole, noleImage, recipientImage,
          recipientImageCover, time, tree, untilChristmas);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
