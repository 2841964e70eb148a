/*
 * Gives typed access to an activity list row: its description text, thumbnail image and download
 * button, under a ConstraintLayout root. inflate creates the row and forwards it to bind; bind
 * resolves the three children by id in that order and only returns once all are present, so
 * callers can use each field straight away.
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

public final class ActivitiesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final ImageView activityThumbnail;

  @NonNull
  public final MaterialButton downloadBtn;

  private ActivitiesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activityDescription, @NonNull ImageView activityThumbnail, @NonNull MaterialButton downloadBtn) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
    this.activityThumbnail = activityThumbnail;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the row gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than passed to inflate, so bind always receives the
    // row itself and not the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activities_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityDescription;
      TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityDescription == null) {
        break missingId;
      }

      id = R.id.activityThumbnail;
      ImageView activityThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (activityThumbnail == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      MaterialButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      return new ActivitiesListItemBinding((ConstraintLayout) rootView, activityDescription, activityThumbnail, downloadBtn);
    }
    // Reached only through a break; the resource name of the failing id, for example the
    // activityThumbnail entry when only the thumbnail is absent, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
