/*
 * Wraps a tree inflated from fragment_premium_e_commerce, whose root is a LinearLayout, exposing
 * the root and three children found by id. inflate builds the tree and passes it to bind, which
 * checks each child in turn and throws naming the first one absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentPremiumECommerceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final RecyclerView premiumList;

  @NonNull
  public final RecyclerView premiumSingleList;

  @NonNull
  public final TextView premiumTitle;

  private FragmentPremiumECommerceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout premiumLayout, @NonNull RecyclerView premiumList,
      @NonNull RecyclerView premiumSingleList, @NonNull TextView premiumTitle) {
    this.rootView = rootView;
    this.premiumLayout = premiumLayout;
    this.premiumList = premiumList;
    this.premiumSingleList = premiumSingleList;
    this.premiumTitle = premiumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumECommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumECommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own root. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_premium_e_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumECommerceBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first missing view, and id then holds that view's id for
    // getResourceName below.
    missingId: {
      // The root itself, cast before any id is assigned, so a root of another type fails with
      // ClassCastException before any lookup.
      LinearLayout premiumLayout = (LinearLayout) rootView;

      id = R.id.premiumList;
      RecyclerView premiumList = ViewBindings.findChildViewById(rootView, id);
      if (premiumList == null) {
        break missingId;
      }

      id = R.id.premiumSingleList;
      RecyclerView premiumSingleList = ViewBindings.findChildViewById(rootView, id);
      if (premiumSingleList == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      return new FragmentPremiumECommerceBinding((LinearLayout) rootView, premiumLayout, premiumList,
          premiumSingleList, premiumTitle);
    }
    // For example, if premiumList is found but premiumSingleList is absent, id is
    // R.id.premiumSingleList here and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
