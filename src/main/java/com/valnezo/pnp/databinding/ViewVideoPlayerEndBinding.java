/*
 * Binds the end-of-video overlay, whose views are inflated directly into a given parent: replay,
 * share and upgrade buttons, an upgrade label, a group and a space. inflate adds them to the
 * parent and then calls bind on the parent. bind searches for all six ids in turn and builds the
 * holder only if every one is found. Otherwise it throws a NullPointerException naming the first
 * id that is missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewVideoPlayerEndBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, rather than a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button replay;

  @NonNull
  public final Button shareOnVideo;

  @NonNull
  public final Button upgrade;

  /**
   * A ConstraintLayout Group, found by id like the other children.
   */
  @NonNull
  public final Group upgradeGroup;

  @NonNull
  public final TextView upgradeLabel;

  private ViewVideoPlayerEndBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull Button replay, @NonNull Button shareOnVideo, @NonNull Button upgrade,
      @NonNull Group upgradeGroup, @NonNull TextView upgradeLabel) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.replay = replay;
    this.shareOnVideo = shareOnVideo;
    this.upgrade = upgrade;
    this.upgradeGroup = upgradeGroup;
    this.upgradeLabel = upgradeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because bind searches this parent; a null one fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_player_end, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerEndBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in this order: bottomSpace, replay, shareOnVideo, upgrade, upgradeGroup,
      // upgradeLabel. id is reassigned before each lookup, so after a break it still holds the id
      // that failed.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.replay;
      Button replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.shareOnVideo;
      Button shareOnVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareOnVideo == null) {
        break missingId;
      }

      id = R.id.upgrade;
      Button upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.upgradeGroup;
      Group upgradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (upgradeGroup == null) {
        break missingId;
      }

      id = R.id.upgradeLabel;
      TextView upgradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLabel == null) {
        break missingId;
      }

      return new ViewVideoPlayerEndBinding(rootView, bottomSpace, replay, shareOnVideo, upgrade,
          upgradeGroup, upgradeLabel);
    }
    // Reached only through a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
