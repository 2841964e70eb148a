/*
 * Wraps an inflated child_special_event_photo_form_widget_layout so callers reach its thirteen
 * child views through final fields. The inflate overloads inflate the layout and then delegate to
 * bind. Bind resolves each child by id in a fixed sequence and stops at the first one that is
 * absent, throwing with that id's name. The root has to be a FrameLayout, which getRoot returns
 * unchanged.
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
import com.google.android.material.textview.MaterialTextView;
import com.valnezo.pnp.R;

public final class ChildSpecialEventPhotoFormWidgetLayoutBinding implements ViewBinding {
  /**
   * Private top view of the layout, exposed only via getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton Cta;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final ImageView text2Img;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reachable only from bind, so every field of a constructed binding refers to a view found under
   * the same root.
   */
  private ChildSpecialEventPhotoFormWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton Cta, @NonNull ImageView arrowRight, @NonNull MaterialButton button1,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView lockImg, @NonNull TextView text1, @NonNull MaterialTextView text2,
      @NonNull ImageView text2Img, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView title, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.Cta = Cta;
    this.arrowRight = arrowRight;
    this.button1 = button1;
    this.content = content;
    this.contentLayout = contentLayout;
    this.lockImg = lockImg;
    this.text1 = text1;
    this.text2 = text2;
    this.text2Img = text2Img;
    this.text3 = text3;
    this.text4 = text4;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Callers add this FrameLayout, not an inner layout, to place the form widget.
    return rootView;
  }

  @NonNull
  public static ChildSpecialEventPhotoFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container; the caller
    // attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSpecialEventPhotoFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so layout params come from parent when one is given, and the
    // explicit addView below does the attaching. Passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.child_special_event_photo_form_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSpecialEventPhotoFormWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Checked in this order, so if several children are missing, the exception names the
      // earliest one here; missing both Cta and title reports Cta.
      id = R.id.Cta;
      MaterialButton Cta = ViewBindings.findChildViewById(rootView, id);
      if (Cta == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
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

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      // The lookup result is cast to the declared type on assignment, so a plain TextView under
      // this id throws ClassCastException here instead of reaching the null check.
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Img;
      ImageView text2Img = ViewBindings.findChildViewById(rootView, id);
      if (text2Img == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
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

      // Throws ClassCastException if bind is given a view whose class is not a FrameLayout, such
      // as the root of another layout.
      return new ChildSpecialEventPhotoFormWidgetLayoutBinding((FrameLayout) rootView, Cta,
          arrowRight, button1, content, contentLayout, lockImg, text1, text2, text2Img, text3,
          text4, title, topLayout);
    }
    // getResourceName turns the stored id into package:id/name text, so the error shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
