/*
 * Binds the kids' video details screen, R.layout.fragment_kinder_details, to typed references for
 * its toolbar, video player, download and processing progress views, upsell and free-view blocker,
 * share controls and metadata text. Callers reach bind either through inflate or directly with an
 * already inflated tree. bind resolves each required ID under the root in a fixed sequence. If any
 * one is absent, it stops and throws a NullPointerException naming that ID. Otherwise it builds
 * one immutable instance in which every field is non-null. The root must be a ConstraintLayout,
 * and it is exposed twice: as getRoot() and as the container field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.VideoPlayerView;

/**
 * All fields are final and are set once by the private constructor. Instances come only from bind,
 * so a reference obtained from it never holds a null view.
 */
public final class FragmentKinderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeUpsell;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final LinearProgressIndicator downloadProgressIndic;

  @NonNull
  public final ConstraintLayout downloadProgressLayout;

  @NonNull
  public final TextView downloadingLabel;

  @NonNull
  public final TextView dwnlProgressText;

  @NonNull
  public final View endCardBackground;

  @NonNull
  public final ProgressBar flatteningIndicator;

  @NonNull
  public final FrameLayout flatteningLayout;

  @NonNull
  public final TextView flatteningTimeEstimate;

  @NonNull
  public final LinearLayout freeViewBlockerLayout;

  @NonNull
  public final LinearLayout getPremiumUpsellBtn;

  @NonNull
  public final TextView magicInTheMakingTxt;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ConstraintLayout metadataLayout;

  @NonNull
  public final TextView multiDeviceInfo;

  @NonNull
  public final View placeCallBarrier;

  @NonNull
  public final NestedScrollView playerContent;

  @NonNull
  public final MaterialButton playerDownloadButton;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final ShapeableImageView playerRecipientImg;

  @NonNull
  public final MaterialButton playerShareButton;

  @NonNull
  public final LinearLayout playerWidgetList;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final ConstraintLayout shareSectionLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final Button unblockViewFreeBtn;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * The parameter list is long, and many parameters share a type: several TextView,
   * ConstraintLayout, LinearLayout and MaterialButton entries, plus two plain View entries.
   * Arguments in the wrong order would still compile but would bind the wrong views, so the order
   * in bind must match this signature exactly.
   */
  private FragmentKinderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeUpsell, @NonNull ConstraintLayout container,
      @NonNull TextView createdTime, @NonNull LinearProgressIndicator downloadProgressIndic,
      @NonNull ConstraintLayout downloadProgressLayout, @NonNull TextView downloadingLabel,
      @NonNull TextView dwnlProgressText, @NonNull View endCardBackground,
      @NonNull ProgressBar flatteningIndicator, @NonNull FrameLayout flatteningLayout,
      @NonNull TextView flatteningTimeEstimate, @NonNull LinearLayout freeViewBlockerLayout,
      @NonNull LinearLayout getPremiumUpsellBtn, @NonNull TextView magicInTheMakingTxt,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ConstraintLayout metadataLayout,
      @NonNull TextView multiDeviceInfo, @NonNull View placeCallBarrier,
      @NonNull NestedScrollView playerContent, @NonNull MaterialButton playerDownloadButton,
      @NonNull ConstraintLayout playerLayout, @NonNull ShapeableImageView playerRecipientImg,
      @NonNull MaterialButton playerShareButton, @NonNull LinearLayout playerWidgetList,
      @NonNull TextView recipient, @NonNull ConstraintLayout shareSectionLayout,
      @NonNull TextView title, @NonNull PnpToolbar toolbar, @NonNull Button unblockViewFreeBtn,
      @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.closeUpsell = closeUpsell;
    this.container = container;
    this.createdTime = createdTime;
    this.downloadProgressIndic = downloadProgressIndic;
    this.downloadProgressLayout = downloadProgressLayout;
    this.downloadingLabel = downloadingLabel;
    this.dwnlProgressText = dwnlProgressText;
    this.endCardBackground = endCardBackground;
    this.flatteningIndicator = flatteningIndicator;
    this.flatteningLayout = flatteningLayout;
    this.flatteningTimeEstimate = flatteningTimeEstimate;
    this.freeViewBlockerLayout = freeViewBlockerLayout;
    this.getPremiumUpsellBtn = getPremiumUpsellBtn;
    this.magicInTheMakingTxt = magicInTheMakingTxt;
    this.mediaRouteButton = mediaRouteButton;
    this.metadataLayout = metadataLayout;
    this.multiDeviceInfo = multiDeviceInfo;
    this.placeCallBarrier = placeCallBarrier;
    this.playerContent = playerContent;
    this.playerDownloadButton = playerDownloadButton;
    this.playerLayout = playerLayout;
    this.playerRecipientImg = playerRecipientImg;
    this.playerShareButton = playerShareButton;
    this.playerWidgetList = playerWidgetList;
    this.recipient = recipient;
    this.shareSectionLayout = shareSectionLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.unblockViewFreeBtn = unblockViewFreeBtn;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKinderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKinderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view and returning the parent. The method can
    // then hand the layout root itself to bind, while the parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_kinder_details, parent, false);
    // If attachToParent is true, parent must not be null, because addView would then throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKinderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this labelled block skips the successful return and reaches the error
    // path that follows it.
    missingId: {
      // id is updated before each lookup, so it always names the ID being checked. If a break
      // happens, it names the first failure in this order. For example, with both closeUpsell and
      // videoPlayer missing, the exception reports closeUpsell, because it is checked first.
      id = R.id.closeUpsell;
      ImageView closeUpsell = ViewBindings.findChildViewById(rootView, id);
      if (closeUpsell == null) {
        break missingId;
      }

      // container is the root itself, taken directly rather than looked up, so it can never be
      // missing. The cast runs before the other lookups, so a root of another class throws
      // ClassCastException here even if required views are also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.createdTime;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.downloadProgressIndic;
      // The generic lookup is cast to the declared type when assigned. A view that has this ID but
      // is not a LinearProgressIndicator throws ClassCastException rather than being reported as
      // missing.
      LinearProgressIndicator downloadProgressIndic = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIndic == null) {
        break missingId;
      }

      id = R.id.downloadProgressLayout;
      ConstraintLayout downloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.downloadingLabel;
      TextView downloadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLabel == null) {
        break missingId;
      }

      id = R.id.dwnlProgressText;
      TextView dwnlProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dwnlProgressText == null) {
        break missingId;
      }

      id = R.id.endCardBackground;
      // endCardBackground and placeCallBarrier are typed as plain View, so any class of view with
      // these IDs is accepted.
      View endCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (endCardBackground == null) {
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

      id = R.id.freeViewBlockerLayout;
      LinearLayout freeViewBlockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeViewBlockerLayout == null) {
        break missingId;
      }

      id = R.id.getPremiumUpsellBtn;
      LinearLayout getPremiumUpsellBtn = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumUpsellBtn == null) {
        break missingId;
      }

      id = R.id.magicInTheMakingTxt;
      TextView magicInTheMakingTxt = ViewBindings.findChildViewById(rootView, id);
      if (magicInTheMakingTxt == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.metadataLayout;
      ConstraintLayout metadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.multiDeviceInfo;
      TextView multiDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceInfo == null) {
        break missingId;
      }

      id = R.id.placeCallBarrier;
      View placeCallBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placeCallBarrier == null) {
        break missingId;
      }

      id = R.id.playerContent;
      NestedScrollView playerContent = ViewBindings.findChildViewById(rootView, id);
      if (playerContent == null) {
        break missingId;
      }

      id = R.id.playerDownloadButton;
      MaterialButton playerDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (playerDownloadButton == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.playerRecipientImg;
      ShapeableImageView playerRecipientImg = ViewBindings.findChildViewById(rootView, id);
      if (playerRecipientImg == null) {
        break missingId;
      }

      id = R.id.playerShareButton;
      MaterialButton playerShareButton = ViewBindings.findChildViewById(rootView, id);
      if (playerShareButton == null) {
        break missingId;
      }

      id = R.id.playerWidgetList;
      LinearLayout playerWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (playerWidgetList == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.shareSectionLayout;
      ConstraintLayout shareSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSectionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same cast-on-assignment rule applies to the app's own PnpToolbar. The view found must
      // be that class or a subclass.
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unblockViewFreeBtn;
      Button unblockViewFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unblockViewFreeBtn == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // videoPlayer is the last lookup. Reaching the return below means all required views were
      // found.
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here. It is the same object as container, so
      // the first argument and the third argument are identical.
      return new FragmentKinderDetailsBinding((ConstraintLayout) rootView, closeUpsell, container,
          createdTime, downloadProgressIndic, downloadProgressLayout, downloadingLabel,
          dwnlProgressText, endCardBackground, flatteningIndicator, flatteningLayout,
          flatteningTimeEstimate, freeViewBlockerLayout, getPremiumUpsellBtn, magicInTheMakingTxt,
          mediaRouteButton, metadataLayout, multiDeviceInfo, placeCallBarrier, playerContent,
          playerDownloadButton, playerLayout, playerRecipientImg, playerShareButton,
          playerWidgetList, recipient, shareSectionLayout, title, toolbar, unblockViewFreeBtn,
          videoPlayer);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name, so the
    // message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a partly filled binding. The exception type is
    // NullPointerException even though the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
