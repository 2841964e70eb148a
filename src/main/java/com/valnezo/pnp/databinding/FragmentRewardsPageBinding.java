/*
 * Wraps the rewards page layout: it builds the view tree, looks up its named child views and holds
 * them in final fields so callers can skip repeated findViewById calls. Both inflate overloads
 * hand the new tree to bind. bind checks each required view in a fixed order and stops at the
 * first one that is absent. Guidelines marked @Nullable are looked up without any check. A
 * finished instance is immutable and holds only views taken from one tree.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentRewardsPageBinding implements ViewBinding {
  /**
   * The top of the tree that bind received, returned by getRoot; bind casts it to FrameLayout, so
   * a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five achievement images are all required, and bind checks them first, from 1of5 through
   * 5of5.
   */
  @NonNull
  public final ImageView achievement1of5;

  @NonNull
  public final ImageView achievement2of5;

  @NonNull
  public final ImageView achievement3of5;

  @NonNull
  public final ImageView achievement4of5;

  @NonNull
  public final ImageView achievement5of5;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView giftImg;

  @Nullable
  public final Guideline guidelineH18;

  @Nullable
  public final Guideline guidelineH20;

  @Nullable
  public final Guideline guidelineH25;

  @Nullable
  public final Guideline guidelineH30;

  @Nullable
  public final Guideline guidelineH32;

  @Nullable
  public final Guideline guidelineH41;

  @Nullable
  public final Guideline guidelineH50;

  @Nullable
  public final Guideline guidelineH55;

  /**
   * Unlike the horizontal guidelines around it, H67 is required, so a layout without it makes bind
   * throw instead of storing null.
   */
  @NonNull
  public final Guideline guidelineH67;

  @Nullable
  public final Guideline guidelineH80;

  @Nullable
  public final Guideline guidelineH82;

  /**
   * All three vertical guidelines are required and are checked after the optional horizontal ones.
   */
  @NonNull
  public final Guideline guidelineV18;

  @NonNull
  public final Guideline guidelineV20;

  @NonNull
  public final Guideline guidelineV81;

  @NonNull
  public final ProgressBar progressPage;

  private FragmentRewardsPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView achievement1of5, @NonNull ImageView achievement2of5,
      @NonNull ImageView achievement3of5, @NonNull ImageView achievement4of5,
      @NonNull ImageView achievement5of5, @NonNull ImageView backgroundImg,
      @NonNull ConstraintLayout content, @NonNull ImageView giftImg,
      @Nullable Guideline guidelineH18, @Nullable Guideline guidelineH20,
      @Nullable Guideline guidelineH25, @Nullable Guideline guidelineH30,
      @Nullable Guideline guidelineH32, @Nullable Guideline guidelineH41,
      @Nullable Guideline guidelineH50, @Nullable Guideline guidelineH55,
      @NonNull Guideline guidelineH67, @Nullable Guideline guidelineH80,
      @Nullable Guideline guidelineH82, @NonNull Guideline guidelineV18,
      @NonNull Guideline guidelineV20, @NonNull Guideline guidelineV81,
      @NonNull ProgressBar progressPage) {
    this.rootView = rootView;
    this.achievement1of5 = achievement1of5;
    this.achievement2of5 = achievement2of5;
    this.achievement3of5 = achievement3of5;
    this.achievement4of5 = achievement4of5;
    this.achievement5of5 = achievement5of5;
    this.backgroundImg = backgroundImg;
    this.content = content;
    this.giftImg = giftImg;
    this.guidelineH18 = guidelineH18;
    this.guidelineH20 = guidelineH20;
    this.guidelineH25 = guidelineH25;
    this.guidelineH30 = guidelineH30;
    this.guidelineH32 = guidelineH32;
    this.guidelineH41 = guidelineH41;
    this.guidelineH50 = guidelineH50;
    this.guidelineH55 = guidelineH55;
    this.guidelineH67 = guidelineH67;
    this.guidelineH80 = guidelineH80;
    this.guidelineH82 = guidelineH82;
    this.guidelineV18 = guidelineV18;
    this.guidelineV20 = guidelineV20;
    this.guidelineV81 = guidelineV81;
    this.progressPage = progressPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the root's layout_ attributes are not applied until some later container assigns them.
   */
  @NonNull
  public static FragmentRewardsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build suitable LayoutParams from
    // the parent without adding the view, which the next step does only on request, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.fragment_rewards_page, parent, false);
    // A caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // For example, if every view up to giftImg is found but guidelineH67 is missing, id holds
    // R.id.guidelineH67 at the break, and the exception names that resource.
    missingId: {
      id = R.id.achievement1of5;
      ImageView achievement1of5 = ViewBindings.findChildViewById(rootView, id);
      if (achievement1of5 == null) {
        break missingId;
      }

      id = R.id.achievement2of5;
      ImageView achievement2of5 = ViewBindings.findChildViewById(rootView, id);
      if (achievement2of5 == null) {
        break missingId;
      }

      id = R.id.achievement3of5;
      ImageView achievement3of5 = ViewBindings.findChildViewById(rootView, id);
      if (achievement3of5 == null) {
        break missingId;
      }

      id = R.id.achievement4of5;
      ImageView achievement4of5 = ViewBindings.findChildViewById(rootView, id);
      if (achievement4of5 == null) {
        break missingId;
      }

      id = R.id.achievement5of5;
      ImageView achievement5of5 = ViewBindings.findChildViewById(rootView, id);
      if (achievement5of5 == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // The optional guidelines leave id unchanged and never break, because a null here is a legal
      // result; the next required lookup resets id before its own check.
      Guideline guidelineH18 = ViewBindings.findChildViewById(rootView, R.id.guidelineH18);

      Guideline guidelineH20 = ViewBindings.findChildViewById(rootView, R.id.guidelineH20);

      Guideline guidelineH25 = ViewBindings.findChildViewById(rootView, R.id.guidelineH25);

      Guideline guidelineH30 = ViewBindings.findChildViewById(rootView, R.id.guidelineH30);

      Guideline guidelineH32 = ViewBindings.findChildViewById(rootView, R.id.guidelineH32);

      Guideline guidelineH41 = ViewBindings.findChildViewById(rootView, R.id.guidelineH41);

      Guideline guidelineH50 = ViewBindings.findChildViewById(rootView, R.id.guidelineH50);

      Guideline guidelineH55 = ViewBindings.findChildViewById(rootView, R.id.guidelineH55);

      id = R.id.guidelineH67;
      Guideline guidelineH67 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH67 == null) {
        break missingId;
      }

      Guideline guidelineH80 = ViewBindings.findChildViewById(rootView, R.id.guidelineH80);

      Guideline guidelineH82 = ViewBindings.findChildViewById(rootView, R.id.guidelineH82);

      id = R.id.guidelineV18;
      Guideline guidelineV18 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV18 == null) {
        break missingId;
      }

      id = R.id.guidelineV20;
      Guideline guidelineV20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV20 == null) {
        break missingId;
      }

      id = R.id.guidelineV81;
      Guideline guidelineV81 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV81 == null) {
        break missingId;
      }

      id = R.id.progressPage;
      ProgressBar progressPage = ViewBindings.findChildViewById(rootView, id);
      if (progressPage == null) {
        break missingId;
      }

      // The cast happens only after every required view has been found, so a root of the wrong
      // class fails after the lookups have succeeded.
      return new FragmentRewardsPageBinding((FrameLayout) rootView, achievement1of5,
          achievement2of5, achievement3of5, achievement4of5, achievement5of5, backgroundImg, content,
          giftImg, guidelineH18, guidelineH20, guidelineH25, guidelineH30, guidelineH32,
          guidelineH41, guidelineH50, guidelineH55, guidelineH67, guidelineH80, guidelineH82,
          guidelineV18, guidelineV20, guidelineV81, progressPage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
