/*
 * Inflates or wraps the fragment_kinder_find_out_more layout and keeps direct references to twenty
 * of its child views, so callers avoid repeated id lookups. Both inflate overloads end in bind,
 * which resolves every child id beneath the given root and only then calls the private
 * constructor. An instance therefore exists only when all twenty views were found with the
 * declared types. getRoot returns the LinearLayout root, and the public final fields stay fixed
 * for the life of the binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.PlayerView;

public final class FragmentKinderFindOutMoreBinding implements ViewBinding {
  /**
   * The view passed to bind, held as the LinearLayout it was cast to; it is private, so callers
   * reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView andLogo;

  @NonNull
  public final MaterialCardView cardVideo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionAdventCalendar;

  @NonNull
  public final TextView experienceOfferedBy;

  /**
   * Bound from R.id.guideline_end, so a missing-view error names the underscore form of the id,
   * not this field name.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ImageView imgAdventCalendar;

  @NonNull
  public final CardView kinderAdventCalendarCard;

  @NonNull
  public final ImageView otherLogo;

  @NonNull
  public final ImageView playVideoButton;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final RecyclerView stepsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAdventCalendar;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final View whiteBackground;

  /**
   * Private, so bind is the only way to build a binding; it stores what bind found and checks
   * nothing further.
   */
  private FragmentKinderFindOutMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView andLogo,
      @NonNull MaterialCardView cardVideo, @NonNull TextView description,
      @NonNull TextView descriptionAdventCalendar, @NonNull TextView experienceOfferedBy,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView howItWorks, @NonNull ImageView imgAdventCalendar,
      @NonNull CardView kinderAdventCalendarCard, @NonNull ImageView otherLogo,
      @NonNull ImageView playVideoButton, @NonNull ImageView pnpLogo,
      @NonNull RecyclerView stepsList, @NonNull TextView title,
      @NonNull TextView titleAdventCalendar, @NonNull PnpToolbar toolbar,
      @NonNull PlayerView videoPlayer, @NonNull ImageView videoThumbnail,
      @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.andLogo = andLogo;
    this.cardVideo = cardVideo;
    this.description = description;
    this.descriptionAdventCalendar = descriptionAdventCalendar;
    this.experienceOfferedBy = experienceOfferedBy;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.howItWorks = howItWorks;
    this.imgAdventCalendar = imgAdventCalendar;
    this.kinderAdventCalendarCard = kinderAdventCalendarCard;
    this.otherLogo = otherLogo;
    this.playVideoButton = playVideoButton;
    this.pnpLogo = pnpLogo;
    this.stepsList = stepsList;
    this.title = title;
    this.titleAdventCalendar = titleAdventCalendar;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.videoThumbnail = videoThumbnail;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKinderFindOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKinderFindOutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated root itself; a non-null
    // parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_kinder_find_out_more, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even freshly inflated views go through bind, so a layout that no longer declares one of
    // these ids fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentKinderFindOutMoreBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after any break it still holds the id that failed.
    // The label and the later String share the name missingId, which Java allows because labels
    // are kept apart from variables.
    missingId: {
      id = R.id.andLogo;
      // The assignment casts the found view to ImageView, so a view with this id but another type
      // throws ClassCastException here instead of reaching the null check.
      ImageView andLogo = ViewBindings.findChildViewById(rootView, id);
      if (andLogo == null) {
        break missingId;
      }

      // Worked case: if andLogo is found but cardVideo is not, id holds R.id.cardVideo, the break
      // skips every later lookup, and the exception names cardVideo.
      id = R.id.cardVideo;
      MaterialCardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionAdventCalendar;
      TextView descriptionAdventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAdventCalendar == null) {
        break missingId;
      }

      id = R.id.experienceOfferedBy;
      TextView experienceOfferedBy = ViewBindings.findChildViewById(rootView, id);
      if (experienceOfferedBy == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.imgAdventCalendar;
      ImageView imgAdventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgAdventCalendar == null) {
        break missingId;
      }

      id = R.id.kinderAdventCalendarCard;
      CardView kinderAdventCalendarCard = ViewBindings.findChildViewById(rootView, id);
      if (kinderAdventCalendarCard == null) {
        break missingId;
      }

      id = R.id.otherLogo;
      ImageView otherLogo = ViewBindings.findChildViewById(rootView, id);
      if (otherLogo == null) {
        break missingId;
      }

      id = R.id.playVideoButton;
      ImageView playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.pnpLogo;
      ImageView pnpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pnpLogo == null) {
        break missingId;
      }

      id = R.id.stepsList;
      RecyclerView stepsList = ViewBindings.findChildViewById(rootView, id);
      if (stepsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAdventCalendar;
      TextView titleAdventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (titleAdventCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails with ClassCastException, not with a missing-view message.
      return new FragmentKinderFindOutMoreBinding((LinearLayout) rootView, andLogo, cardVideo,
          description, descriptionAdventCalendar, experienceOfferedBy, guidelineEnd, guidelineStart,
          howItWorks, imgAdventCalendar, kinderAdventCalendarCard, otherLogo, playVideoButton,
          pnpLogo, stepsList, title, titleAdventCalendar, toolbar, videoPlayer, videoThumbnail,
          whiteBackground);
    }
    // getResourceName gives the full resource name in the form package:id/entry, so a missing
    // player view produces "Missing required view with ID: package:id/videoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
