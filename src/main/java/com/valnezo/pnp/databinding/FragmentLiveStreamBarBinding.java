/*
 * Binds the fragment_live_stream_bar layout, whose root is a LinearLayout, to typed fields for its
 * icon text, call-to-action button, status and title views. The inflate methods create the tree
 * and pass it to bind; bind checks the four child ids in order and throws on the first one that is
 * absent. The root appears twice in the result: as the private rootView returned by getRoot and as
 * the public liveStreamContainer field, both referring to the same object.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentLiveStreamBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveStreamBarICon;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout liveStreamContainer;

  @NonNull
  public final Button liveStreamCta;

  @NonNull
  public final TextView liveStreamStatus;

  @NonNull
  public final TextView liveStreamTitle;

  private FragmentLiveStreamBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveStreamBarICon, @NonNull LinearLayout liveStreamContainer,
      @NonNull Button liveStreamCta, @NonNull TextView liveStreamStatus,
      @NonNull TextView liveStreamTitle) {
    this.rootView = rootView;
    this.liveStreamBarICon = liveStreamBarICon;
    this.liveStreamContainer = liveStreamContainer;
    this.liveStreamCta = liveStreamCta;
    this.liveStreamStatus = liveStreamStatus;
    this.liveStreamTitle = liveStreamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStreamBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the new root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_live_stream_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which child was not found.
    int id;
    missingId: {
      id = R.id.liveStreamBarICon;
      TextView liveStreamBarICon = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamBarICon == null) {
        break missingId;
      }

      // The root layout itself is the live stream container.
      LinearLayout liveStreamContainer = (LinearLayout) rootView;

      id = R.id.liveStreamCta;
      Button liveStreamCta = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamCta == null) {
        break missingId;
      }

      id = R.id.liveStreamStatus;
      TextView liveStreamStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamStatus == null) {
        break missingId;
      }

      id = R.id.liveStreamTitle;
      TextView liveStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamTitle == null) {
        break missingId;
      }

      // Passes the cast root for both the root and the container parameter, so changes made
      // through either field affect the same view.
      return new FragmentLiveStreamBarBinding(liveStreamContainer, liveStreamBarICon,
          liveStreamContainer, liveStreamCta, liveStreamStatus, liveStreamTitle);
    }
    // Reached only after a break, with id holding the first missing child; if only the button is
    // absent, the message names liveStreamCta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
