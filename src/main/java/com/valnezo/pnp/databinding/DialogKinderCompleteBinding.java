/*
 * Inflates the dialog_kinder_complete layout and exposes its views as typed, final fields, so
 * callers can reach them without doing their own lookups. Both inflate overloads pass the new view
 * to bind. bind looks up every required child by id and calls the private constructor only when
 * all eleven are found. A missing child stops construction with an exception that names its id, so
 * a binding never exists with a null field. Instances hold no other state, and the view references
 * never change once built.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class DialogKinderCompleteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the cast in bind fixes its type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView completeModalClose;

  @NonNull
  public final Button completeModalCta;

  @NonNull
  public final TextInputEditText completeModalDateInput;

  @NonNull
  public final TextInputLayout completeModalDateInputLayout;

  @NonNull
  public final TextView completeModalDescription;

  @NonNull
  public final TextInputEditText completeModalFirstName;

  @NonNull
  public final TextInputLayout completeModalFirstNameInputLayout;

  @NonNull
  public final TextInputEditText completeModalLastName;

  @NonNull
  public final TextInputLayout completeModalLastNameInputLayout;

  @NonNull
  public final TextView completeModalTitle;

  @NonNull
  public final LinearLayout layoutTop;

  private DialogKinderCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView completeModalClose, @NonNull Button completeModalCta,
      @NonNull TextInputEditText completeModalDateInput,
      @NonNull TextInputLayout completeModalDateInputLayout,
      @NonNull TextView completeModalDescription,
      @NonNull TextInputEditText completeModalFirstName,
      @NonNull TextInputLayout completeModalFirstNameInputLayout,
      @NonNull TextInputEditText completeModalLastName,
      @NonNull TextInputLayout completeModalLastNameInputLayout,
      @NonNull TextView completeModalTitle, @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.completeModalClose = completeModalClose;
    this.completeModalCta = completeModalCta;
    this.completeModalDateInput = completeModalDateInput;
    this.completeModalDateInputLayout = completeModalDateInputLayout;
    this.completeModalDescription = completeModalDescription;
    this.completeModalFirstName = completeModalFirstName;
    this.completeModalFirstNameInputLayout = completeModalFirstNameInputLayout;
    this.completeModalLastName = completeModalLastName;
    this.completeModalLastNameInputLayout = completeModalLastNameInputLayout;
    this.completeModalTitle = completeModalTitle;
    this.layoutTop = layoutTop;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is refused here, so the inflater can create
    // layout params that match the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_kinder_complete, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains every id below; the cast comes last, so a wrong
   * root type with all children present fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static DialogKinderCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing value; the block can't fall through normally because it ends in a return.
    missingId: {
      // Lookups run in field order, which decides what gets reported: if both completeModalCta and
      // layoutTop are absent, the message names completeModalCta because its check comes first.
      id = R.id.completeModalClose;
      ImageView completeModalClose = ViewBindings.findChildViewById(rootView, id);
      if (completeModalClose == null) {
        break missingId;
      }

      id = R.id.completeModalCta;
      Button completeModalCta = ViewBindings.findChildViewById(rootView, id);
      if (completeModalCta == null) {
        break missingId;
      }

      id = R.id.completeModalDateInput;
      TextInputEditText completeModalDateInput = ViewBindings.findChildViewById(rootView, id);
      if (completeModalDateInput == null) {
        break missingId;
      }

      id = R.id.completeModalDateInputLayout;
      TextInputLayout completeModalDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeModalDateInputLayout == null) {
        break missingId;
      }

      id = R.id.completeModalDescription;
      TextView completeModalDescription = ViewBindings.findChildViewById(rootView, id);
      if (completeModalDescription == null) {
        break missingId;
      }

      id = R.id.completeModalFirstName;
      TextInputEditText completeModalFirstName = ViewBindings.findChildViewById(rootView, id);
      if (completeModalFirstName == null) {
        break missingId;
      }

      id = R.id.completeModalFirstNameInputLayout;
      TextInputLayout completeModalFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeModalFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.completeModalLastName;
      TextInputEditText completeModalLastName = ViewBindings.findChildViewById(rootView, id);
      if (completeModalLastName == null) {
        break missingId;
      }

      id = R.id.completeModalLastNameInputLayout;
      TextInputLayout completeModalLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeModalLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.completeModalTitle;
      TextView completeModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeModalTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; several neighbouring arguments share
      // a type (three TextInputEditText, three TextInputLayout), so a swapped order would still
      // compile but bind the wrong views.
      return new DialogKinderCompleteBinding((FrameLayout) rootView, completeModalClose,
          completeModalCta, completeModalDateInput, completeModalDateInputLayout,
          completeModalDescription, completeModalFirstName, completeModalFirstNameInputLayout,
          completeModalLastName, completeModalLastNameInputLayout, completeModalTitle, layoutTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/completeModalTitle instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
