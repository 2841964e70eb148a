/*
 * Binds the app-language dialog's FrameLayout root to eight typed child views, among them two
 * RadioGroups each paired with a description TextView, plus save, cancel and close controls.
 * Creation always ends in bind, which finds each child by ID in a fixed order and throws at the
 * first one absent. Otherwise it passes all of them to the private constructor. The references are
 * final and stay tied to the one view tree they were found in.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

/**
 * A view binding for the {@code dialog_change_app_language.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogChangeAppLanguageBinding.inflate(LayoutInflater)
 * DialogChangeAppLanguageBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogChangeAppLanguageBinding.bind(View)</pre>
 */
public final class DialogChangeAppLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioGroup fullPnpLanguages;

  @NonNull
  public final TextView fullPnpLanguagesDesc;

  @NonNull
  public final RadioGroup limitedPnpLanguages;

  @NonNull
  public final TextView limitedPnpLanguagesDesc;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, after every argument has been checked against null.
   */
  private DialogChangeAppLanguageBinding(@NonNull FrameLayout rootView, @NonNull Button cancel,
      @NonNull ImageView close, @NonNull RadioGroup fullPnpLanguages,
      @NonNull TextView fullPnpLanguagesDesc, @NonNull RadioGroup limitedPnpLanguages,
      @NonNull TextView limitedPnpLanguagesDesc, @NonNull Button save, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.fullPnpLanguages = fullPnpLanguages;
    this.fullPnpLanguagesDesc = fullPnpLanguagesDesc;
    this.limitedPnpLanguages = limitedPnpLanguages;
    this.limitedPnpLanguagesDesc = limitedPnpLanguagesDesc;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent LayoutParams, and placing it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent. The parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_change_app_language, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAppLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any break below leaves this labeled block and reaches the throw, with id left at the ID that
    // was not found.
    missingId: {
      // When several views are absent, only the earliest in this order is reported; a layout
      // lacking both cancel and title reports cancel.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fullPnpLanguages;
      RadioGroup fullPnpLanguages = ViewBindings.findChildViewById(rootView, id);
      if (fullPnpLanguages == null) {
        break missingId;
      }

      id = R.id.fullPnpLanguagesDesc;
      TextView fullPnpLanguagesDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullPnpLanguagesDesc == null) {
        break missingId;
      }

      id = R.id.limitedPnpLanguages;
      RadioGroup limitedPnpLanguages = ViewBindings.findChildViewById(rootView, id);
      if (limitedPnpLanguages == null) {
        break missingId;
      }

      id = R.id.limitedPnpLanguagesDesc;
      TextView limitedPnpLanguagesDesc = ViewBindings.findChildViewById(rootView, id);
      if (limitedPnpLanguagesDesc == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // title is the last check, so passing it means all eight children exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, after all
      // lookups have succeeded.
      return new DialogChangeAppLanguageBinding((FrameLayout) rootView, cancel, close,
          fullPnpLanguages, fullPnpLanguagesDesc, limitedPnpLanguages, limitedPnpLanguagesDesc, save,
          title);
    }
    // Turns the numeric ID into its package:type/entry name for the message. An ID unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
