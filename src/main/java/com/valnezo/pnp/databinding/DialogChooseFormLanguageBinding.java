/*
 * Binds the form-language dialog's FrameLayout root to three child views: a cancel TextView, a
 * title TextView and a RadioGroup of languages. inflate produces the tree and passes it to bind,
 * which requires all three children before constructing. The first absent one ends in an exception
 * naming its ID.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

/**
 * A view binding for the {@code dialog_choose_form_language.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogChooseFormLanguageBinding.inflate(LayoutInflater)
 * DialogChooseFormLanguageBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogChooseFormLanguageBinding.bind(View)</pre>
 */
public final class DialogChooseFormLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelCta;

  @NonNull
  public final TextView chooseLanguageTitle;

  @NonNull
  public final RadioGroup languagesList;

  /**
   * Private; instances come only from bind, with all three views found.
   */
  private DialogChooseFormLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelCta, @NonNull TextView chooseLanguageTitle,
      @NonNull RadioGroup languagesList) {
    this.rootView = rootView;
    this.cancelCta = cancelCta;
    this.chooseLanguageTitle = chooseLanguageTitle;
    this.languagesList = languagesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFormLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFormLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_choose_form_language, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFormLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break exits straight to the throw below, and id then holds the ID that failed, for example
    // id/languagesList if only the RadioGroup is missing.
    missingId: {
      id = R.id.cancelCta;
      TextView cancelCta = ViewBindings.findChildViewById(rootView, id);
      if (cancelCta == null) {
        break missingId;
      }

      id = R.id.chooseLanguageTitle;
      TextView chooseLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageTitle == null) {
        break missingId;
      }

      id = R.id.languagesList;
      RadioGroup languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new DialogChooseFormLanguageBinding((FrameLayout) rootView, cancelCta,
          chooseLanguageTitle, languagesList);
    }
    // Turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
