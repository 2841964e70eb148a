/*
 * Binds the views of the recipient_item layout to typed fields, so callers can reach the age,
 * avatar, birthday switch and other child views without repeated lookups. Callers get an instance
 * from one of the inflate methods, which inflate the layout and pass the new root to bind. They
 * can also call bind directly on a view they already inflated. bind finds ten child views in a
 * fixed order and either builds the binding or throws, so a returned instance never holds a null
 * field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valnezo.pnp.R;

public final class RecipientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final SwitchMaterial birthdaySwitch;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final View lineBirthdayBottom;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout progressLoading;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked that
   * every view is present.
   */
  private RecipientItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView avatar, @NonNull MaterialCardView avatarCard,
      @NonNull SwitchMaterial birthdaySwitch, @NonNull TextView certificate,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView date,
      @NonNull View lineBirthdayBottom, @NonNull TextView name,
      @NonNull LinearLayout progressLoading) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.birthdaySwitch = birthdaySwitch;
    this.certificate = certificate;
    this.contentLayout = contentLayout;
    this.date = date;
    this.lineBirthdayBottom = lineBirthdayBottom;
    this.name = name;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false stops it
    // from attaching the root. Attaching happens below only when asked, so both cases share the
    // same bind path.
    View root = inflater.inflate(R.layout.recipient_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it holds every required id beneath it.
   */
  @NonNull
  public static RecipientItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found, and later views are never searched.
    missingId: {
      // Example: if age and avatar are found but the avatarCard lookup returns null, the block
      // exits with id equal to R.id.avatarCard, and the error message ends with that id's full
      // resource name in package:id/entry form.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.birthdaySwitch;
      SwitchMaterial birthdaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySwitch == null) {
        break missingId;
      }

      id = R.id.certificate;
      TextView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lineBirthdayBottom;
      View lineBirthdayBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBirthdayBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LinearLayout progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new RecipientItemBinding((ConstraintLayout) rootView, age, avatar, avatarCard,
          birthdaySwitch, certificate, contentLayout, date, lineBirthdayBottom, name,
          progressLoading);
    }
    // Turns the numeric id into its readable resource name for the message. A layout that lacks a
    // required view therefore fails at bind time, not later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
