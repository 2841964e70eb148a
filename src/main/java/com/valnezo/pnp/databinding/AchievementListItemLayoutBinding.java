/*
 * Keeps typed references to the achievement list item's action button, icon and title beneath a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands it to bind, which
 * finds each child by id and builds the holder; bind also accepts a tree inflated elsewhere.
 * Construction fails rather than leaving a field null, so every public view can be used without
 * null checks.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class AchievementListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton achievementActionBtn;

  @NonNull
  public final ImageView achievementIcon;

  @NonNull
  public final TextView achievementTitle;

  private AchievementListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton achievementActionBtn, @NonNull ImageView achievementIcon, @NonNull TextView achievementTitle) {
    this.rootView = rootView;
    this.achievementActionBtn = achievementActionBtn;
    this.achievementIcon = achievementIcon;
    this.achievementTitle = achievementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item itself rather than the parent, which is what
    // bind needs, while the parent still supplies layout params; attaching is done by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.achievement_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id of the first view
    // not found; lookups run in field order.
    missingId: {
      id = R.id.achievementActionBtn;
      MaterialButton achievementActionBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AchievementListItemLayoutBinding((ConstraintLayout) rootView, achievementActionBtn, achievementIcon, achievementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
