/*
 * Wraps a view tree inflated from the friends_and_family_names_form_widget_layout resource and
 * holds typed, non-null references to its children: a button, a clickable area, three constraint
 * containers, a title and a description, four text input layouts and an image. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree to bind. Both
 * routes end in bind, which looks up each of the twelve children by id and builds the holder only
 * when all of them are present. The fields are final, so the references stay fixed for the
 * holder's lifetime.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class FriendsAndFamilyNamesFormWidgetLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton Cta;

  @NonNull
  public final View clickingArea;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout item1;

  @NonNull
  public final TextInputLayout item2;

  @NonNull
  public final TextInputLayout item3;

  @NonNull
  public final TextInputLayout item4;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already confirmed are
   * non-null.
   */
  private FriendsAndFamilyNamesFormWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton Cta, @NonNull View clickingArea, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView description,
      @NonNull TextInputLayout item1, @NonNull TextInputLayout item2, @NonNull TextInputLayout item3,
      @NonNull TextInputLayout item4, @NonNull ImageView lockImg, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.Cta = Cta;
    this.clickingArea = clickingArea;
    this.content = content;
    this.contentLayout = contentLayout;
    this.description = description;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lockImg = lockImg;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater gives the root no layout params from a container
   * and leaves it detached; the caller must add it to a view hierarchy.
   */
  @NonNull
  public static FriendsAndFamilyNamesFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsAndFamilyNamesFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, while the add is done by hand below, so inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.friends_and_family_names_form_widget_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsAndFamilyNamesFormWidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the error below reports its id.
    int id;
    // Lookups run in a fixed order and stop at the first null, and id always holds the id being
    // sought when the break happens. For example, if both item3 and lockImg were absent, the error
    // would name only item3.
    missingId: {
      id = R.id.Cta;
      MaterialButton Cta = ViewBindings.findChildViewById(rootView, id);
      if (Cta == null) {
        break missingId;
      }

      id = R.id.clickingArea;
      View clickingArea = ViewBindings.findChildViewById(rootView, id);
      if (clickingArea == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item1;
      TextInputLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextInputLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextInputLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextInputLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout. Any other root type fails here with
      // a ClassCastException even after every child was found.
      return new FriendsAndFamilyNamesFormWidgetLayoutBinding((FrameLayout) rootView, Cta,
          clickingArea, content, contentLayout, description, item1, item2, item3, item4, lockImg,
          title, topLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
