/*
 * Wraps an inflated dialog_parental_question layout, exposing its ConstraintLayout root and seven
 * child views as final fields. The inflate methods inflate the layout and pass the result to bind,
 * while callers holding an already inflated view can call bind directly. bind looks up every
 * required child by id in a fixed order. It either builds the binding from all of them or throws
 * naming the first id it could not find, so a built instance never holds a null view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class DialogParentalQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText answer;

  @NonNull
  public final TextInputLayout answerLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogParentalQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText answer, @NonNull TextInputLayout answerLayout,
      @NonNull Button cancel, @NonNull TextView info, @NonNull TextView question,
      @NonNull Button save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.cancel = cancel;
    this.info = info;
    this.question = question;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the parent only supplies layout params
    // here and addView does the attaching; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_parental_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so if
    // cancel and save are both absent the message names cancel, the one checked first.
    missingId: {
      id = R.id.answer;
      TextInputEditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      TextInputLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogParentalQuestionBinding((ConstraintLayout) rootView, answer, answerLayout,
          cancel, info, question, save, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
