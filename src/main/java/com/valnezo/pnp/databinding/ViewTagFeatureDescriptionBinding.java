/*
 * Binds the feature description layout, which has a constraint layout root, an image and two text
 * views. inflate parses the layout and passes the root to bind. bind looks up each child by id in
 * a fixed order, stops at the first one that is absent, and reports that one's resource name in a
 * NullPointerException. The root is exposed twice, through getRoot and through
 * callDescriptionLayout.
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

import com.valnezo.pnp.R;

public final class ViewTagFeatureDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callDescriptionImg;

  /**
   * Same object as rootView; it is taken from the root itself rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout callDescriptionLayout;

  @NonNull
  public final TextView callDescriptionTitle;

  @NonNull
  public final TextView callDescriptionTxt;

  private ViewTagFeatureDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callDescriptionImg, @NonNull ConstraintLayout callDescriptionLayout,
      @NonNull TextView callDescriptionTitle, @NonNull TextView callDescriptionTxt) {
    this.rootView = rootView;
    this.callDescriptionImg = callDescriptionImg;
    this.callDescriptionLayout = callDescriptionLayout;
    this.callDescriptionTitle = callDescriptionTitle;
    this.callDescriptionTxt = callDescriptionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFeatureDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagFeatureDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_feature_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagFeatureDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run image, then title, then text; if several views are missing, only the first in
      // this order is named in the error.
      id = R.id.callDescriptionImg;
      ImageView callDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (callDescriptionImg == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only below
      // rootView and would not match the root's own id.
      ConstraintLayout callDescriptionLayout = (ConstraintLayout) rootView;

      id = R.id.callDescriptionTitle;
      TextView callDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (callDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.callDescriptionTxt;
      TextView callDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (callDescriptionTxt == null) {
        break missingId;
      }

      return new ViewTagFeatureDescriptionBinding((ConstraintLayout) rootView, callDescriptionImg,
          callDescriptionLayout, callDescriptionTitle, callDescriptionTxt);
    }
    // getResourceName turns the int id into its package:type/entry name, such as one ending in
    // id/callDescriptionTitle, which reads better in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
