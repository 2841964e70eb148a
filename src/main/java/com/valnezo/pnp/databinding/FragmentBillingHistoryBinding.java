/*
 * Binds R.layout.fragment_billing_history, a ConstraintLayout with a billing RecyclerView, a
 * container for an error fragment, a no-history label, a progress bar and a toolbar. inflate loads
 * the layout and passes the root to bind, which resolves the five children in a fixed order and
 * builds the binding only when all are found; otherwise it throws naming the first missing ID.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView billingList;

  /**
   * A FragmentContainerView, so it is a slot where a fragment can be placed rather than a plain
   * view.
   */
  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  @NonNull
  public final TextView noHistoryLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentBillingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billingList,
      @NonNull FragmentContainerView errorFragmentContainer, @NonNull TextView noHistoryLabel,
      @NonNull ProgressBar progressBar, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.billingList = billingList;
    this.errorFragmentContainer = errorFragmentContainer;
    this.noHistoryLabel = noHistoryLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params from parent while returning
    // the inflated root; the root is attached below only if asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Lookup order is billingList, errorFragmentContainer, noHistoryLabel, progressBar, toolbar;
    // e.g. with both the label and toolbar absent, the error names R.id.noHistoryLabel.
    missingId: {
      id = R.id.billingList;
      RecyclerView billingList = ViewBindings.findChildViewById(rootView, id);
      if (billingList == null) {
        break missingId;
      }

      id = R.id.errorFragmentContainer;
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.noHistoryLabel;
      TextView noHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBillingHistoryBinding((ConstraintLayout) rootView, billingList,
          errorFragmentContainer, noHistoryLabel, progressBar, toolbar);
    }
    // id is the last value assigned before the break, i.e. the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
