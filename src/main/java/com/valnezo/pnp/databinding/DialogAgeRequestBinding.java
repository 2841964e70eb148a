/*
 * Binds the inflated age-request dialog, a FrameLayout root, to six typed child references,
 * including a text field with its surrounding TextInputLayout and two buttons. inflate builds the
 * tree and defers to bind, which resolves every child by ID before the private constructor stores
 * them. A single absent child aborts with an exception naming it. The fields are final and fixed
 * after construction.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

/**
 * A view binding for the {@code dialog_age_request.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogAgeRequestBinding.inflate(LayoutInflater)
 * DialogAgeRequestBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogAgeRequestBinding.bind(View)</pre>
 */
public final class DialogAgeRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView ageEditText;

  @NonNull
  public final TextInputLayout ageLayout;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView notEligibleText;

  @NonNull
  public final Button ok;

  private DialogAgeRequestBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView ageEditText, @NonNull TextInputLayout ageLayout,
      @NonNull TextView ageTitle, @NonNull Button cancel, @NonNull TextView notEligibleText,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.ageEditText = ageEditText;
    this.ageLayout = ageLayout;
    this.ageTitle = ageTitle;
    this.cancel = cancel;
    this.notEligibleText = notEligibleText;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so its layout_*
    // attributes are dropped and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's LayoutParams on the root while making
    // inflate return the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_age_request, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from any check below jumps straight to the error code after this block, so the
    // return inside is the only normal exit.
    missingId: {
      id = R.id.ageEditText;
      MaterialAutoCompleteTextView ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.ageLayout;
      TextInputLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.ageTitle;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.notEligibleText;
      TextView notEligibleText = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleText == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails here with ClassCastException even
      // after all children were found.
      return new DialogAgeRequestBinding((FrameLayout) rootView, ageEditText, ageLayout, ageTitle,
          cancel, notEligibleText, ok);
    }
    // id still holds the ID of the failed lookup; for example, a missing ok button yields a name
    // ending in id/ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
