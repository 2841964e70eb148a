/*
 * Wraps the achievement-details dialog, whose root is a FrameLayout, and holds direct references
 * to six of its child views. Both inflate methods create the view tree and hand it to bind. bind
 * looks up each child by ID, throws if any is absent, and only then builds the instance through
 * the private constructor. All state lives in final fields set once there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

/**
 * A view binding for the {@code dialog_achievement_details.xml} layout;
 * this class provides access to the view, and to the layout's top-level
 * {@link android.view.View View}.
 * In order to create an instance, use one of:
 * <pre>DialogAchievementDetailsBinding.inflate(LayoutInflater)
 * DialogAchievementDetailsBinding.inflate(LayoutInflater, ViewGroup, boolean)
 * DialogAchievementDetailsBinding.bind(View)</pre>
 */
public final class DialogAchievementDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button achievementActionBtn;

  @NonNull
  public final ImageView achievementIcon;

  @NonNull
  public final TextView achievementTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout magicPassText;

  private DialogAchievementDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button achievementActionBtn, @NonNull ImageView achievementIcon,
      @NonNull TextView achievementTitle, @NonNull ImageView closeBtn,
      @NonNull TextView dialogTitle, @NonNull LinearLayout magicPassText) {
    this.rootView = rootView;
    this.achievementActionBtn = achievementActionBtn;
    this.achievementIcon = achievementIcon;
    this.achievementTitle = achievementTitle;
    this.closeBtn = closeBtn;
    this.dialogTitle = dialogTitle;
    this.magicPassText = magicPassText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without parent LayoutParams, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns this layout's own
    // root, which bind needs, rather than the parent. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_achievement_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each successful lookup falls through to the next. Any break skips the return and lands on
    // the throw, so id then holds the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first, here
      // achievementActionBtn, is reported.
      id = R.id.achievementActionBtn;
      Button achievementActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (achievementActionBtn == null) {
        break missingId;
      }

      id = R.id.achievementIcon;
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.achievementTitle;
      TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.magicPassText;
      LinearLayout magicPassText = ViewBindings.findChildViewById(rootView, id);
      if (magicPassText == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view message.
      return new DialogAchievementDetailsBinding((FrameLayout) rootView, achievementActionBtn,
          achievementIcon, achievementTitle, closeBtn, dialogTitle, magicPassText);
    }
    // getResourceName gives the package:type/entry form, so a missing achievementIcon is reported
    // with a name ending id/achievementIcon. An ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
