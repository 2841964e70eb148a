/*
 * Typed holder for the hero banner's player-controls layout. inflate creates the view tree and
 * passes it to bind, which looks up each required child by id and builds the holder; the root
 * itself serves as the controller container. A child that is not found stops binding with a
 * NullPointerException naming its id.
 */
package com.valnezo.pnp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.valnezo.pnp.video.R;

public final class ViewHeroBannerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controllerContainer;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton fullScreen;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private ViewHeroBannerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout controllerContainer, @NonNull TextView exoDuration, @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton fullScreen) {
    this.rootView = rootView;
    this.controllerContainer = controllerContainer;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.fullScreen = fullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeroBannerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeroBannerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so layout params still come from parent when one
    // is given; with attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_hero_banner_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeroBannerControlsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the child that failed, which
    // the code below reports.
    missingId: {
      // The root is cast, not looked up, so controllerContainer and rootView are one view; a root
      // of another type throws ClassCastException.
      ConstraintLayout controllerContainer = (ConstraintLayout) rootView;

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      ImageButton fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      return new ViewHeroBannerControlsBinding((ConstraintLayout) rootView, controllerContainer, exoDuration, exoPlayPause, exoPosition, exoProgress, fullScreen);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
