/*
 * Turns the vertical single-pass item layout, rooted in a CardView, into one object with six typed
 * child references: three price and label texts, a name, an image and a buy button. inflate
 * produces the tree and delegates to bind. bind looks up priceBeforeDiscount, singlePassBuy,
 * singlePassDescription, singlePassImage, singlePassName and singlePassPrice in that order. It
 * returns a binding only when all six exist, and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

/**
 * Fields are final and assigned once, so a binding stays tied to the one view tree it was built
 * from; inflating again yields a new binding.
 */
public final class ItemSinglePassVerticalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final Button singlePassBuy;

  @NonNull
  public final TextView singlePassDescription;

  @NonNull
  public final ImageView singlePassImage;

  @NonNull
  public final TextView singlePassName;

  @NonNull
  public final TextView singlePassPrice;

  /**
   * Reached only from bind, after each lookup has been checked for null.
   */
  private ItemSinglePassVerticalBinding(@NonNull CardView rootView,
      @NonNull TextView priceBeforeDiscount, @NonNull Button singlePassBuy,
      @NonNull TextView singlePassDescription, @NonNull ImageView singlePassImage,
      @NonNull TextView singlePassName, @NonNull TextView singlePassPrice) {
    this.rootView = rootView;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.singlePassBuy = singlePassBuy;
    this.singlePassDescription = singlePassDescription;
    this.singlePassImage = singlePassImage;
    this.singlePassName = singlePassName;
    this.singlePassPrice = singlePassPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePassVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach the returned card
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePassVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachment happens on the next lines, so inflate
    // returns the card root that bind casts.
    View root = inflater.inflate(R.layout.item_single_pass_vertical, parent, false);
    // When this is true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePassVerticalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.priceBeforeDiscount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.singlePassBuy;
      Button singlePassBuy = ViewBindings.findChildViewById(rootView, id);
      if (singlePassBuy == null) {
        break missingId;
      }

      id = R.id.singlePassDescription;
      TextView singlePassDescription = ViewBindings.findChildViewById(rootView, id);
      if (singlePassDescription == null) {
        break missingId;
      }

      id = R.id.singlePassImage;
      ImageView singlePassImage = ViewBindings.findChildViewById(rootView, id);
      if (singlePassImage == null) {
        break missingId;
      }

      id = R.id.singlePassName;
      TextView singlePassName = ViewBindings.findChildViewById(rootView, id);
      if (singlePassName == null) {
        break missingId;
      }

      id = R.id.singlePassPrice;
      TextView singlePassPrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePassPrice == null) {
        break missingId;
      }

      // Casting requires the layout root to be a CardView; any other root type throws
      // ClassCastException at this point.
      return new ItemSinglePassVerticalBinding((CardView) rootView, priceBeforeDiscount,
          singlePassBuy, singlePassDescription, singlePassImage, singlePassName, singlePassPrice);
    }
    // Only a break reaches this line, so id is the first failed lookup; for example, if the first
    // four views resolve but singlePassName does not, the message names R.id.singlePassName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
