/*
 * Holds typed references to the five child views of the choose_pronunciation_item layout, which
 * has a ConstraintLayout root, so callers reach them without repeated lookups. Either inflate
 * overload inflates the layout and passes the new root to bind. bind resolves every child ID in a
 * fixed order and builds the instance only when all of them are found. All fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.valnezo.pnp.R;

public final class ChoosePronunciationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final ImageButton speaker;

  @NonNull
  public final TextView text;

  private ChoosePronunciationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView lock,
      @NonNull MaterialRadioButton radioButton, @NonNull ImageButton speaker,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.description = description;
    this.lock = lock;
    this.radioButton = radioButton;
    this.speaker = speaker;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePronunciationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePronunciationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent can supply layout params while attaching is left
    // to the flag below. A true flag needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.choose_pronunciation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePronunciationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The exception below therefore names the first absent view in lookup order.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageButton speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChoosePronunciationItemBinding((ConstraintLayout) rootView, description, lock,
          radioButton, speaker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
