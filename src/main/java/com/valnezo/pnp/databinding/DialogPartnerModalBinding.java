/*
 * Wraps an inflated dialog_partner_modal layout, exposing its LinearLayout root and twenty
 * descendant views as final fields, among them two MaterialButtons, a FloatingActionButton, a
 * RecyclerView, two Guidelines and a Barrier. Both inflate methods funnel into bind, which
 * resolves every field by id and either returns a fully populated binding or throws. The
 * constructor, the lookups in bind and the field list all follow the same order, so adding or
 * removing a view means changing all three together.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnezo.pnp.R;

public final class DialogPartnerModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView andLogo;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final MaterialButton bookNow;

  @NonNull
  public final MaterialButton bookNowBottom;

  @NonNull
  public final TextView buttonDescription;

  @NonNull
  public final TextView buttonDescriptionBottom;

  @NonNull
  public final FloatingActionButton closeModal;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final Barrier imgBarrier;

  @NonNull
  public final TextView modalDescription;

  @NonNull
  public final ImageView modalImage;

  @NonNull
  public final ImageView otherLogo;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final RecyclerView stepsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ultimateExperience;

  @NonNull
  public final View whiteBackground;

  /**
   * Takes twenty-one arguments in the same order as bind passes them; several share a type, so a
   * swapped argument still compiles, which makes keeping the order essential.
   */
  private DialogPartnerModalBinding(@NonNull LinearLayout rootView, @NonNull ImageView andLogo,
      @NonNull ImageView bookImage, @NonNull MaterialButton bookNow,
      @NonNull MaterialButton bookNowBottom, @NonNull TextView buttonDescription,
      @NonNull TextView buttonDescriptionBottom, @NonNull FloatingActionButton closeModal,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView howItWorks, @NonNull Barrier imgBarrier,
      @NonNull TextView modalDescription, @NonNull ImageView modalImage,
      @NonNull ImageView otherLogo, @NonNull ImageView pnpLogo, @NonNull RecyclerView stepsList,
      @NonNull TextView title, @NonNull TextView ultimateExperience,
      @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.andLogo = andLogo;
    this.bookImage = bookImage;
    this.bookNow = bookNow;
    this.bookNowBottom = bookNowBottom;
    this.buttonDescription = buttonDescription;
    this.buttonDescriptionBottom = buttonDescriptionBottom;
    this.closeModal = closeModal;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.howItWorks = howItWorks;
    this.imgBarrier = imgBarrier;
    this.modalDescription = modalDescription;
    this.modalImage = modalImage;
    this.otherLogo = otherLogo;
    this.pnpLogo = pnpLogo;
    this.stepsList = stepsList;
    this.title = title;
    this.ultimateExperience = ultimateExperience;
    this.whiteBackground = whiteBackground;
  }

  /**
   * Returns the LinearLayout itself, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so the parent is used only to build the
    // root's layout params; the attach happens below, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_partner_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerModalBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it still holds the id that came back
    // null.
    int id;
    missingId: {
      id = R.id.andLogo;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class throws ClassCastException on assignment rather than producing null.
      ImageView andLogo = ViewBindings.findChildViewById(rootView, id);
      if (andLogo == null) {
        break missingId;
      }

      // Ids with underscores such as book_image feed camel-case fields; renaming an id in the
      // layout means renaming the reference here as well.
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookNow;
      MaterialButton bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.bookNowBottom;
      // bookNow and bookNowBottom are separate ids and each must exist, so a layout holding only
      // one of them fails here.
      MaterialButton bookNowBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookNowBottom == null) {
        break missingId;
      }

      id = R.id.buttonDescription;
      TextView buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.id.buttonDescriptionBottom;
      TextView buttonDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.close_modal;
      FloatingActionButton closeModal = ViewBindings.findChildViewById(rootView, id);
      if (closeModal == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // The two guidelines and the barrier are looked up like any other view and fail the same way
      // if absent.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.img_barrier;
      Barrier imgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imgBarrier == null) {
        break missingId;
      }

      id = R.id.modalDescription;
      TextView modalDescription = ViewBindings.findChildViewById(rootView, id);
      if (modalDescription == null) {
        break missingId;
      }

      id = R.id.modalImage;
      ImageView modalImage = ViewBindings.findChildViewById(rootView, id);
      if (modalImage == null) {
        break missingId;
      }

      id = R.id.otherLogo;
      ImageView otherLogo = ViewBindings.findChildViewById(rootView, id);
      if (otherLogo == null) {
        break missingId;
      }

      id = R.id.pnpLogo;
      ImageView pnpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pnpLogo == null) {
        break missingId;
      }

      id = R.id.stepsList;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView stepsList = ViewBindings.findChildViewById(rootView, id);
      if (stepsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ultimateExperience;
      TextView ultimateExperience = ViewBindings.findChildViewById(rootView, id);
      if (ultimateExperience == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      // Typed as plain View, so whatever kind of view carries the whiteBackground id in the layout
      // satisfies this lookup.
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even after all
      // twenty lookups succeed.
      return new DialogPartnerModalBinding((LinearLayout) rootView, andLogo, bookImage, bookNow,
          bookNowBottom, buttonDescription, buttonDescriptionBottom, closeModal, description,
          guidelineEnd, guidelineStart, howItWorks, imgBarrier, modalDescription, modalImage,
          otherLogo, pnpLogo, stepsList, title, ultimateExperience, whiteBackground);
    }
    // Reached only through a break; if only whiteBackground is missing, all nineteen earlier
    // lookups run before getResourceName turns its id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
