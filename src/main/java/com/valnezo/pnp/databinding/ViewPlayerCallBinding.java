/*
 * Binds the call player layout, which includes a nested audio player layout that has its own
 * binding, plus a background image and a MaterialCardView. inflate places the layout's views
 * straight into the caller's parent and binds that parent. bind looks up each ID under the root.
 * For the nested layout it passes the found view to ViewAudioPlayerBinding.bind and stores the
 * binding that call returns.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.video.databinding.ViewAudioPlayerBinding;

public final class ViewPlayerCallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A nested binding, not a View; its own getRoot() gives the included view.
   */
  @NonNull
  public final ViewAudioPlayerBinding audioPlayer;

  @NonNull
  public final ImageView audioPlayerBackground;

  @NonNull
  public final MaterialCardView viewCallPlayer;

  private ViewPlayerCallBinding(@NonNull View rootView, @NonNull ViewAudioPlayerBinding audioPlayer,
      @NonNull ImageView audioPlayerBackground, @NonNull MaterialCardView viewCallPlayer) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.audioPlayerBackground = audioPlayerBackground;
    this.viewCallPlayer = viewCallPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches to parent and binds parent, so getRoot() returns the caller's group rather than a new
   * view.
   */
  @NonNull
  public static ViewPlayerCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the argument name when parent is null, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_player_call, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioPlayer;
      // Looked up as a plain View because only the nested binding knows the included layout's
      // inner types.
      View audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces before
      // audioPlayerBackground or view_call_player are checked.
      ViewAudioPlayerBinding binding_audioPlayer = ViewAudioPlayerBinding.bind(audioPlayer);

      id = R.id.audioPlayerBackground;
      ImageView audioPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerBackground == null) {
        break missingId;
      }

      // The resource ID is view_call_player while the field is viewCallPlayer; the lookup depends
      // on the ID alone.
      id = R.id.view_call_player;
      MaterialCardView viewCallPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewCallPlayer == null) {
        break missingId;
      }

      return new ViewPlayerCallBinding(rootView, binding_audioPlayer, audioPlayerBackground,
          viewCallPlayer);
    }
    // id still holds whichever lookup in this method broke out of the block, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
