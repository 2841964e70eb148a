/*
 * Binds the R.layout.fragment_player_call_details tree, whose root is a ConstraintLayout, to
 * sixteen typed fields. These range from text and buttons to a RecyclerView, a ProgressBar, a
 * FrameLayout and the app's own PlayerView. Control runs from inflate to bind and then to the
 * private constructor. bind returns a complete binding or throws NullPointerException carrying the
 * resource name of the first view it could not find. The instance keeps only final references into
 * that one tree, so new views need a new bind call.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.PlayerView;

public final class FragmentPlayerCallDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPlayerBackground;

  @NonNull
  public final RecyclerView callHistoryList;

  @NonNull
  public final TextView callHistoryTitle;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final ProgressBar flatteningIndicator;

  @NonNull
  public final FrameLayout flatteningLayout;

  @NonNull
  public final TextView flatteningTimeEstimate;

  @NonNull
  public final TextView magicInTheMakingTxt;

  @NonNull
  public final MaterialButton placeCallCta;

  @NonNull
  public final MaterialButton playPreviewCta;

  @NonNull
  public final ShapeableImageView playerRecipientImg;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final MaterialButton scheduleCallCta;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Fields are final and assigned once here, so a binding can't be re-pointed at another tree.
   */
  private FragmentPlayerCallDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPlayerBackground, @NonNull RecyclerView callHistoryList,
      @NonNull TextView callHistoryTitle, @NonNull TextView createdTime,
      @NonNull ProgressBar flatteningIndicator, @NonNull FrameLayout flatteningLayout,
      @NonNull TextView flatteningTimeEstimate, @NonNull TextView magicInTheMakingTxt,
      @NonNull MaterialButton placeCallCta, @NonNull MaterialButton playPreviewCta,
      @NonNull ShapeableImageView playerRecipientImg, @NonNull PlayerView playerView,
      @NonNull TextView recipient, @NonNull MaterialButton scheduleCallCta,
      @NonNull TextView title, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.audioPlayerBackground = audioPlayerBackground;
    this.callHistoryList = callHistoryList;
    this.callHistoryTitle = callHistoryTitle;
    this.createdTime = createdTime;
    this.flatteningIndicator = flatteningIndicator;
    this.flatteningLayout = flatteningLayout;
    this.flatteningTimeEstimate = flatteningTimeEstimate;
    this.magicInTheMakingTxt = magicInTheMakingTxt;
    this.placeCallCta = placeCallCta;
    this.playPreviewCta = playPreviewCta;
    this.playerRecipientImg = playerRecipientImg;
    this.playerView = playerView;
    this.recipient = recipient;
    this.scheduleCallCta = scheduleCallCta;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's ConstraintLayout root, which
    // bind needs to cast. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_player_call_details, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerCallDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if audioPlayerBackground and callHistoryList exist but callHistoryTitle does not,
      // id is R.id.callHistoryTitle at the break and the message ends in id/callHistoryTitle.
      id = R.id.audioPlayerBackground;
      ImageView audioPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerBackground == null) {
        break missingId;
      }

      id = R.id.callHistoryList;
      RecyclerView callHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryList == null) {
        break missingId;
      }

      id = R.id.callHistoryTitle;
      TextView callHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryTitle == null) {
        break missingId;
      }

      id = R.id.createdTime;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.flatteningIndicator;
      ProgressBar flatteningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flatteningIndicator == null) {
        break missingId;
      }

      id = R.id.flatteningLayout;
      FrameLayout flatteningLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatteningLayout == null) {
        break missingId;
      }

      id = R.id.flatteningTimeEstimate;
      TextView flatteningTimeEstimate = ViewBindings.findChildViewById(rootView, id);
      if (flatteningTimeEstimate == null) {
        break missingId;
      }

      id = R.id.magicInTheMakingTxt;
      TextView magicInTheMakingTxt = ViewBindings.findChildViewById(rootView, id);
      if (magicInTheMakingTxt == null) {
        break missingId;
      }

      id = R.id.placeCallCta;
      MaterialButton placeCallCta = ViewBindings.findChildViewById(rootView, id);
      if (placeCallCta == null) {
        break missingId;
      }

      id = R.id.playPreviewCta;
      MaterialButton playPreviewCta = ViewBindings.findChildViewById(rootView, id);
      if (playPreviewCta == null) {
        break missingId;
      }

      id = R.id.playerRecipientImg;
      ShapeableImageView playerRecipientImg = ViewBindings.findChildViewById(rootView, id);
      if (playerRecipientImg == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The local's declared type fixes the expected class, so a view of another class under id
      // playerView throws ClassCastException at this assignment rather than failing the null
      // check.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.scheduleCallCta;
      MaterialButton scheduleCallCta = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCallCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast requires the tree's root
      // to be a ConstraintLayout.
      return new FragmentPlayerCallDetailsBinding((ConstraintLayout) rootView, audioPlayerBackground,
          callHistoryList, callHistoryTitle, createdTime, flatteningIndicator, flatteningLayout,
          flatteningTimeEstimate, magicInTheMakingTxt, placeCallCta, playPreviewCta,
          playerRecipientImg, playerView, recipient, scheduleCallCta, title, toolbar);
    }
    // getResourceName converts the numeric id into package:type/entry form so that the message
    // names the view. The local and the label share a name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
