/*
 * Wraps the view tree of R.layout.fragment_partner_page and exposes its required child views as
 * typed final fields. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both routes end in bind, which looks each view up once by
 * id and either returns a fully populated instance or throws. The constructor is private and only
 * bind calls it, after null-checking every argument, so no field of a returned instance is null.
 * The binding holds only these references, so it is tied to the one view tree it was built from.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentPartnerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView andLogo;

  @NonNull
  public final TextView asEasyTitle;

  @NonNull
  public final Button createMyCall;

  @NonNull
  public final Button createMyCallBottom;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView otherLogo;

  @NonNull
  public final ImageView playVideoButton;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final RecyclerView stepsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final TextView unavailableUntil;

  @NonNull
  public final TextView unavailableUntilBottom;

  @NonNull
  public final View whiteBackground;

  private FragmentPartnerPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView andLogo,
      @NonNull TextView asEasyTitle, @NonNull Button createMyCall,
      @NonNull Button createMyCallBottom, @NonNull TextView description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView howItWorks, @NonNull ImageView image, @NonNull MaterialCardView imageCard,
      @NonNull ImageView otherLogo, @NonNull ImageView playVideoButton,
      @NonNull ImageView pnpLogo, @NonNull RecyclerView stepsList, @NonNull TextView title,
      @NonNull PnpToolbar toolbar, @NonNull TextView unavailableUntil,
      @NonNull TextView unavailableUntilBottom, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.andLogo = andLogo;
    this.asEasyTitle = asEasyTitle;
    this.createMyCall = createMyCall;
    this.createMyCallBottom = createMyCallBottom;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.howItWorks = howItWorks;
    this.image = image;
    this.imageCard = imageCard;
    this.otherLogo = otherLogo;
    this.playVideoButton = playVideoButton;
    this.pnpLogo = pnpLogo;
    this.stepsList = stepsList;
    this.title = title;
    this.toolbar = toolbar;
    this.unavailableUntil = unavailableUntil;
    this.unavailableUntilBottom = unavailableUntilBottom;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, inflate would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view. Here
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_partner_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws for a missing view, the root
      // stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerPageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the id whose lookup
    // returned null. For example, if andLogo is found but asEasyTitle is not, id equals
    // R.id.asEasyTitle when control leaves the block.
    missingId: {
      id = R.id.andLogo;
      // findChildViewById returns null when no view below rootView has this id, and the check
      // below turns that into the missing-view path. The result is typed by this assignment, so a
      // view of another class under the id fails with ClassCastException instead.
      ImageView andLogo = ViewBindings.findChildViewById(rootView, id);
      if (andLogo == null) {
        break missingId;
      }

      id = R.id.asEasyTitle;
      TextView asEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (asEasyTitle == null) {
        break missingId;
      }

      id = R.id.createMyCall;
      Button createMyCall = ViewBindings.findChildViewById(rootView, id);
      if (createMyCall == null) {
        break missingId;
      }

      id = R.id.createMyCallBottom;
      Button createMyCallBottom = ViewBindings.findChildViewById(rootView, id);
      if (createMyCallBottom == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The layout ids guideline_end, guideline_start and play_video_button use underscores while
      // the fields use camel case. If either side is renamed, the lookup here must be changed to
      // match.
      id = R.id.guideline_end;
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.otherLogo;
      ImageView otherLogo = ViewBindings.findChildViewById(rootView, id);
      if (otherLogo == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      ImageView playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.pnpLogo;
      ImageView pnpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pnpLogo == null) {
        break missingId;
      }

      id = R.id.stepsList;
      RecyclerView stepsList = ViewBindings.findChildViewById(rootView, id);
      if (stepsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unavailableUntil;
      TextView unavailableUntil = ViewBindings.findChildViewById(rootView, id);
      if (unavailableUntil == null) {
        break missingId;
      }

      id = R.id.unavailableUntilBottom;
      TextView unavailableUntilBottom = ViewBindings.findChildViewById(rootView, id);
      if (unavailableUntilBottom == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so the instance is never partially
      // filled.
      return new FragmentPartnerPageBinding((LinearLayout) rootView, andLogo, asEasyTitle,
          createMyCall, createMyCallBottom, description, guidelineEnd, guidelineStart, howItWorks,
          image, imageCard, otherLogo, playVideoButton, pnpLogo, stepsList, title, toolbar,
          unavailableUntil, unavailableUntilBottom, whiteBackground);
    }
    // This local shares the label's name without a clash, because Java keeps labels apart from
    // variables. getResourceName turns the numeric id into package:type/entry form, so in the
    // example above the message ends in id/asEasyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
