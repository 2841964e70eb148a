/*
 * Typed holder for the full-screen video call layout's camera preview, close button and player
 * view. inflate creates the view tree and passes it to bind, which looks up the three children by
 * id in that order and builds the holder, or throws a NullPointerException naming the first id not
 * found.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.video.PlayerView;
import com.valnezo.pnp.video.R;

public final class ViewVideoCallPlayerFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final PlayerView playerView;

  private ViewVideoCallPlayerFullBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView cameraPreview, @NonNull ImageButton close, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.close = close;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallPlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request, so a given parent supplies layout params
    // either way; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_video_call_player_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallPlayerFullBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out here with id holding its resource id.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a ConstraintLayout throws
      // ClassCastException.
      return new ViewVideoCallPlayerFullBinding((ConstraintLayout) rootView, cameraPreview, close, playerView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
