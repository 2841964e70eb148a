/*
 * Inflates dialog_my_creations_upsell, whose root is a NestedScrollView, and exposes seven
 * required child views as final fields. Callers use one of the inflate overloads, or call bind on
 * a view inflated from this layout. bind locates each child under the root and only then builds
 * the object through the private constructor. A missing child aborts with an exception that names
 * its id, so no instance exists with a null field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogMyCreationsUpsellBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final ImageView recipientAvatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchInfo;

  private DialogMyCreationsUpsellBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView background, @NonNull Button buy, @NonNull ImageView frame,
      @NonNull Button noThanks, @NonNull ImageView recipientAvatar, @NonNull TextView title,
      @NonNull TextView watchInfo) {
    this.rootView = rootView;
    this.background = background;
    this.buy = buy;
    this.frame = frame;
    this.noThanks = noThanks;
    this.recipientAvatar = recipientAvatar;
    this.title = title;
    this.watchInfo = watchInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCreationsUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCreationsUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached manually below, and only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_my_creations_upsell, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails unless rootView is a NestedScrollView holding all seven ids; a missing child is reported
   * before the root cast is attempted.
   */
  @NonNull
  public static DialogMyCreationsUpsellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Each failed check breaks out with id left at that view's value, so later lookups never
      // run.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.noThanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.recipientAvatar;
      ImageView recipientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recipientAvatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchInfo;
      TextView watchInfo = ViewBindings.findChildViewById(rootView, id);
      if (watchInfo == null) {
        break missingId;
      }

      // Order must follow the constructor: buy and noThanks are both Button, and background, frame
      // and recipientAvatar are all ImageView, so a swap would compile and bind the wrong view.
      return new DialogMyCreationsUpsellBinding((NestedScrollView) rootView, background, buy, frame,
          noThanks, recipientAvatar, title, watchInfo);
    }
    // id holds the last id tried; for example, if only watchInfo is absent, the six earlier checks
    // pass and the message names id/watchInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
