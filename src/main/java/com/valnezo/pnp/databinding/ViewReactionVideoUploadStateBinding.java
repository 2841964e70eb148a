/*
 * Binds the single message TextView of view_reaction_video_upload_state. inflate adds the layout
 * to a parent the caller must supply and binds that parent, which becomes the root. bind throws a
 * NullPointerException naming the id when message cannot be found.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewReactionVideoUploadStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  private ViewReactionVideoUploadStateBinding(@NonNull View rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind, which may hold other
    // children besides this layout's.
    return rootView;
  }

  @NonNull
  public static ViewReactionVideoUploadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching form of inflate; its return value is dropped because bind works on parent.
    inflater.inflate(R.layout.view_reaction_video_upload_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReactionVideoUploadStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewReactionVideoUploadStateBinding(rootView, message);
    }
    // With only one lookup, id can only be R.id.message here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
