/*
 * Binds the dialog_video_details_bottom_sheet layout: a FrameLayout root holding sixteen named
 * views. These include a Material BottomSheetDragHandleView, the app's PlayerView, text views,
 * images, and nested LinearLayouts and ConstraintLayouts. inflate builds the tree and passes its
 * root to bind, which resolves the sixteen children one by one in declaration order. Any absent id
 * ends binding with a NullPointerException naming it; otherwise it returns a binding with every
 * field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.video.PlayerView;

public final class DialogVideoDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet content; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button ctaAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout featureListLayout;

  /**
   * personalizationItems, personalizationLayout and personalizationTitle are each checked on their
   * own, so finding one says nothing about the others.
   */
  @NonNull
  public final LinearLayout personalizationItems;

  @NonNull
  public final ConstraintLayout personalizationLayout;

  @NonNull
  public final TextView personalizationTitle;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final LinearLayout premiumTag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView tierIcon;

  @NonNull
  public final TextView tierLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final BottomSheetDragHandleView topDrag;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView volume;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private DialogVideoDetailsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull Button ctaAction, @NonNull TextView description, @NonNull TextView duration,
      @NonNull LinearLayout featureListLayout, @NonNull LinearLayout personalizationItems,
      @NonNull ConstraintLayout personalizationLayout, @NonNull TextView personalizationTitle,
      @NonNull ConstraintLayout playerLayout, @NonNull LinearLayout premiumTag,
      @NonNull ImageView thumbnail, @NonNull ImageView tierIcon, @NonNull TextView tierLabel,
      @NonNull TextView title, @NonNull BottomSheetDragHandleView topDrag,
      @NonNull PlayerView videoPlayer, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.ctaAction = ctaAction;
    this.description = description;
    this.duration = duration;
    this.featureListLayout = featureListLayout;
    this.personalizationItems = personalizationItems;
    this.personalizationLayout = personalizationLayout;
    this.personalizationTitle = personalizationTitle;
    this.playerLayout = playerLayout;
    this.premiumTag = premiumTag;
    this.thumbnail = thumbnail;
    this.tierIcon = tierIcon;
    this.tierLabel = tierLabel;
    this.title = title;
    this.topDrag = topDrag;
    this.videoPlayer = videoPlayer;
    this.volume = volume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, because inflating with attach true would
    // return parent rather than this layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.dialog_video_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Sixteen lookups follow in declaration order, and the first failure decides the message: if
      // both ctaAction and volume are absent, only ctaAction is reported.
      id = R.id.ctaAction;
      Button ctaAction = ViewBindings.findChildViewById(rootView, id);
      if (ctaAction == null) {
        break missingId;
      }

      // description and title reuse ids found in other dialogs, but the search stays inside
      // rootView's children, so views with these ids elsewhere in a window are never picked up.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.featureListLayout;
      LinearLayout featureListLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureListLayout == null) {
        break missingId;
      }

      id = R.id.personalizationItems;
      LinearLayout personalizationItems = ViewBindings.findChildViewById(rootView, id);
      if (personalizationItems == null) {
        break missingId;
      }

      id = R.id.personalizationLayout;
      ConstraintLayout personalizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLayout == null) {
        break missingId;
      }

      id = R.id.personalizationTitle;
      TextView personalizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalizationTitle == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      // The one snake_case id in this layout; the field name premiumTag is its camelCase form.
      id = R.id.premium_tag;
      LinearLayout premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tierIcon;
      ImageView tierIcon = ViewBindings.findChildViewById(rootView, id);
      if (tierIcon == null) {
        break missingId;
      }

      id = R.id.tierLabel;
      TextView tierLabel = ViewBindings.findChildViewById(rootView, id);
      if (tierLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDrag;
      BottomSheetDragHandleView topDrag = ViewBindings.findChildViewById(rootView, id);
      if (topDrag == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // PlayerView is the app's class; a view of another class under this id fails with
      // ClassCastException here.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups; the FrameLayout cast throws ClassCastException if
      // the layout's root is of another type.
      return new DialogVideoDetailsBottomSheetBinding((FrameLayout) rootView, ctaAction, description,
          duration, featureListLayout, personalizationItems, personalizationLayout,
          personalizationTitle, playerLayout, premiumTag, thumbnail, tierIcon, tierLabel, title,
          topDrag, videoPlayer, volume);
    }
    // Example: with topDrag missing, id equals R.id.topDrag and the message reads "Missing
    // required view with ID: " followed by its name in package:id/topDrag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
