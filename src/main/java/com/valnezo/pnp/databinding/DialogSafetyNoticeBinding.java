/*
 * Binds the safety notice dialog layout to its OK button and its title and description text views,
 * under a ConstraintLayout root. inflate hands the freshly inflated root to bind. bind finds all
 * three views or throws, so the binding is built only when the layout is complete.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogSafetyNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okSafetyNotice;

  @NonNull
  public final TextView safetyNoticeDescription;

  @NonNull
  public final TextView safetyNoticeTitle;

  /**
   * Fields are final and assigned once here, so using a different set of views means binding
   * again.
   */
  private DialogSafetyNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okSafetyNotice, @NonNull TextView safetyNoticeDescription,
      @NonNull TextView safetyNoticeTitle) {
    this.rootView = rootView;
    this.okSafetyNotice = okSafetyNotice;
    this.safetyNoticeDescription = safetyNoticeDescription;
    this.safetyNoticeTitle = safetyNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater, so the binding's root is
    // the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.dialog_safety_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.okSafetyNotice;
      Button okSafetyNotice = ViewBindings.findChildViewById(rootView, id);
      if (okSafetyNotice == null) {
        break missingId;
      }

      // If the button is present but this view is not, the break leaves id at
      // R.id.safetyNoticeDescription, and that name goes into the exception.
      id = R.id.safetyNoticeDescription;
      TextView safetyNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoticeDescription == null) {
        break missingId;
      }

      id = R.id.safetyNoticeTitle;
      TextView safetyNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyNoticeTitle == null) {
        break missingId;
      }

      return new DialogSafetyNoticeBinding((ConstraintLayout) rootView, okSafetyNotice,
          safetyNoticeDescription, safetyNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
