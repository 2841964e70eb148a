/*
 * Binds the fragment_store_folder layout beneath a ConstraintLayout root. bind looks up eighteen
 * children by ID in a fixed order. Fourteen are kept as views. Four (two message bars and two
 * stream info bars) are found as plain Views and wrapped in their own binding classes, so callers
 * reach their inner views through those objects. The first ID not found ends the search with an
 * exception naming it; otherwise every result goes to the private constructor, and getRoot returns
 * the root.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jetradarmobile.snowfall.SnowfallView;
import com.valnezo.pnp.R;

public final class FragmentStoreFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBannerList;

  @NonNull
  public final Button create;

  @NonNull
  public final TextView error;

  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  /**
   * Holds a binding, not a view. The bar's own root View is reachable through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  public final FragmentBlueMessageBarBinding fakeMessageBar;

  @NonNull
  public final FragmentLiveStreamBarBinding fakeStreamInfoBar;

  @NonNull
  public final RecyclerView filterListItems;

  @NonNull
  public final RecyclerView groups;

  /**
   * Shares its binding class with fakeMessageBar but wraps a different View. In the same way,
   * streamInfosBar and fakeStreamInfoBar each wrap their own View.
   */
  @NonNull
  public final FragmentBlueMessageBarBinding messageBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noMatchDescriptionTxt;

  @NonNull
  public final LinearLayout noMatchLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout showVideoBannerDialog;

  @NonNull
  public final SnowfallView snowFall;

  @NonNull
  public final FragmentLiveStreamBarBinding streamInfosBar;

  @NonNull
  public final LinearLayout topBannerList;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so instances come only from bind, after every lookup and every nested bind has
   * returned.
   */
  private FragmentStoreFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBannerList, @NonNull Button create, @NonNull TextView error,
      @NonNull FragmentContainerView errorFragmentContainer,
      @NonNull FragmentBlueMessageBarBinding fakeMessageBar,
      @NonNull FragmentLiveStreamBarBinding fakeStreamInfoBar,
      @NonNull RecyclerView filterListItems, @NonNull RecyclerView groups,
      @NonNull FragmentBlueMessageBarBinding messageBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noMatchDescriptionTxt, @NonNull LinearLayout noMatchLayout,
      @NonNull ProgressBar progress, @NonNull LinearLayout showVideoBannerDialog,
      @NonNull SnowfallView snowFall, @NonNull FragmentLiveStreamBarBinding streamInfosBar,
      @NonNull LinearLayout topBannerList, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bottomBannerList = bottomBannerList;
    this.create = create;
    this.error = error;
    this.errorFragmentContainer = errorFragmentContainer;
    this.fakeMessageBar = fakeMessageBar;
    this.fakeStreamInfoBar = fakeStreamInfoBar;
    this.filterListItems = filterListItems;
    this.groups = groups;
    this.messageBar = messageBar;
    this.nestedScrollView = nestedScrollView;
    this.noMatchDescriptionTxt = noMatchDescriptionTxt;
    this.noMatchLayout = noMatchLayout;
    this.progress = progress;
    this.showVideoBannerDialog = showVideoBannerDialog;
    this.snowFall = snowFall;
    this.streamInfosBar = streamInfosBar;
    this.topBannerList = topBannerList;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached separately so bind sees the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_store_folder, parent, false);
    // Calling addView on the parent means attachToParent may be true only when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreFolderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottomBannerList;
      LinearLayout bottomBannerList = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerList == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorFragmentContainer;
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fakeMessageBar;
      // Looked up as a plain View because only the binding built from it is stored.
      View fakeMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeMessageBar == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before the remaining IDs are checked. A failure
      // inside the nested bind is therefore raised ahead of any later missing top-level view.
      FragmentBlueMessageBarBinding binding_fakeMessageBar = FragmentBlueMessageBarBinding.bind(fakeMessageBar);

      id = R.id.fakeStreamInfoBar;
      View fakeStreamInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStreamInfoBar == null) {
        break missingId;
      }
      // A separate bind call from the one for streamInfosBar, on a different View, so the two
      // fields hold different binding objects.
      FragmentLiveStreamBarBinding binding_fakeStreamInfoBar = FragmentLiveStreamBarBinding.bind(fakeStreamInfoBar);

      id = R.id.filterListItems;
      RecyclerView filterListItems = ViewBindings.findChildViewById(rootView, id);
      if (filterListItems == null) {
        break missingId;
      }

      id = R.id.groups;
      RecyclerView groups = ViewBindings.findChildViewById(rootView, id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.messageBar;
      View messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }
      // A second FragmentBlueMessageBarBinding.bind call, this time on the messageBar View rather
      // than fakeMessageBar.
      FragmentBlueMessageBarBinding binding_messageBar = FragmentBlueMessageBarBinding.bind(messageBar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noMatchDescriptionTxt;
      TextView noMatchDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (noMatchDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.noMatchLayout;
      LinearLayout noMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMatchLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.showVideoBannerDialog;
      LinearLayout showVideoBannerDialog = ViewBindings.findChildViewById(rootView, id);
      if (showVideoBannerDialog == null) {
        break missingId;
      }

      id = R.id.snowFall;
      SnowfallView snowFall = ViewBindings.findChildViewById(rootView, id);
      if (snowFall == null) {
        break missingId;
      }

      id = R.id.streamInfosBar;
      View streamInfosBar = ViewBindings.findChildViewById(rootView, id);
      if (streamInfosBar == null) {
        break missingId;
      }
      // Same wrapping as for fakeStreamInfoBar, applied to the streamInfosBar View.
      FragmentLiveStreamBarBinding binding_streamInfosBar = FragmentLiveStreamBarBinding.bind(streamInfosBar);

      id = R.id.topBannerList;
      LinearLayout topBannerList = ViewBindings.findChildViewById(rootView, id);
      if (topBannerList == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast is the last check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups and nested binds have succeeded.
      return new FragmentStoreFolderBinding((ConstraintLayout) rootView, bottomBannerList, create,
          error, errorFragmentContainer, binding_fakeMessageBar, binding_fakeStreamInfoBar,
          filterListItems, groups, binding_messageBar, nestedScrollView, noMatchDescriptionTxt,
          noMatchLayout, progress, showVideoBannerDialog, snowFall, binding_streamInfosBar,
          topBannerList, videoTitle);
    }
    // Only the first gap is reported. For example, if both create and videoTitle are missing, the
    // message names create's ID, because its lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
