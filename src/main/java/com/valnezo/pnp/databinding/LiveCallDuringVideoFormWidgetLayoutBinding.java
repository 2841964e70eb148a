/*
 * Keeps typed references into the live_call_during_video_form_widget_layout tree: a button, a
 * clickable area, three constraint containers, a title and a description, a single text input
 * layout and an image. Both inflate overloads create the tree and hand it to bind. bind finds each
 * of the nine children by id and builds the holder only if none is missing. The private
 * constructor sets the final fields once.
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

public final class LiveCallDuringVideoFormWidgetLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot with its FrameLayout type.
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
  public final ImageView lockImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private LiveCallDuringVideoFormWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton Cta, @NonNull View clickingArea, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView description,
      @NonNull TextInputLayout item1, @NonNull ImageView lockImg, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.Cta = Cta;
    this.clickingArea = clickingArea;
    this.content = content;
    this.contentLayout = contentLayout;
    this.description = description;
    this.item1 = item1;
    this.lockImg = lockImg;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallDuringVideoFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCallDuringVideoFormWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.live_call_during_video_form_widget_layout, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCallDuringVideoFormWidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the error below reports its id.
    int id;
    // The nine lookups run in a fixed order, and the first null ends the search with id left at
    // that view's id. If clickingArea and title were both absent, only clickingArea would be
    // reported.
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

      // The cast needs rootView to be a FrameLayout; any other type throws ClassCastException even
      // after all children were found.
      return new LiveCallDuringVideoFormWidgetLayoutBinding((FrameLayout) rootView, Cta,
          clickingArea, content, contentLayout, description, item1, lockImg, title, topLayout);
    }
    // Runs only after a break. getResourceName maps the numeric id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
