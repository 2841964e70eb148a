/*
 * Binds the fragment_my_videos layout, whose constraint-layout root holds a free-record text, a
 * recycler, and an empty-state group with its icon and text. Both inflate overloads finish in
 * bind. bind finds the five children by id and either returns a binding with every field set or
 * throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentMyVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeRecordText;

  @NonNull
  public final Group noItemsGroup;

  @NonNull
  public final ImageView noItemsIcon;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentMyVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeRecordText, @NonNull Group noItemsGroup, @NonNull ImageView noItemsIcon,
      @NonNull TextView noItemsText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.freeRecordText = freeRecordText;
    this.noItemsGroup = noItemsGroup;
    this.noItemsIcon = noItemsIcon;
    this.noItemsText = noItemsText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the root's layout parameters
    // for that parent, while the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_my_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in order, with id overwritten before each search; a missing recycler,
    // for instance, is reported only after the four earlier views were found.
    missingId: {
      id = R.id.freeRecordText;
      TextView freeRecordText = ViewBindings.findChildViewById(rootView, id);
      if (freeRecordText == null) {
        break missingId;
      }

      id = R.id.noItemsGroup;
      Group noItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noItemsGroup == null) {
        break missingId;
      }

      id = R.id.noItemsIcon;
      ImageView noItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noItemsIcon == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a
      // different view type.
      return new FragmentMyVideosBinding((ConstraintLayout) rootView, freeRecordText, noItemsGroup,
          noItemsIcon, noItemsText, recycler);
    }
    // Only a break reaches here, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
