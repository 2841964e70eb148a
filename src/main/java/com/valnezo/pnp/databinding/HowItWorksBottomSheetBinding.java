/*
 * Binds the how_it_works_bottom_sheet layout, rooted in a FrameLayout, to an object holding a
 * RecyclerView, a BottomSheetDragHandleView, a ConstraintLayout and a NestedScrollView. inflate
 * builds the tree and passes it to bind. bind checks the four ids in order and constructs the
 * object only when all of them are present; otherwise it throws and names the first missing one.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.valnezo.pnp.R;

public final class HowItWorksBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final BottomSheetDragHandleView testDrag;

  @NonNull
  public final ConstraintLayout upsellPremiumLayout;

  @NonNull
  public final NestedScrollView upsellPremiumListLayout;

  /**
   * Called only from bind, after all four views were found, so no field is ever null.
   */
  private HowItWorksBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemList, @NonNull BottomSheetDragHandleView testDrag,
      @NonNull ConstraintLayout upsellPremiumLayout,
      @NonNull NestedScrollView upsellPremiumListLayout) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.testDrag = testDrag;
    this.upsellPremiumLayout = upsellPremiumLayout;
    this.upsellPremiumListLayout = upsellPremiumListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so that the parent only supplies layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.how_it_works_bottom_sheet, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Order matters for the error: with itemList found but testDrag and upsellPremiumLayout
      // missing, only testDrag is reported.
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.testDrag;
      BottomSheetDragHandleView testDrag = ViewBindings.findChildViewById(rootView, id);
      if (testDrag == null) {
        break missingId;
      }

      id = R.id.upsellPremiumLayout;
      ConstraintLayout upsellPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellPremiumLayout == null) {
        break missingId;
      }

      id = R.id.upsellPremiumListLayout;
      NestedScrollView upsellPremiumListLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellPremiumListLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // succeeded.
      return new HowItWorksBottomSheetBinding((FrameLayout) rootView, itemList, testDrag,
          upsellPremiumLayout, upsellPremiumListLayout);
    }
    // A missing itemList gives "Missing required view with ID: package:id/itemList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
