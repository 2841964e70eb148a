/*
 * Gives typed access to every required view of the fragment_player layout through public final
 * fields. Callers either call inflate, which creates the view tree and passes its root to bind, or
 * call bind on a tree built elsewhere. bind looks up each child by resource id in a fixed order
 * and stops at the first one that is absent. Only when every lookup succeeds does it call the
 * private constructor, which stores the references. The binding keeps references only; the views
 * stay owned by the hierarchy under the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.VideoPlayerView;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   * It is the same object as the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind checks. If the layout lacks it, the exception names closeUpsell and no later
   * view is checked.
   */
  @NonNull
  public final ImageView closeUpsell;

  /**
   * Not found by id: bind casts the root itself into this field, so container and getRoot() always
   * hold one and the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final ProgressBar downloadFlattening;

  @NonNull
  public final TextView downloadFlatteningInfo;

  @NonNull
  public final MaterialButton downloadLayoutButton;

  @NonNull
  public final TextView downloadLayoutDescription;

  @NonNull
  public final ImageView downloadLayoutImg;

  @NonNull
  public final TextView downloadLayoutTitle;

  @NonNull
  public final LinearProgressIndicator downloadProgressIndic;

  @NonNull
  public final ConstraintLayout downloadProgressLayout;

  @NonNull
  public final TextView downloadingLabel;

  @NonNull
  public final TextView dwnlProgressText;

  /**
   * Typed as plain View, so only the View API is available on it without a cast, whatever element
   * the layout uses for it.
   */
  @NonNull
  public final View endCardBackground;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ProgressBar flatteningIndicator;

  @NonNull
  public final FrameLayout flatteningLayout;

  /**
   * A ConstraintLayout Group helper rather than a visible widget. Setting its visibility is
   * applied to the views it references in the layout, which can override visibility set directly
   * on those views.
   */
  @NonNull
  public final Group flatteningProgressGroup;

  @NonNull
  public final TextView flatteningTimeEstimate;

  @NonNull
  public final LinearLayout freeViewBlockerLayout;

  @NonNull
  public final LinearLayout getPremiumUpsellBtn;

  @NonNull
  public final TextView giftLayoutDescription;

  @NonNull
  public final Button giftTagLayoutButton;

  @NonNull
  public final ImageView giftTagLayoutImg;

  @NonNull
  public final TextView giftTagLayoutTitle;

  @NonNull
  public final TextView goToKidsCornerButton;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final SwitchMaterial kidsCornerSwitch;

  @NonNull
  public final TextView magicInTheMakingTxt;

  /**
   * Filled from the id media_route_button, not mediaRouteButton. Renaming this field does not
   * change which id bind searches for.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageView messengerIcon;

  @NonNull
  public final ConstraintLayout metadataLayout;

  @NonNull
  public final ConstraintLayout multiDeviceInfo;

  @NonNull
  public final TextView multiDeviceInfoTxt;

  /**
   * Typed as plain View, like endCardBackground and the five top* fields.
   */
  @NonNull
  public final View placeCallBarrier;

  @NonNull
  public final NestedScrollView playerContent;

  @NonNull
  public final ConstraintLayout playerDownloadLayout;

  @NonNull
  public final ConstraintLayout playerGiftTagLayout;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final ConstraintLayout playerReactionRecorderLayout;

  @NonNull
  public final ShapeableImageView playerRecipientImg;

  @NonNull
  public final Button playerShareButton;

  @NonNull
  public final ConstraintLayout playerVisibleKidsLayout;

  @NonNull
  public final LinearLayout playerWidgetList;

  @NonNull
  public final MaterialButton reactionRecorderLayoutButton;

  @NonNull
  public final TextView reactionRecorderLayoutDescription;

  @NonNull
  public final ImageView reactionRecorderLayoutImg;

  @NonNull
  public final TextView reactionRecorderLayoutTitle;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final ConstraintLayout shareSectionLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * The first of five top* fields, all typed as plain View and each looked up and required on its
   * own.
   */
  @NonNull
  public final View topDownloadLayout;

  @NonNull
  public final View topGiftTagLayout;

  @NonNull
  public final View topMultiDeviceInfo;

  @NonNull
  public final View topReactionRecorderLayout;

  @NonNull
  public final View topVisibleKidsLayout;

  @NonNull
  public final Button unblockViewFreeBtn;

  /**
   * The app's VideoPlayerView. bind requires it in the layout like any other field, so a layout
   * variant without a player cannot be bound by this class.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final TextView visibleKidsLayoutDescription;

  @NonNull
  public final ImageView visibleKidsLayoutImg;

  @NonNull
  public final TextView visibleKidsLayoutTitle;

  @NonNull
  public final ImageView whatsappIcon;

  /**
   * Private, so instances come only from bind. The parameters are positional and many share a
   * type, such as the TextView ones, so swapping two arguments in bind's call compiles but binds
   * the wrong view.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeUpsell,
      @NonNull ConstraintLayout container, @NonNull TextView createdTime,
      @NonNull ProgressBar downloadFlattening, @NonNull TextView downloadFlatteningInfo,
      @NonNull MaterialButton downloadLayoutButton, @NonNull TextView downloadLayoutDescription,
      @NonNull ImageView downloadLayoutImg, @NonNull TextView downloadLayoutTitle,
      @NonNull LinearProgressIndicator downloadProgressIndic,
      @NonNull ConstraintLayout downloadProgressLayout, @NonNull TextView downloadingLabel,
      @NonNull TextView dwnlProgressText, @NonNull View endCardBackground,
      @NonNull ImageView facebookIcon, @NonNull ProgressBar flatteningIndicator,
      @NonNull FrameLayout flatteningLayout, @NonNull Group flatteningProgressGroup,
      @NonNull TextView flatteningTimeEstimate, @NonNull LinearLayout freeViewBlockerLayout,
      @NonNull LinearLayout getPremiumUpsellBtn, @NonNull TextView giftLayoutDescription,
      @NonNull Button giftTagLayoutButton, @NonNull ImageView giftTagLayoutImg,
      @NonNull TextView giftTagLayoutTitle, @NonNull TextView goToKidsCornerButton,
      @NonNull ImageView instagramIcon, @NonNull SwitchMaterial kidsCornerSwitch,
      @NonNull TextView magicInTheMakingTxt, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ImageView messengerIcon, @NonNull ConstraintLayout metadataLayout,
      @NonNull ConstraintLayout multiDeviceInfo, @NonNull TextView multiDeviceInfoTxt,
      @NonNull View placeCallBarrier, @NonNull NestedScrollView playerContent,
      @NonNull ConstraintLayout playerDownloadLayout,
      @NonNull ConstraintLayout playerGiftTagLayout, @NonNull ConstraintLayout playerLayout,
      @NonNull ConstraintLayout playerReactionRecorderLayout,
      @NonNull ShapeableImageView playerRecipientImg, @NonNull Button playerShareButton,
      @NonNull ConstraintLayout playerVisibleKidsLayout, @NonNull LinearLayout playerWidgetList,
      @NonNull MaterialButton reactionRecorderLayoutButton,
      @NonNull TextView reactionRecorderLayoutDescription,
      @NonNull ImageView reactionRecorderLayoutImg, @NonNull TextView reactionRecorderLayoutTitle,
      @NonNull TextView recipient, @NonNull ConstraintLayout shareSectionLayout,
      @NonNull TextView title, @NonNull PnpToolbar toolbar, @NonNull View topDownloadLayout,
      @NonNull View topGiftTagLayout, @NonNull View topMultiDeviceInfo,
      @NonNull View topReactionRecorderLayout, @NonNull View topVisibleKidsLayout,
      @NonNull Button unblockViewFreeBtn, @NonNull VideoPlayerView videoPlayer,
      @NonNull TextView visibleKidsLayoutDescription, @NonNull ImageView visibleKidsLayoutImg,
      @NonNull TextView visibleKidsLayoutTitle, @NonNull ImageView whatsappIcon) {
    // Each assignment stores a reference only; it copies no view state. Mutating a field's view
    // changes the on-screen view.
    this.rootView = rootView;
    this.closeUpsell = closeUpsell;
    this.container = container;
    this.createdTime = createdTime;
    this.downloadFlattening = downloadFlattening;
    this.downloadFlatteningInfo = downloadFlatteningInfo;
    this.downloadLayoutButton = downloadLayoutButton;
    this.downloadLayoutDescription = downloadLayoutDescription;
    this.downloadLayoutImg = downloadLayoutImg;
    this.downloadLayoutTitle = downloadLayoutTitle;
    this.downloadProgressIndic = downloadProgressIndic;
    this.downloadProgressLayout = downloadProgressLayout;
    this.downloadingLabel = downloadingLabel;
    this.dwnlProgressText = dwnlProgressText;
    this.endCardBackground = endCardBackground;
    this.facebookIcon = facebookIcon;
    this.flatteningIndicator = flatteningIndicator;
    this.flatteningLayout = flatteningLayout;
    this.flatteningProgressGroup = flatteningProgressGroup;
    this.flatteningTimeEstimate = flatteningTimeEstimate;
    this.freeViewBlockerLayout = freeViewBlockerLayout;
    this.getPremiumUpsellBtn = getPremiumUpsellBtn;
    this.giftLayoutDescription = giftLayoutDescription;
    this.giftTagLayoutButton = giftTagLayoutButton;
    this.giftTagLayoutImg = giftTagLayoutImg;
    this.giftTagLayoutTitle = giftTagLayoutTitle;
    this.goToKidsCornerButton = goToKidsCornerButton;
    this.instagramIcon = instagramIcon;
    this.kidsCornerSwitch = kidsCornerSwitch;
    this.magicInTheMakingTxt = magicInTheMakingTxt;
    this.mediaRouteButton = mediaRouteButton;
    this.messengerIcon = messengerIcon;
    this.metadataLayout = metadataLayout;
    this.multiDeviceInfo = multiDeviceInfo;
    this.multiDeviceInfoTxt = multiDeviceInfoTxt;
    this.placeCallBarrier = placeCallBarrier;
    this.playerContent = playerContent;
    this.playerDownloadLayout = playerDownloadLayout;
    this.playerGiftTagLayout = playerGiftTagLayout;
    this.playerLayout = playerLayout;
    this.playerReactionRecorderLayout = playerReactionRecorderLayout;
    this.playerRecipientImg = playerRecipientImg;
    this.playerShareButton = playerShareButton;
    this.playerVisibleKidsLayout = playerVisibleKidsLayout;
    this.playerWidgetList = playerWidgetList;
    this.reactionRecorderLayoutButton = reactionRecorderLayoutButton;
    this.reactionRecorderLayoutDescription = reactionRecorderLayoutDescription;
    this.reactionRecorderLayoutImg = reactionRecorderLayoutImg;
    this.reactionRecorderLayoutTitle = reactionRecorderLayoutTitle;
    this.recipient = recipient;
    this.shareSectionLayout = shareSectionLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.topDownloadLayout = topDownloadLayout;
    this.topGiftTagLayout = topGiftTagLayout;
    this.topMultiDeviceInfo = topMultiDeviceInfo;
    this.topReactionRecorderLayout = topReactionRecorderLayout;
    this.topVisibleKidsLayout = topVisibleKidsLayout;
    this.unblockViewFreeBtn = unblockViewFreeBtn;
    this.videoPlayer = videoPlayer;
    this.visibleKidsLayoutDescription = visibleKidsLayoutDescription;
    this.visibleKidsLayoutImg = visibleKidsLayoutImg;
    this.visibleKidsLayoutTitle = visibleKidsLayoutTitle;
    // whatsappIcon is the last parameter, matching the last argument in bind's call. Any view
    // added to the layout needs a parameter, a field, an assignment and a lookup kept in the same
    // order.
    this.whatsappIcon = whatsappIcon;
  }

  /**
   * Covariant override: ViewBinding declares View, and this returns ConstraintLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance stored in container.
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_ attributes on the root element are not applied. Whoever
   * adds the root to a container later must supply params.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is optional, but when attachToParent is true the parent must be non-null, because it
   * is dereferenced without a check.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's own attach flag. The parent, when given, only lets the
    // inflater build matching LayoutParams for the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // Attaching with addView here, instead of letting the inflater do it, keeps the return value
    // the inflated root. With the inflater's attach flag set to true, the inflater would return
    // the parent.
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // Runs after any addView. If a required view is missing and bind throws, the inflated root is
    // left attached to parent.
    return bind(root);
  }

  /**
   * Usable on any already-inflated tree, not only one from inflate. The root must be a
   * ConstraintLayout: the cast into container throws ClassCastException otherwise, which happens
   * after closeUpsell has already been checked.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. The code after the labelled block reads it to name
    // the view that was missing.
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks out past the return,
    // straight to the exception. Example: if the layout lacks downloadLayoutImg, id holds
    // R.id.downloadLayoutImg at the break, so the message names that id, and downloadLayoutTitle
    // and later views are never checked.
    missingId: {
      // Each id is assigned before its lookup. A lookup that fails then leaves the matching id in
      // place for the error message.
      id = R.id.closeUpsell;
      // findChildViewById searches the root's descendants, not the root itself. If two descendants
      // share an id, the one reached first in child order is returned. The generic result is cast
      // to the local's type, so a view of the wrong class with this id throws ClassCastException
      // here.
      ImageView closeUpsell = ViewBindings.findChildViewById(rootView, id);
      if (closeUpsell == null) {
        // Leaves the block at once; none of the lookups after this one run.
        break missingId;
      }

      // No id lookup, because the container is the root. findChildViewById would not match the
      // root's own id, since it only searches children.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Same pattern from here on: set id, look up, break on null. The order of these blocks
      // decides which missing view is reported when several are absent.
      id = R.id.createdTime;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.downloadFlattening;
      ProgressBar downloadFlattening = ViewBindings.findChildViewById(rootView, id);
      if (downloadFlattening == null) {
        break missingId;
      }

      id = R.id.downloadFlatteningInfo;
      TextView downloadFlatteningInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadFlatteningInfo == null) {
        break missingId;
      }

      id = R.id.downloadLayoutButton;
      MaterialButton downloadLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutButton == null) {
        break missingId;
      }

      id = R.id.downloadLayoutDescription;
      TextView downloadLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutDescription == null) {
        break missingId;
      }

      id = R.id.downloadLayoutImg;
      ImageView downloadLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutImg == null) {
        break missingId;
      }

      id = R.id.downloadLayoutTitle;
      TextView downloadLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayoutTitle == null) {
        break missingId;
      }

      id = R.id.downloadProgressIndic;
      // A Material LinearProgressIndicator, a different class from the ProgressBar fields.
      // Swapping the widget type in the layout without changing this declaration fails with
      // ClassCastException.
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
      View endCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (endCardBackground == null) {
        break missingId;
      }

      id = R.id.facebookIcon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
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

      id = R.id.flatteningProgressGroup;
      // A Group found by id like a widget. It is a View subclass, so findChildViewById returns it
      // like any other child.
      Group flatteningProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (flatteningProgressGroup == null) {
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

      id = R.id.giftLayoutDescription;
      TextView giftLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutDescription == null) {
        break missingId;
      }

      id = R.id.giftTagLayoutButton;
      Button giftTagLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (giftTagLayoutButton == null) {
        break missingId;
      }

      id = R.id.giftTagLayoutImg;
      ImageView giftTagLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (giftTagLayoutImg == null) {
        break missingId;
      }

      id = R.id.giftTagLayoutTitle;
      TextView giftTagLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTagLayoutTitle == null) {
        break missingId;
      }

      id = R.id.goToKidsCornerButton;
      TextView goToKidsCornerButton = ViewBindings.findChildViewById(rootView, id);
      if (goToKidsCornerButton == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.kidsCornerSwitch;
      SwitchMaterial kidsCornerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kidsCornerSwitch == null) {
        break missingId;
      }

      id = R.id.magicInTheMakingTxt;
      TextView magicInTheMakingTxt = ViewBindings.findChildViewById(rootView, id);
      if (magicInTheMakingTxt == null) {
        break missingId;
      }

      // Uses the snake-case id media_route_button, while the local and the field use camel case.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.messengerIcon;
      ImageView messengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (messengerIcon == null) {
        break missingId;
      }

      id = R.id.metadataLayout;
      ConstraintLayout metadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.multiDeviceInfo;
      ConstraintLayout multiDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceInfo == null) {
        break missingId;
      }

      id = R.id.multiDeviceInfoTxt;
      TextView multiDeviceInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceInfoTxt == null) {
        break missingId;
      }

      id = R.id.placeCallBarrier;
      View placeCallBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placeCallBarrier == null) {
        break missingId;
      }

      // playerContent is a NestedScrollView. Views inside it are still found, because the search
      // descends through every child subtree.
      id = R.id.playerContent;
      NestedScrollView playerContent = ViewBindings.findChildViewById(rootView, id);
      if (playerContent == null) {
        break missingId;
      }

      id = R.id.playerDownloadLayout;
      ConstraintLayout playerDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerDownloadLayout == null) {
        break missingId;
      }

      id = R.id.playerGiftTagLayout;
      ConstraintLayout playerGiftTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerGiftTagLayout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.playerReactionRecorderLayout;
      ConstraintLayout playerReactionRecorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerReactionRecorderLayout == null) {
        break missingId;
      }

      id = R.id.playerRecipientImg;
      ShapeableImageView playerRecipientImg = ViewBindings.findChildViewById(rootView, id);
      if (playerRecipientImg == null) {
        break missingId;
      }

      id = R.id.playerShareButton;
      Button playerShareButton = ViewBindings.findChildViewById(rootView, id);
      if (playerShareButton == null) {
        break missingId;
      }

      id = R.id.playerVisibleKidsLayout;
      ConstraintLayout playerVisibleKidsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerVisibleKidsLayout == null) {
        break missingId;
      }

      id = R.id.playerWidgetList;
      LinearLayout playerWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (playerWidgetList == null) {
        break missingId;
      }

      id = R.id.reactionRecorderLayoutButton;
      MaterialButton reactionRecorderLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecorderLayoutButton == null) {
        break missingId;
      }

      id = R.id.reactionRecorderLayoutDescription;
      TextView reactionRecorderLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecorderLayoutDescription == null) {
        break missingId;
      }

      id = R.id.reactionRecorderLayoutImg;
      ImageView reactionRecorderLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecorderLayoutImg == null) {
        break missingId;
      }

      id = R.id.reactionRecorderLayoutTitle;
      TextView reactionRecorderLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecorderLayoutTitle == null) {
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

      // R.id.title is a generic id. A nested view reusing it earlier in child order would be bound
      // in place of the intended one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // PnpToolbar is an app class. A plain toolbar widget under this id would pass the null check
      // but fail the cast.
      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDownloadLayout;
      View topDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDownloadLayout == null) {
        break missingId;
      }

      id = R.id.topGiftTagLayout;
      View topGiftTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topGiftTagLayout == null) {
        break missingId;
      }

      id = R.id.topMultiDeviceInfo;
      View topMultiDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (topMultiDeviceInfo == null) {
        break missingId;
      }

      id = R.id.topReactionRecorderLayout;
      View topReactionRecorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (topReactionRecorderLayout == null) {
        break missingId;
      }

      id = R.id.topVisibleKidsLayout;
      View topVisibleKidsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topVisibleKidsLayout == null) {
        break missingId;
      }

      id = R.id.unblockViewFreeBtn;
      Button unblockViewFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unblockViewFreeBtn == null) {
        break missingId;
      }

      // VideoPlayerView is bound like any other view. Its own setup is not triggered by binding.
      id = R.id.videoPlayer;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.visibleKidsLayoutDescription;
      TextView visibleKidsLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (visibleKidsLayoutDescription == null) {
        break missingId;
      }

      id = R.id.visibleKidsLayoutImg;
      ImageView visibleKidsLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (visibleKidsLayoutImg == null) {
        break missingId;
      }

      id = R.id.visibleKidsLayoutTitle;
      TextView visibleKidsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (visibleKidsLayoutTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view was found.
      id = R.id.whatsappIcon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      // Casts rootView again for the private field. By this point the earlier cast into container
      // has already succeeded, so this one cannot fail.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, closeUpsell, container,
          createdTime, downloadFlattening, downloadFlatteningInfo, downloadLayoutButton,
          downloadLayoutDescription, downloadLayoutImg, downloadLayoutTitle, downloadProgressIndic,
          downloadProgressLayout, downloadingLabel, dwnlProgressText, endCardBackground, facebookIcon,
          flatteningIndicator, flatteningLayout, flatteningProgressGroup, flatteningTimeEstimate,
          freeViewBlockerLayout, getPremiumUpsellBtn, giftLayoutDescription, giftTagLayoutButton,
          giftTagLayoutImg, giftTagLayoutTitle, goToKidsCornerButton, instagramIcon, kidsCornerSwitch,
          magicInTheMakingTxt, mediaRouteButton, messengerIcon, metadataLayout, multiDeviceInfo,
          multiDeviceInfoTxt, placeCallBarrier, playerContent, playerDownloadLayout,
          playerGiftTagLayout, playerLayout, playerReactionRecorderLayout, playerRecipientImg,
          playerShareButton, playerVisibleKidsLayout, playerWidgetList, reactionRecorderLayoutButton,
          reactionRecorderLayoutDescription, reactionRecorderLayoutImg, reactionRecorderLayoutTitle,
          recipient, shareSectionLayout, title, toolbar, topDownloadLayout, topGiftTagLayout,
          topMultiDeviceInfo, topReactionRecorderLayout, topVisibleKidsLayout, unblockViewFreeBtn,
          videoPlayer, visibleKidsLayoutDescription, visibleKidsLayoutImg, visibleKidsLayoutTitle,
          whatsappIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example com.valnezo.pnp:id/toolbar when the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout lacking a required view fails at bind time, not
    // later at first use of a null field. For a missing toolbar, the message reads "Missing
    // required view with ID: com.valnezo.pnp:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
