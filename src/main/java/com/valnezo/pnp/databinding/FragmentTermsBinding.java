/*
 * Binds the fragment_terms layout, a LinearLayout containing a termsList RecyclerView and a
 * PnpToolbar. inflate builds the views and passes them to bind, which looks up both children by ID
 * and fails with a named NullPointerException if either is missing. The getRoot view is what a
 * fragment would return as its content view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final PnpToolbar toolbar;

  private FragmentTermsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView termsList, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.termsList = termsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView call below does it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Remembers the current ID so the throw can name it.
    int id;
    missingId: {
      id = R.id.termsList;
      RecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning to a PnpToolbar variable adds a runtime cast, so a view with this ID but another
      // type causes ClassCastException rather than a null result.
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTermsBinding((LinearLayout) rootView, termsList, toolbar);
    }
    // Turns the int ID into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
