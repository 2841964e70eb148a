/*
 * Binds the santa_nice_list_form_widget_layout layout, whose root is a FrameLayout, to nine typed
 * fields: a MaterialButton, three RadioChoiceOptionView instances, two ConstraintLayouts, two
 * TextViews and an ImageView. An inflate overload inflates the layout and passes its root to bind,
 * and bind can also be called directly on a view already holding this layout. bind looks the
 * children up in the order the fields are declared and fails at the first absent one. An instance
 * therefore exists only when all nine views are present.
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
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.forms.view.RadioChoiceOptionView;

/**
 * The root stays private and is reached only through getRoot, typed as FrameLayout.
 */
public final class SantaNiceListFormWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton Cta;

  @NonNull
  public final RadioChoiceOptionView almostNice;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final RadioChoiceOptionView naughty;

  @NonNull
  public final RadioChoiceOptionView nice;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so every argument has passed bind's null checks before an instance exists.
   */
  private SantaNiceListFormWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton Cta, @NonNull RadioChoiceOptionView almostNice,
      @NonNull ConstraintLayout content, @NonNull TextView description, @NonNull ImageView lockImg,
      @NonNull RadioChoiceOptionView naughty, @NonNull RadioChoiceOptionView nice,
      @NonNull TextView title, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.Cta = Cta;
    this.almostNice = almostNice;
    this.content = content;
    this.description = description;
    this.lockImg = lockImg;
    this.naughty = naughty;
    this.nice = nice;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SantaNiceListFormWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SantaNiceListFormWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false even when attachToParent is true. parent only supplies layout params, the
    // root is attached with addView, and bind always receives the inflated FrameLayout rather than
    // parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.santa_nice_list_form_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SantaNiceListFormWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if lockImg and title are both absent, the first four lookups succeed. The fifth
    // sets id to R.id.lockImg and breaks, so the error names lockImg and title is never checked.
    missingId: {
      id = R.id.Cta;
      MaterialButton Cta = ViewBindings.findChildViewById(rootView, id);
      if (Cta == null) {
        break missingId;
      }

      id = R.id.almostNice;
      RadioChoiceOptionView almostNice = ViewBindings.findChildViewById(rootView, id);
      if (almostNice == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // naughty, nice and almostNice share a type, so only their ids tell them apart. Each is
      // found by its own id.
      id = R.id.naughty;
      RadioChoiceOptionView naughty = ViewBindings.findChildViewById(rootView, id);
      if (naughty == null) {
        break missingId;
      }

      id = R.id.nice;
      RadioChoiceOptionView nice = ViewBindings.findChildViewById(rootView, id);
      if (nice == null) {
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

      // Reached only after all nine lookups return non-null. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new SantaNiceListFormWidgetLayoutBinding((FrameLayout) rootView, Cta, almostNice,
          content, description, lockImg, naughty, nice, title, topLayout);
    }
    // getResourceName gives the full name, such as "com.valnezo.pnp:id/lockImg", so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
