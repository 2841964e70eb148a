/*
 * Binds the fragment_livestream_webview layout, a ConstraintLayout root holding a close image, a
 * title, an ExoPlayer StyledPlayerView and a share button. The inflate methods create the tree and
 * pass it to bind, which looks up the four ids in order and throws, naming the first one absent.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.valnezo.pnp.R;

public final class FragmentLivestreamWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView liveTitle;

  /**
   * Player surface from the ExoPlayer UI library; this class only finds it and does not attach a
   * player to it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final Button shareLive;

  private FragmentLivestreamWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView liveTitle, @NonNull StyledPlayerView playerView,
      @NonNull Button shareLive) {
    this.rootView = rootView;
    this.close = close;
    this.liveTitle = liveTitle;
    this.playerView = playerView;
    this.shareLive = shareLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivestreamWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_livestream_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamWebviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can report which id was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shareLive;
      Button shareLive = ViewBindings.findChildViewById(rootView, id);
      if (shareLive == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type makes this cast
      // throw.
      return new FragmentLivestreamWebviewBinding((ConstraintLayout) rootView, close, liveTitle,
          playerView, shareLive);
    }
    // id still holds the failed lookup's value; with close and liveTitle present but playerView
    // missing, the message names playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
