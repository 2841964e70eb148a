/*
 * Wraps the layout_disclaimer_dialog layout in typed fields. The layout is a FrameLayout root
 * holding a disclaimer title, the disclaimer content text and a cta Button. Both inflate overloads
 * end in bind, which requires all three children in a fixed order before building the binding. A
 * caller fills the two texts, wires a click handler on cta, and uses getRoot as the dialog's
 * content view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class LayoutDisclaimerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView disclaimerContent;

  @NonNull
  public final TextView disclaimerTitle;

  private LayoutDisclaimerDialogBinding(@NonNull FrameLayout rootView, @NonNull Button cta,
      @NonNull TextView disclaimerContent, @NonNull TextView disclaimerTitle) {
    this.rootView = rootView;
    this.cta = cta;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerTitle = disclaimerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater create layout params for the root. Attachment is manual,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_disclaimer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisclaimerDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run cta, disclaimerContent, disclaimerTitle, each writing id first. If cta is found
    // but both texts are missing, the break leaves R.id.disclaimerContent and the exception names
    // it.
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.disclaimerContent;
      TextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      id = R.id.disclaimerTitle;
      TextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order must match the constructor or the
      // content and title fields would swap silently. The cast throws ClassCastException for a
      // non-FrameLayout root.
      return new LayoutDisclaimerDialogBinding((FrameLayout) rootView, cta, disclaimerContent,
          disclaimerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
