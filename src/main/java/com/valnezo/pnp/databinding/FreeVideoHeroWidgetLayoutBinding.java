/*
 * Binds free_video_hero_widget_layout, whose root is a MaterialCardView, to typed references. It
 * holds an image, a gradient view, a button, three text views and two guidelines. Both inflate
 * overloads create the tree and pass it to bind. bind resolves each child in turn and either
 * returns a complete binding or throws with the first id it could not find. The binding only holds
 * these references and changes nothing in the views.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class FreeVideoHeroWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * Held as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View bgGradient;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final TextView description;

  /**
   * The guidelines are resolved like any other child, so a missing guideline aborts bind just as a
   * missing visible view would.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topTag;

  private FreeVideoHeroWidgetLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImg, @NonNull View bgGradient, @NonNull MaterialButton cta,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView title, @NonNull TextView topTag) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.bgGradient = bgGradient;
    this.cta = cta;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.title = title;
    this.topTag = topTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeVideoHeroWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeVideoHeroWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the call returns the
    // layout root itself. Attaching is done by addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.free_video_hero_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeVideoHeroWidgetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bgGradient;
      // Because the target type is View, this lookup cannot hit a ClassCastException. Only a
      // missing id breaks out here.
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // The Guideline type forces a cast, so a view with this id of another class fails here with
      // ClassCastException rather than through the missing-view path.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topTag;
      TextView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      // Reaching here means all eight children were found. The cast still requires the root to be
      // a MaterialCardView, and any other root throws ClassCastException.
      return new FreeVideoHeroWidgetLayoutBinding((MaterialCardView) rootView, backgroundImg,
          bgGradient, cta, description, guidelineEnd, guidelineStart, title, topTag);
    }
    // id still holds the step that broke out. For example, a missing title gives a resource name
    // ending in "id/title", and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
