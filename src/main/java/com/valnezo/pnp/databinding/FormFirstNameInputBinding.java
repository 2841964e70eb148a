/*
 * Binds the first-name form layout, whose views are inflated directly into a caller-supplied
 * parent that becomes the binding's root. inflate attaches the layout and passes the parent to
 * bind, which looks up fifteen child views in a fixed order and gives them all to the private
 * constructor. If any lookup returns null, bind stops at that view and throws with its resource
 * name, so a binding either holds every view or is never created.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class FormFirstNameInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView error;

  /**
   * A ConstraintLayout Group sets visibility on every view it references, so callers can show or
   * hide a whole set of views through this one field, as with noMatchGroup and playerGroup.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextView noMatch;

  @NonNull
  public final Group noMatchGroup;

  @NonNull
  public final TextView notRight;

  @NonNull
  public final TextView otherOptions;

  @NonNull
  public final Button otherOptionsButton;

  @NonNull
  public final ImageView play;

  @NonNull
  public final Group playerGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText pronunciation;

  @NonNull
  public final TextInputLayout pronunciationLayout;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView santaWillSay;

  /**
   * Private, so an instance can only come from bind or inflate, after each of the fifteen lookups
   * has returned non-null.
   */
  private FormFirstNameInputBinding(@NonNull View rootView, @NonNull TextView error,
      @NonNull Group errorGroup, @NonNull TextInputEditText firstNameInput,
      @NonNull TextView noMatch, @NonNull Group noMatchGroup, @NonNull TextView notRight,
      @NonNull TextView otherOptions, @NonNull Button otherOptionsButton, @NonNull ImageView play,
      @NonNull Group playerGroup, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText pronunciation, @NonNull TextInputLayout pronunciationLayout,
      @NonNull Button retry, @NonNull TextView santaWillSay) {
    this.rootView = rootView;
    this.error = error;
    this.errorGroup = errorGroup;
    this.firstNameInput = firstNameInput;
    this.noMatch = noMatch;
    this.noMatchGroup = noMatchGroup;
    this.notRight = notRight;
    this.otherOptions = otherOptions;
    this.otherOptionsButton = otherOptionsButton;
    this.play = play;
    this.playerGroup = playerGroup;
    this.progressBar = progressBar;
    this.pronunciation = pronunciation;
    this.pronunciationLayout = pronunciationLayout;
    this.retry = retry;
    this.santaWillSay = santaWillSay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFirstNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the parent becomes the root and there is no
    // standalone root view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null parent the views are attached to it, and bind
    // then searches the parent.
    inflater.inflate(R.layout.form_first_name_input, parent);
    return bind(parent);
  }

  @NonNull
  public static FormFirstNameInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw below,
    // carrying whichever id was assigned last.
    missingId: {
      // Lookups run in this order, so if several views are absent only the first one met here is
      // reported, for example error before retry.
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.noMatch;
      TextView noMatch = ViewBindings.findChildViewById(rootView, id);
      if (noMatch == null) {
        break missingId;
      }

      id = R.id.noMatchGroup;
      Group noMatchGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMatchGroup == null) {
        break missingId;
      }

      id = R.id.notRight;
      TextView notRight = ViewBindings.findChildViewById(rootView, id);
      if (notRight == null) {
        break missingId;
      }

      id = R.id.otherOptions;
      TextView otherOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.otherOptionsButton;
      Button otherOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsButton == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playerGroup;
      Group playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextInputEditText pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.pronunciationLayout;
      TextInputLayout pronunciationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationLayout == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.santaWillSay;
      TextView santaWillSay = ViewBindings.findChildViewById(rootView, id);
      if (santaWillSay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters, since several share a type (TextView, Group, Button) and a swap would still
      // compile.
      return new FormFirstNameInputBinding(rootView, error, errorGroup, firstNameInput, noMatch,
          noMatchGroup, notRight, otherOptions, otherOptionsButton, play, playerGroup, progressBar,
          pronunciation, pronunciationLayout, retry, santaWillSay);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so a missing retry
    // view gives a message ending in ":id/retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
