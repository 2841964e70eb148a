/*
 * Holds typed references to the views of view_recording_submitted: one image, four text views and
 * a ConstraintLayout Group. inflate adds the layout to a parent the caller must supply and binds
 * that parent, so the parent is the root. bind resolves the six ids in a fixed order and either
 * returns a binding with every field set or throws, naming the first missing id. Two ids use
 * underscores while their fields are camel-case, so for those the Java name and the resource name
 * differ.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ViewRecordingSubmittedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView magicIconSubmitted;

  @NonNull
  public final TextView magicTextSubmitted;

  /**
   * Three separately bound text views; each needs its own id, so adding another means a new field,
   * a new constructor argument and a new lookup.
   */
  @NonNull
  public final TextView nameRecordingSubmitted1;

  @NonNull
  public final TextView nameRecordingSubmitted2;

  @NonNull
  public final TextView nameRecordingSubmitted3;

  /**
   * A Group rather than a container: its visibility applies to the views it references, not to any
   * children.
   */
  @NonNull
  public final Group recordingSubmittedLayout;

  /**
   * Private; bind is the single entry point and passes the views only after each one was found.
   */
  private ViewRecordingSubmittedBinding(@NonNull View rootView,
      @NonNull ImageView magicIconSubmitted, @NonNull TextView magicTextSubmitted,
      @NonNull TextView nameRecordingSubmitted1, @NonNull TextView nameRecordingSubmitted2,
      @NonNull TextView nameRecordingSubmitted3, @NonNull Group recordingSubmittedLayout) {
    this.rootView = rootView;
    this.magicIconSubmitted = magicIconSubmitted;
    this.magicTextSubmitted = magicTextSubmitted;
    this.nameRecordingSubmitted1 = nameRecordingSubmitted1;
    this.nameRecordingSubmitted2 = nameRecordingSubmitted2;
    this.nameRecordingSubmitted3 = nameRecordingSubmitted3;
    this.recordingSubmittedLayout = recordingSubmittedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordingSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check fails fast with "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, whose children bind then searches.
    inflater.inflate(R.layout.view_recording_submitted, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecordingSubmittedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id uses underscores while the field does not, so renaming one does not rename
      // the other.
      id = R.id.magic_icon_submitted;
      ImageView magicIconSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (magicIconSubmitted == null) {
        break missingId;
      }

      id = R.id.magic_text_submitted;
      TextView magicTextSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (magicTextSubmitted == null) {
        break missingId;
      }

      id = R.id.nameRecordingSubmitted1;
      TextView nameRecordingSubmitted1 = ViewBindings.findChildViewById(rootView, id);
      if (nameRecordingSubmitted1 == null) {
        break missingId;
      }

      id = R.id.nameRecordingSubmitted2;
      TextView nameRecordingSubmitted2 = ViewBindings.findChildViewById(rootView, id);
      if (nameRecordingSubmitted2 == null) {
        break missingId;
      }

      id = R.id.nameRecordingSubmitted3;
      TextView nameRecordingSubmitted3 = ViewBindings.findChildViewById(rootView, id);
      if (nameRecordingSubmitted3 == null) {
        break missingId;
      }

      id = R.id.recordingSubmittedLayout;
      Group recordingSubmittedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSubmittedLayout == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is non-null.
      return new ViewRecordingSubmittedBinding(rootView, magicIconSubmitted, magicTextSubmitted,
          nameRecordingSubmitted1, nameRecordingSubmitted2, nameRecordingSubmitted3,
          recordingSubmittedLayout);
    }
    // Example: if nameRecordingSubmitted2 is missing, the first two lookups pass, id is left as
    // R.id.nameRecordingSubmitted2, and the message names it even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
