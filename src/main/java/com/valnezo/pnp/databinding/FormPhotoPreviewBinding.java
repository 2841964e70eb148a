/*
 * Binds the photo-preview form layout, whose views go directly into a caller-supplied parent used
 * as the root. bind resolves four children in a fixed order: the child image, a card, a disclaimer
 * image and a disclaimer text. It returns a binding only when every one is found; the first
 * missing view stops the lookups and is named in the thrown exception.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class FormPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView childPhoto;

  @NonNull
  public final MaterialCardView photo;

  @NonNull
  public final ImageView photoDisclaimerImg;

  @NonNull
  public final TextView photoDisclaimerTxt;

  private FormPhotoPreviewBinding(@NonNull View rootView, @NonNull ImageView childPhoto,
      @NonNull MaterialCardView photo, @NonNull ImageView photoDisclaimerImg,
      @NonNull TextView photoDisclaimerTxt) {
    this.rootView = rootView;
    this.childPhoto = childPhoto;
    this.photo = photo;
    this.photoDisclaimerImg = photoDisclaimerImg;
    this.photoDisclaimerTxt = photoDisclaimerTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because it must serve as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to it, so the parent is what bind
    // searches.
    inflater.inflate(R.layout.form_photo_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static FormPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // childPhoto is resolved first; when several views are missing, only the earliest in this
      // sequence appears in the error.
      id = R.id.childPhoto;
      ImageView childPhoto = ViewBindings.findChildViewById(rootView, id);
      if (childPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      MaterialCardView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoDisclaimerImg;
      ImageView photoDisclaimerImg = ViewBindings.findChildViewById(rootView, id);
      if (photoDisclaimerImg == null) {
        break missingId;
      }

      id = R.id.photoDisclaimerTxt;
      TextView photoDisclaimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoDisclaimerTxt == null) {
        break missingId;
      }

      // Only reached after all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new FormPhotoPreviewBinding(rootView, childPhoto, photo, photoDisclaimerImg,
          photoDisclaimerTxt);
    }
    // Resolves the last assigned id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
