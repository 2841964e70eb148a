/*
 * Binds the kids' main screen layout to typed references: one for each required view, with the
 * seven card entries wrapped in their own nested card bindings. A caller either calls inflate to
 * build the layout from R.layout.fragment_kids_main, or calls bind on a view tree that was already
 * inflated. Both paths end in bind. bind looks up every required view under the root, and it
 * either returns a fully populated instance or throws. No instance ever exists with a missing
 * view, so a caller that gets one can read every field without checking for null.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jetradarmobile.snowfall.SnowfallView;
import com.valnezo.pnp.R;

/**
 * Every field is final and is assigned once in the private constructor. bind is the only place
 * that creates an instance, so the references stay fixed for the life of the object.
 */
public final class FragmentKidsMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding adventCalendarCard;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding bedtimeStoriesCard;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding danceGameCard;

  @NonNull
  public final ImageView imgLogoPnp;

  @NonNull
  public final ImageView mainKidsBackground;

  @NonNull
  public final NestedScrollView mainViewLayout;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding memoryGameCard;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding mrsClausStoriesCard;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding santaMessagesCard;

  @NonNull
  public final ItemCardMainViewKidsCornerBinding singingLessonsCard;

  @NonNull
  public final SnowfallView snowFall;

  @NonNull
  public final LinearLayout switchToParentsCorner;

  /**
   * This constructor is called only from bind, and only after every lookup has returned a non-null
   * view. It stores the arguments in the same order they are passed.
   */
  private FragmentKidsMainBinding(@NonNull FrameLayout rootView,
      @NonNull ItemCardMainViewKidsCornerBinding adventCalendarCard,
      @NonNull ItemCardMainViewKidsCornerBinding bedtimeStoriesCard,
      @NonNull ItemCardMainViewKidsCornerBinding danceGameCard, @NonNull ImageView imgLogoPnp,
      @NonNull ImageView mainKidsBackground, @NonNull NestedScrollView mainViewLayout,
      @NonNull ItemCardMainViewKidsCornerBinding memoryGameCard,
      @NonNull ItemCardMainViewKidsCornerBinding mrsClausStoriesCard,
      @NonNull ItemCardMainViewKidsCornerBinding santaMessagesCard,
      @NonNull ItemCardMainViewKidsCornerBinding singingLessonsCard, @NonNull SnowfallView snowFall,
      @NonNull LinearLayout switchToParentsCorner) {
    this.rootView = rootView;
    this.adventCalendarCard = adventCalendarCard;
    this.bedtimeStoriesCard = bedtimeStoriesCard;
    this.danceGameCard = danceGameCard;
    this.imgLogoPnp = imgLogoPnp;
    this.mainKidsBackground = mainKidsBackground;
    this.mainViewLayout = mainViewLayout;
    this.memoryGameCard = memoryGameCard;
    this.mrsClausStoriesCard = mrsClausStoriesCard;
    this.santaMessagesCard = santaMessagesCard;
    this.singingLessonsCard = singingLessonsCard;
    this.snowFall = snowFall;
    this.switchToParentsCorner = switchToParentsCorner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view itself. Attaching would make it
    // return the parent instead of the layout root. The parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_kids_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsMainBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labelled block skips the return and reaches the exception below. The
    // local String named missingId does not clash with the label, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed.
      // Checks run in this fixed order. For example, if both dance_game_card and snowFall are
      // absent, the break happens at dance_game_card, and only that name appears in the message.
      id = R.id.advent_calendar_card;
      View adventCalendarCard = ViewBindings.findChildViewById(rootView, id);
      if (adventCalendarCard == null) {
        break missingId;
      }
      // The raw card view is not stored. It is wrapped by the card binding's own bind, and that
      // wrapper goes into the field.
      ItemCardMainViewKidsCornerBinding binding_adventCalendarCard = ItemCardMainViewKidsCornerBinding.bind(adventCalendarCard);

      id = R.id.bedtime_stories_card;
      View bedtimeStoriesCard = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeStoriesCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_bedtimeStoriesCard = ItemCardMainViewKidsCornerBinding.bind(bedtimeStoriesCard);

      id = R.id.dance_game_card;
      View danceGameCard = ViewBindings.findChildViewById(rootView, id);
      if (danceGameCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_danceGameCard = ItemCardMainViewKidsCornerBinding.bind(danceGameCard);

      id = R.id.img_logo_pnp;
      // findChildViewById is generic, so assigning its result to ImageView casts it. A view with
      // this ID but a different class throws ClassCastException here, not the missing-view
      // exception.
      ImageView imgLogoPnp = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPnp == null) {
        break missingId;
      }

      id = R.id.mainKidsBackground;
      ImageView mainKidsBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainKidsBackground == null) {
        break missingId;
      }

      id = R.id.main_view_layout;
      NestedScrollView mainViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainViewLayout == null) {
        break missingId;
      }

      id = R.id.memory_game_card;
      View memoryGameCard = ViewBindings.findChildViewById(rootView, id);
      if (memoryGameCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_memoryGameCard = ItemCardMainViewKidsCornerBinding.bind(memoryGameCard);

      id = R.id.mrs_claus_stories_card;
      View mrsClausStoriesCard = ViewBindings.findChildViewById(rootView, id);
      if (mrsClausStoriesCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_mrsClausStoriesCard = ItemCardMainViewKidsCornerBinding.bind(mrsClausStoriesCard);

      id = R.id.santa_messages_card;
      View santaMessagesCard = ViewBindings.findChildViewById(rootView, id);
      if (santaMessagesCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_santaMessagesCard = ItemCardMainViewKidsCornerBinding.bind(santaMessagesCard);

      id = R.id.singing_lessons_card;
      View singingLessonsCard = ViewBindings.findChildViewById(rootView, id);
      if (singingLessonsCard == null) {
        break missingId;
      }
      ItemCardMainViewKidsCornerBinding binding_singingLessonsCard = ItemCardMainViewKidsCornerBinding.bind(singingLessonsCard);

      id = R.id.snowFall;
      SnowfallView snowFall = ViewBindings.findChildViewById(rootView, id);
      if (snowFall == null) {
        break missingId;
      }

      id = R.id.switch_to_parents_corner;
      LinearLayout switchToParentsCorner = ViewBindings.findChildViewById(rootView, id);
      if (switchToParentsCorner == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only after every lookup has succeeded. A root
      // of another class therefore fails with ClassCastException at this point.
      return new FragmentKidsMainBinding((FrameLayout) rootView, binding_adventCalendarCard,
          binding_bedtimeStoriesCard, binding_danceGameCard, imgLogoPnp, mainKidsBackground,
          mainViewLayout, binding_memoryGameCard, binding_mrsClausStoriesCard,
          binding_santaMessagesCard, binding_singingLessonsCard, snowFall, switchToParentsCorner);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
