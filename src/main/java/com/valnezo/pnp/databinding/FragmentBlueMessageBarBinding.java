/*
 * Binds R.layout.fragment_blue_message_bar, a LinearLayout bar with an icon text, a message, an
 * upgrade button, a close image and a second image, to typed fields. inflate loads the layout and
 * passes its root to bind, which finds the children by ID and throws naming the first one missing.
 * The root doubles as blueBarContainer, so that field and getRoot return the same view.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentBlueMessageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout blueBarContainer;

  @NonNull
  public final TextView blueBarIcon;

  @NonNull
  public final TextView blueBarMessage;

  @NonNull
  public final Button blueBarUpgradePass;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iconHardcoded;

  private FragmentBlueMessageBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blueBarContainer, @NonNull TextView blueBarIcon,
      @NonNull TextView blueBarMessage, @NonNull Button blueBarUpgradePass,
      @NonNull ImageView close, @NonNull ImageView iconHardcoded) {
    this.rootView = rootView;
    this.blueBarContainer = blueBarContainer;
    this.blueBarIcon = blueBarIcon;
    this.blueBarMessage = blueBarMessage;
    this.blueBarUpgradePass = blueBarUpgradePass;
    this.close = close;
    this.iconHardcoded = iconHardcoded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlueMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; true attachToParent
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blue_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlueMessageBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing-view error could be raised.
      LinearLayout blueBarContainer = (LinearLayout) rootView;

      // From here each missing view breaks out with id set to its own ID; blueBarIcon is checked
      // first, iconHardcoded last.
      id = R.id.blueBarIcon;
      TextView blueBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (blueBarIcon == null) {
        break missingId;
      }

      id = R.id.blueBarMessage;
      TextView blueBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (blueBarMessage == null) {
        break missingId;
      }

      id = R.id.blueBarUpgradePass;
      Button blueBarUpgradePass = ViewBindings.findChildViewById(rootView, id);
      if (blueBarUpgradePass == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconHardcoded;
      ImageView iconHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (iconHardcoded == null) {
        break missingId;
      }

      return new FragmentBlueMessageBarBinding((LinearLayout) rootView, blueBarContainer,
          blueBarIcon, blueBarMessage, blueBarUpgradePass, close, iconHardcoded);
    }
    // e.g. if only the close image is missing, id is R.id.close and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
