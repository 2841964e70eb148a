/*
 * Binds the item_gift_for_friend layout, a ConstraintLayout root whose descendants include two
 * ImageViews, three TextViews, a CardView, a LinearLayout and two Guidelines. Both inflate
 * overloads funnel into bind, which resolves these nine views by ID in a fixed order and builds
 * the binding only when every lookup succeeds. Resource IDs here are snake_case while fields are
 * camelCase, so R.id.card_image fills cardImage and R.id.how_many_codes fills howManyCodes. After
 * construction the final fields give direct access without further searches.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemGiftForFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardInfo;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CardView cardView;

  /**
   * The binding only holds a reference to this LinearLayout, so any child views placed in it are
   * managed by the caller.
   */
  @NonNull
  public final LinearLayout codeItems;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView howManyCodes;

  private ItemGiftForFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull ImageView cardInfo, @NonNull TextView cardTitle, @NonNull CardView cardView,
      @NonNull LinearLayout codeItems, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView header, @NonNull TextView howManyCodes) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardInfo = cardInfo;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.codeItems = codeItems;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.howManyCodes = howManyCodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so with attachToParent true parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_gift_for_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftForFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the nine lookups. For example, if card_info is absent, the break
    // leaves id at R.id.card_info, the later seven lookups are skipped, and the message ends in
    // id/card_info.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_info;
      ImageView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code_items;
      LinearLayout codeItems = ViewBindings.findChildViewById(rootView, id);
      if (codeItems == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.how_many_codes;
      TextView howManyCodes = ViewBindings.findChildViewById(rootView, id);
      if (howManyCodes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type the getRoot override returns.
      return new ItemGiftForFriendBinding((ConstraintLayout) rootView, cardImage, cardInfo,
          cardTitle, cardView, codeItems, guidelineEnd, guidelineStart, header, howManyCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
