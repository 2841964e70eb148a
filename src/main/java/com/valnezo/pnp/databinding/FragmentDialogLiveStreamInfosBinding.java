/*
 * Binds the live stream info dialog layout, exposing twelve child views and its FrameLayout root.
 * inflate turns the layout resource into a view tree and delegates to bind, and bind can also wrap
 * a tree inflated elsewhere. bind checks all twelve ids in declaration order. Construction either
 * yields a fully populated binding or stops at the first missing id and throws.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentDialogLiveStreamInfosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a plain View, so any view class in the layout satisfies it, but callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View faqBottomGradient;

  @NonNull
  public final TextView liveStreamDesc;

  @NonNull
  public final Button liveStreamDialogCta;

  @NonNull
  public final TextView liveStreamRemain;

  @NonNull
  public final TextView liveStreamTitle;

  /**
   * Bound from R.id.notification_desc, the only id in this layout whose spelling differs from its
   * field name.
   */
  @NonNull
  public final TextView notificationDesc;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final ImageView streamInfoBackground;

  /**
   * The view with this id must be a TextView or a subclass; a different class fails with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView streamStateIcon;

  @NonNull
  public final LinearLayout streamStateLayout;

  @NonNull
  public final TextView streamStateText;

  /**
   * Private; bind is its sole caller and passes twelve views that have already been checked for
   * null.
   */
  private FragmentDialogLiveStreamInfosBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull View faqBottomGradient, @NonNull TextView liveStreamDesc,
      @NonNull Button liveStreamDialogCta, @NonNull TextView liveStreamRemain,
      @NonNull TextView liveStreamTitle, @NonNull TextView notificationDesc,
      @NonNull TextView shareApp, @NonNull ImageView streamInfoBackground,
      @NonNull TextView streamStateIcon, @NonNull LinearLayout streamStateLayout,
      @NonNull TextView streamStateText) {
    this.rootView = rootView;
    this.close = close;
    this.faqBottomGradient = faqBottomGradient;
    this.liveStreamDesc = liveStreamDesc;
    this.liveStreamDialogCta = liveStreamDialogCta;
    this.liveStreamRemain = liveStreamRemain;
    this.liveStreamTitle = liveStreamTitle;
    this.notificationDesc = notificationDesc;
    this.shareApp = shareApp;
    this.streamInfoBackground = streamInfoBackground;
    this.streamStateIcon = streamStateIcon;
    this.streamStateLayout = streamStateLayout;
    this.streamStateText = streamStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDialogLiveStreamInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLiveStreamInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater. When it is
    // true, parent must be non-null, and the root becomes the parent's last child.
    View root = inflater.inflate(R.layout.fragment_dialog_live_stream_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLiveStreamInfosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned just before each lookup, a break leaves it on the view that failed.
    // If close through liveStreamTitle are present but notification_desc is absent, id is
    // R.id.notification_desc and the five lookups after it never run.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.faqBottomGradient;
      View faqBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (faqBottomGradient == null) {
        break missingId;
      }

      id = R.id.liveStreamDesc;
      TextView liveStreamDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamDesc == null) {
        break missingId;
      }

      id = R.id.liveStreamDialogCta;
      Button liveStreamDialogCta = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamDialogCta == null) {
        break missingId;
      }

      id = R.id.liveStreamRemain;
      TextView liveStreamRemain = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamRemain == null) {
        break missingId;
      }

      id = R.id.liveStreamTitle;
      TextView liveStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamTitle == null) {
        break missingId;
      }

      id = R.id.notification_desc;
      TextView notificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (notificationDesc == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.streamInfoBackground;
      ImageView streamInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (streamInfoBackground == null) {
        break missingId;
      }

      id = R.id.streamStateIcon;
      TextView streamStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamStateIcon == null) {
        break missingId;
      }

      id = R.id.streamStateLayout;
      LinearLayout streamStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamStateLayout == null) {
        break missingId;
      }

      id = R.id.streamStateText;
      TextView streamStateText = ViewBindings.findChildViewById(rootView, id);
      if (streamStateText == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root class fails this cast with a
      // ClassCastException.
      return new FragmentDialogLiveStreamInfosBinding((FrameLayout) rootView, close,
          faqBottomGradient, liveStreamDesc, liveStreamDialogCta, liveStreamRemain, liveStreamTitle,
          notificationDesc, shareApp, streamInfoBackground, streamStateIcon, streamStateLayout,
          streamStateText);
    }
    // Example: a layout without close yields "Missing required view with ID:
    // com.valnezo.pnp:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
