/*
 * Binds the terms of use dialog layout, under a ConstraintLayout root, to its continue button,
 * close image, description and phrase text views, a LinearLayout named termsPhraseLayout and a
 * SwitchCompat. bind resolves all six views before the constructor runs, so a binding exists only
 * when the layout has every view. The inflate overloads do nothing beyond inflating and optional
 * attaching.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueTerms;

  /**
   * icCloseTerms is looked up under R.id.ic_close_terms, so the field and its id are spelled
   * differently, and renaming either must keep bind's reference in step.
   */
  @NonNull
  public final ImageView icCloseTerms;

  /**
   * Likewise, termsDesc comes from R.id.terms_desc.
   */
  @NonNull
  public final TextView termsDesc;

  @NonNull
  public final TextView termsPhrase;

  @NonNull
  public final LinearLayout termsPhraseLayout;

  /**
   * SwitchCompat is the appcompat class; a layout using another switch class under this id fails
   * bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat termsSwitch;

  private DialogTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueTerms, @NonNull ImageView icCloseTerms,
      @NonNull TextView termsDesc, @NonNull TextView termsPhrase,
      @NonNull LinearLayout termsPhraseLayout, @NonNull SwitchCompat termsSwitch) {
    this.rootView = rootView;
    this.continueTerms = continueTerms;
    this.icCloseTerms = icCloseTerms;
    this.termsDesc = termsDesc;
    this.termsPhrase = termsPhrase;
    this.termsPhraseLayout = termsPhraseLayout;
    this.termsSwitch = termsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the lines below so that bind always gets the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsOfUseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.continueTerms;
      Button continueTerms = ViewBindings.findChildViewById(rootView, id);
      if (continueTerms == null) {
        break missingId;
      }

      // If this lookup fails, the message uses the id's spelling, ending in id/ic_close_terms
      // rather than the field name.
      id = R.id.ic_close_terms;
      ImageView icCloseTerms = ViewBindings.findChildViewById(rootView, id);
      if (icCloseTerms == null) {
        break missingId;
      }

      id = R.id.terms_desc;
      TextView termsDesc = ViewBindings.findChildViewById(rootView, id);
      if (termsDesc == null) {
        break missingId;
      }

      id = R.id.termsPhrase;
      TextView termsPhrase = ViewBindings.findChildViewById(rootView, id);
      if (termsPhrase == null) {
        break missingId;
      }

      id = R.id.termsPhraseLayout;
      LinearLayout termsPhraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsPhraseLayout == null) {
        break missingId;
      }

      id = R.id.termsSwitch;
      SwitchCompat termsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (termsSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new DialogTermsOfUseBinding((ConstraintLayout) rootView, continueTerms, icCloseTerms,
          termsDesc, termsPhrase, termsPhraseLayout, termsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
