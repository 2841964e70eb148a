/*
 * Wraps the dialog_trial_over layout as a ViewBinding, with typed references to its banner,
 * goPremium, ic_close and titleDialog views under a FrameLayout root. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * naming the first missing id. Callers then reach the views through the public fields and use
 * getRoot as the dialog's content.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogTrialOverBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button goPremium;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView titleDialog;

  private DialogTrialOverBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner,
      @NonNull Button goPremium, @NonNull ImageView icClose, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.banner = banner;
    this.goPremium = goPremium;
    this.icClose = icClose;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding root to it. Attaching happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trial_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialOverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.goPremium;
      Button goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogTrialOverBinding((FrameLayout) rootView, banner, goPremium, icClose,
          titleDialog);
    }
    // Example: if banner is found but goPremium is not, id still holds R.id.goPremium here, and
    // the message ends in its resource name in package:id/goPremium form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
