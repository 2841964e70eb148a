/*
 * Binds the choose-path dialog layout, a LinearLayout holding cancel, leftPath and rightPath
 * buttons plus a Toolbar. inflate creates the tree and bind looks the four children up by id in
 * that order, stopping at the first one absent; only a complete set produces an instance, so all
 * four public fields are non-null.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class DialogChooseMultiPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton leftPath;

  @NonNull
  public final MaterialButton rightPath;

  @NonNull
  public final Toolbar toolbar;

  private DialogChooseMultiPathBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel, @NonNull MaterialButton leftPath, @NonNull MaterialButton rightPath, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.leftPath = leftPath;
    this.rightPath = rightPath;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMultiPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMultiPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the LinearLayout itself for bind; attaching manually
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_multi_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMultiPathBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so if toolbar is the only absent child the break
    // leaves id at R.id.toolbar and the message reports it.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.leftPath;
      MaterialButton leftPath = ViewBindings.findChildViewById(rootView, id);
      if (leftPath == null) {
        break missingId;
      }

      id = R.id.rightPath;
      MaterialButton rightPath = ViewBindings.findChildViewById(rootView, id);
      if (rightPath == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogChooseMultiPathBinding((LinearLayout) rootView, cancel, leftPath, rightPath, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
