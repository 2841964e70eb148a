/*
 * Keeps typed references to the five child views of the perso metadata item layout, so callers can
 * set the title, secondary title, expiration date and error text without repeated lookups. inflate
 * adds the layout's views straight into a parent the caller supplies, and that parent then serves
 * as the root. bind searches the parent's subtree for every required ID. The constructor is
 * private, so each instance comes from bind, which either finds every child or throws.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewItemPersoMetadataBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent group, not a view the
   * inflater created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final Barrier previewBarrier;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  private ViewItemPersoMetadataBinding(@NonNull View rootView, @NonNull TextView errorText,
      @NonNull TextView expirationDate, @NonNull Barrier previewBarrier,
      @NonNull TextView secondaryTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.expirationDate = expirationDate;
    this.previewBarrier = previewBarrier;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches the inflated views to parent, then binds parent itself, so getRoot() returns
   * parent; each call adds another copy of the layout's views to it.
   */
  @NonNull
  public static ViewItemPersoMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the argument name when parent is null despite the annotation, before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_perso_metadata, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemPersoMetadataBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break leaves it holding the first missing ID in
    // this order; e.g. if errorText and expirationDate exist but previewBarrier does not, the
    // message names previewBarrier and later IDs go unchecked.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.previewBarrier;
      Barrier previewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (previewBarrier == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new ViewItemPersoMetadataBinding(rootView, errorText, expirationDate, previewBarrier,
          secondaryTitle, title);
    }
    // Resolves the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
