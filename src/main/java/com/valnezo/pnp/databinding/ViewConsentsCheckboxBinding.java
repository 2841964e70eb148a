/*
 * Binds a small consent block: a ConstraintLayout root holding a label, a checkbox and an error
 * text. inflate builds the view from R.layout.view_consents_checkbox and hands its root to bind.
 * bind looks up each child by id and stops at the first one missing, naming it. bind can also be
 * used on its own for a view already in a hierarchy, as ViewCreatePersoPageBinding does for its
 * included consent layout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewConsentsCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up
   * as a child.
   */
  @NonNull
  public final ConstraintLayout consentTermsCheckLayout;

  @NonNull
  public final TextView consentsLabel;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsError;

  private ViewConsentsCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consentTermsCheckLayout, @NonNull TextView consentsLabel,
      @NonNull CheckBox termsCheckbox, @NonNull TextView termsError) {
    this.rootView = rootView;
    this.consentTermsCheckLayout = consentTermsCheckLayout;
    this.consentsLabel = consentsLabel;
    this.termsCheckbox = termsCheckbox;
    this.termsError = termsError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and it returns the
    // layout's own root, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_consents_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentsCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout consentTermsCheckLayout = (ConstraintLayout) rootView;

      id = R.id.consentsLabel;
      TextView consentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentsLabel == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsError;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      return new ViewConsentsCheckboxBinding((ConstraintLayout) rootView,
          consentTermsCheckLayout, consentsLabel, termsCheckbox, termsError);
    }
    // getResourceName gives the full package:type/name form, so the message names exactly which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
