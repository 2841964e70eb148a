/*
 * Binds the fragment_recipients_list layout to typed fields: an ImageView, a
 * FragmentContainerView, a TextView, a ProgressBar, a RecyclerView and a PnpToolbar under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind resolves all
 * six by id and returns the binding only when each one is present, so code using it can read every
 * field without null checks.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentRecipientsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addNewRecipient;

  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  @NonNull
  public final TextView noRecipientsInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * Declared as PnpToolbar, so the view with id toolbar must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PnpToolbar toolbar;

  private FragmentRecipientsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addNewRecipient, @NonNull FragmentContainerView errorFragmentContainer,
      @NonNull TextView noRecipientsInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recipientsList, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.addNewRecipient = addNewRecipient;
    this.errorFragmentContainer = errorFragmentContainer;
    this.noRecipientsInfo = noRecipientsInfo;
    this.progressBar = progressBar;
    this.recipientsList = recipientsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller is responsible for placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipients_list, parent, false);
    // attachToParent is honoured here rather than by the inflater. A true value with a null parent
    // throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientsListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.addNewRecipient;
      ImageView addNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (addNewRecipient == null) {
        break missingId;
      }

      id = R.id.errorFragmentContainer;
      // bind only checks that a FragmentContainerView with this id exists under rootView; it does
      // not look at what the container holds.
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.noRecipientsInfo;
      TextView noRecipientsInfo = ViewBindings.findChildViewById(rootView, id);
      if (noRecipientsInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recipientsList;
      // Example: a layout with every view but recipientsList and toolbar passes four checks, then
      // breaks here with id set to R.id.recipientsList, so toolbar is never searched for.
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The six found views are passed along with the root cast to ConstraintLayout; a root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new FragmentRecipientsListBinding((ConstraintLayout) rootView, addNewRecipient,
          errorFragmentContainer, noRecipientsInfo, progressBar, recipientsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
