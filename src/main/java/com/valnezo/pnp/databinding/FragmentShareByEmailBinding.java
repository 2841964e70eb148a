/*
 * Holds direct references to the views of the fragment_share_by_email layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds fourteen required children by ID, stops at the first one that is absent, and
 * passes them all to the private constructor. Every field is final and set once, and getRoot
 * returns the same LinearLayout that bind was given.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentShareByEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addEmail;

  @NonNull
  public final RecyclerView emailInputs;

  @NonNull
  public final WebView emailPreview;

  @NonNull
  public final MaterialCardView emailPreviewContainer;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final NestedScrollView formLayout;

  @NonNull
  public final TextView kidsMessage;

  @NonNull
  public final Button previewAction;

  @NonNull
  public final Button send;

  @NonNull
  public final OverlayProgressBar sendProgress;

  @NonNull
  public final TextView sentSuccessText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every instance comes from a tree in
   * which all fourteen views were found.
   */
  private FragmentShareByEmailBinding(@NonNull LinearLayout rootView, @NonNull Button addEmail,
      @NonNull RecyclerView emailInputs, @NonNull WebView emailPreview,
      @NonNull MaterialCardView emailPreviewContainer, @NonNull LinearLayout form,
      @NonNull NestedScrollView formLayout, @NonNull TextView kidsMessage,
      @NonNull Button previewAction, @NonNull Button send, @NonNull OverlayProgressBar sendProgress,
      @NonNull TextView sentSuccessText, @NonNull TabLayout tabs, @NonNull TextView thankYouText,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.emailInputs = emailInputs;
    this.emailPreview = emailPreview;
    this.emailPreviewContainer = emailPreviewContainer;
    this.form = form;
    this.formLayout = formLayout;
    this.kidsMessage = kidsMessage;
    this.previewAction = previewAction;
    this.send = send;
    this.sendProgress = sendProgress;
    this.sentSuccessText = sentSuccessText;
    this.tabs = tabs;
    this.thankYouText = thankYouText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so its layout_
   * attributes are dropped until something adds it to a container.
   */
  @NonNull
  public static FragmentShareByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot stays false
    // so this call returns the layout root rather than the parent, and bind always receives the
    // root.
    View root = inflater.inflate(R.layout.fragment_share_by_email, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareByEmailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any break leaves this block and skips the constructor, so reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.addEmail;
      // The generic return type is inferred from the variable. If a view with this ID has a
      // different type, the assignment throws ClassCastException instead of yielding null.
      Button addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.emailInputs;
      RecyclerView emailInputs = ViewBindings.findChildViewById(rootView, id);
      if (emailInputs == null) {
        break missingId;
      }

      id = R.id.emailPreview;
      WebView emailPreview = ViewBindings.findChildViewById(rootView, id);
      if (emailPreview == null) {
        break missingId;
      }

      id = R.id.emailPreviewContainer;
      MaterialCardView emailPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailPreviewContainer == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.formLayout;
      NestedScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.kidsMessage;
      TextView kidsMessage = ViewBindings.findChildViewById(rootView, id);
      if (kidsMessage == null) {
        break missingId;
      }

      id = R.id.previewAction;
      Button previewAction = ViewBindings.findChildViewById(rootView, id);
      if (previewAction == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      OverlayProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.sentSuccessText;
      TextView sentSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (sentSuccessText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.thankYouText;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first gap. For example, if send and
      // toolbar are both absent, the error names send's ID.
      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentShareByEmailBinding((LinearLayout) rootView, addEmail, emailInputs,
          emailPreview, emailPreviewContainer, form, formLayout, kidsMessage, previewAction, send,
          sendProgress, sentSuccessText, tabs, thankYouText, toolbar);
    }
    // Turns the numeric ID into its "package:id/name" form, e.g. com.valnezo.pnp:id/send, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise, since it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
