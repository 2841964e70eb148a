/*
 * Binds the views of the pass_fragment layout to typed final fields, so callers reach them without
 * repeated lookups. inflate inflates the layout, optionally attaches it to a parent, and hands the
 * result to bind. bind can also be called on a view inflated elsewhere. bind looks up ten required
 * descendants in a fixed order and builds the instance only when all are found; otherwise it
 * throws, naming the first absent id. The fields are set once in the private constructor and never
 * reassigned.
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

public final class PassFragmentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it stays private, so getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrail;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView magicPassIcon;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final RecyclerView productDetailsPass;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView viewMoreArrow;

  @NonNull
  public final TextView viewMoreBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to the views it
   * references.
   */
  @NonNull
  public final Group viewMoreGroup;

  private PassFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeTrail,
      @NonNull View gradientView, @NonNull ImageView magicPassIcon, @NonNull ImageView passImg,
      @NonNull TextView productDescription, @NonNull RecyclerView productDetailsPass,
      @NonNull TextView productTitle, @NonNull ImageView viewMoreArrow,
      @NonNull TextView viewMoreBtn, @NonNull Group viewMoreGroup) {
    this.rootView = rootView;
    this.freeTrail = freeTrail;
    this.gradientView = gradientView;
    this.magicPassIcon = magicPassIcon;
    this.passImg = passImg;
    this.productDescription = productDescription;
    this.productDetailsPass = productDetailsPass;
    this.productTitle = productTitle;
    this.viewMoreArrow = viewMoreArrow;
    this.viewMoreBtn = viewMoreBtn;
    this.viewMoreGroup = viewMoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // here and attaching is done separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pass_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.freeTrail;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type. A view with this id but another class throws ClassCastException rather
      // than being reported missing.
      TextView freeTrail = ViewBindings.findChildViewById(rootView, id);
      if (freeTrail == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.magicPassIcon;
      ImageView magicPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicPassIcon == null) {
        break missingId;
      }

      id = R.id.passImg;
      ImageView passImg = ViewBindings.findChildViewById(rootView, id);
      if (passImg == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDetailsPass;
      RecyclerView productDetailsPass = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPass == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.viewMoreArrow;
      ImageView viewMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreArrow == null) {
        break missingId;
      }

      id = R.id.viewMoreBtn;
      TextView viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      id = R.id.viewMoreGroup;
      Group viewMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreGroup == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself; any other type
      // fails even when all ten children are present.
      return new PassFragmentBinding((ConstraintLayout) rootView, freeTrail, gradientView,
          magicPassIcon, passImg, productDescription, productDetailsPass, productTitle,
          viewMoreArrow, viewMoreBtn, viewMoreGroup);
    }
    // Reached only through a break, with id left at the first lookup that returned null. For
    // example, if freeTrail is found but gradientView is not, id is R.id.gradientView and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
