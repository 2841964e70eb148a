/*
 * Gives typed references to the sixteen child views of view_player_share_section so callers avoid
 * repeated id lookups. inflate adds the layout's views directly into a parent the caller must
 * supply and then hands that parent to bind, so the parent itself becomes the root. bind resolves
 * every required id in a fixed order and builds an instance only when all of them are found.
 * Instances never change after construction, and each field keeps the view that was found at bind
 * time.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewPlayerShareSectionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; when the binding comes from inflate, this is the caller's parent
   * rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group is a handle on the views it references rather than a container:
   * changing its visibility applies to each referenced view.
   */
  @NonNull
  public final Group MultiWayDisabling;

  @NonNull
  public final ProgressBar downloadFlattening;

  @NonNull
  public final TextView downloadFlatteningInfo;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final LinearLayout flatteningProgressLayout;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final LinearLayout mailShareLayout;

  @NonNull
  public final ImageView messengerIcon;

  /**
   * Typed as a LinearLayout, so callers get a container view here, not an image.
   */
  @NonNull
  public final LinearLayout qrCodeIcon;

  @NonNull
  public final LinearLayout reactionRecorderLayout;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Found by id under the root like the other fields, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout shareSectionLayout;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final FrameLayout shareTitleLayout;

  @NonNull
  public final ImageView whatsappIcon;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private ViewPlayerShareSectionBinding(@NonNull View rootView, @NonNull Group MultiWayDisabling,
      @NonNull ProgressBar downloadFlattening, @NonNull TextView downloadFlatteningInfo,
      @NonNull LinearLayout downloadLayout, @NonNull ImageView fbIcon,
      @NonNull LinearLayout flatteningProgressLayout, @NonNull ImageView instagramIcon,
      @NonNull LinearLayout mailShareLayout, @NonNull ImageView messengerIcon,
      @NonNull LinearLayout qrCodeIcon, @NonNull LinearLayout reactionRecorderLayout,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout shareSectionLayout,
      @NonNull TextView shareTitle, @NonNull FrameLayout shareTitleLayout,
      @NonNull ImageView whatsappIcon) {
    this.rootView = rootView;
    this.MultiWayDisabling = MultiWayDisabling;
    this.downloadFlattening = downloadFlattening;
    this.downloadFlatteningInfo = downloadFlatteningInfo;
    this.downloadLayout = downloadLayout;
    this.fbIcon = fbIcon;
    this.flatteningProgressLayout = flatteningProgressLayout;
    this.instagramIcon = instagramIcon;
    this.mailShareLayout = mailShareLayout;
    this.messengerIcon = messengerIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.reactionRecorderLayout = reactionRecorderLayout;
    this.shareIcon = shareIcon;
    this.shareSectionLayout = shareSectionLayout;
    this.shareTitle = shareTitle;
    this.shareTitleLayout = shareTitleLayout;
    this.whatsappIcon = whatsappIcon;
  }

  /**
   * Returns the view that was given to bind; for inflate-built bindings that is the caller's
   * container, which may hold children other than this layout's.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerShareSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, so its
    // return value is dropped and the lookups run against parent.
    inflater.inflate(R.layout.view_player_share_section, parent);
    return bind(parent);
  }

  /**
   * Ids are resolved in declaration order, and the first one that cannot be found stops the scan,
   * so only that id is reported even if later ones are missing too.
   */
  @NonNull
  public static ViewPlayerShareSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block.
    missingId: {
      id = R.id.MultiWayDisabling;
      Group MultiWayDisabling = ViewBindings.findChildViewById(rootView, id);
      if (MultiWayDisabling == null) {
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

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.fbIcon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.flatteningProgressLayout;
      LinearLayout flatteningProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatteningProgressLayout == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.mailShareLayout;
      LinearLayout mailShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailShareLayout == null) {
        break missingId;
      }

      id = R.id.messengerIcon;
      ImageView messengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (messengerIcon == null) {
        break missingId;
      }

      id = R.id.qrCodeIcon;
      LinearLayout qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.reactionRecorderLayout;
      LinearLayout reactionRecorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecorderLayout == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareSectionLayout;
      ConstraintLayout shareSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSectionLayout == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareTitleLayout;
      FrameLayout shareTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleLayout == null) {
        break missingId;
      }

      id = R.id.whatsappIcon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new ViewPlayerShareSectionBinding(rootView, MultiWayDisabling, downloadFlattening,
          downloadFlatteningInfo, downloadLayout, fbIcon, flatteningProgressLayout, instagramIcon,
          mailShareLayout, messengerIcon, qrCodeIcon, reactionRecorderLayout, shareIcon,
          shareSectionLayout, shareTitle, shareTitleLayout, whatsappIcon);
    }
    // Example: if fbIcon is missing, id still holds R.id.fbIcon from the assignment before the
    // break, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need not declare it; a layout whose ids no longer
    // match these fields fails here at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
