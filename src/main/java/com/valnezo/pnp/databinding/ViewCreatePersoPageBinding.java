/*
 * Binds a scrolling page under a NestedScrollView root: three RadioChoiceOptionView choices, two
 * image cards with their images, disclaimer and title texts, a marketing checkbox, a redirect
 * button and a nested consent block. inflate creates the view from R.layout.view_create_perso_page
 * and passes its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are present. The consent view it finds is handed to
 * ViewConsentsCheckboxBinding.bind, so this binding holds a child binding rather than a raw view.
 * A missing id, here or inside the consent block, ends in a NullPointerException naming it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.forms.view.RadioChoiceOptionView;

public final class ViewCreatePersoPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioChoiceOptionView almostNice;

  /**
   * Found by id like any other child; a Barrier is a ConstraintLayout helper that draws nothing of
   * its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView callImageCard;

  @NonNull
  public final ImageView callPersoImage;

  @NonNull
  public final TextView chpCallDisclaimer;

  /**
   * A nested binding over the included consent view; its label, checkbox and error text are
   * reached through it, for example consentTermsLayout.termsCheckbox.
   */
  @NonNull
  public final ViewConsentsCheckboxBinding consentTermsLayout;

  /**
   * Same object as rootView and getRoot(): bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout currentPersoLayout;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout fakeQuestionLayout;

  @NonNull
  public final TextView fakeQuestionTitle;

  @NonNull
  public final CheckBox marketingCheckbox;

  @NonNull
  public final LinearLayout marketingCheckboxLayout;

  @NonNull
  public final RadioChoiceOptionView naughty;

  @NonNull
  public final RadioChoiceOptionView nice;

  @NonNull
  public final TextView persoTitle;

  @NonNull
  public final Button redirectFromFreeBtn;

  @NonNull
  public final MaterialCardView videoImageCard;

  @NonNull
  public final ImageView videoPersoImage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewCreatePersoPageBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioChoiceOptionView almostNice, @NonNull Barrier barrier,
      @NonNull MaterialCardView callImageCard, @NonNull ImageView callPersoImage,
      @NonNull TextView chpCallDisclaimer, @NonNull ViewConsentsCheckboxBinding consentTermsLayout,
      @NonNull NestedScrollView container, @NonNull LinearLayout content,
      @NonNull ConstraintLayout currentPersoLayout, @NonNull View dividerView,
      @NonNull ConstraintLayout fakeQuestionLayout, @NonNull TextView fakeQuestionTitle,
      @NonNull CheckBox marketingCheckbox, @NonNull LinearLayout marketingCheckboxLayout,
      @NonNull RadioChoiceOptionView naughty, @NonNull RadioChoiceOptionView nice,
      @NonNull TextView persoTitle, @NonNull Button redirectFromFreeBtn,
      @NonNull MaterialCardView videoImageCard, @NonNull ImageView videoPersoImage) {
    this.rootView = rootView;
    this.almostNice = almostNice;
    this.barrier = barrier;
    this.callImageCard = callImageCard;
    this.callPersoImage = callPersoImage;
    this.chpCallDisclaimer = chpCallDisclaimer;
    this.consentTermsLayout = consentTermsLayout;
    this.container = container;
    this.content = content;
    this.currentPersoLayout = currentPersoLayout;
    this.dividerView = dividerView;
    this.fakeQuestionLayout = fakeQuestionLayout;
    this.fakeQuestionTitle = fakeQuestionTitle;
    this.marketingCheckbox = marketingCheckbox;
    this.marketingCheckboxLayout = marketingCheckboxLayout;
    this.naughty = naughty;
    this.nice = nice;
    this.persoTitle = persoTitle;
    this.redirectFromFreeBtn = redirectFromFreeBtn;
    this.videoImageCard = videoImageCard;
    this.videoPersoImage = videoPersoImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePersoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePersoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the NestedScrollView root; with attach true, parent
    // would be returned instead, and the root casts in bind would fail unless parent were itself a
    // NestedScrollView.
    View root = inflater.inflate(R.layout.view_create_perso_page, parent, false);
    // attachToParent true needs a non-null parent, which then receives the page as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePersoPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order below; if several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.almostNice;
      RadioChoiceOptionView almostNice = ViewBindings.findChildViewById(rootView, id);
      if (almostNice == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.callImageCard;
      MaterialCardView callImageCard = ViewBindings.findChildViewById(rootView, id);
      if (callImageCard == null) {
        break missingId;
      }

      id = R.id.callPersoImage;
      ImageView callPersoImage = ViewBindings.findChildViewById(rootView, id);
      if (callPersoImage == null) {
        break missingId;
      }

      id = R.id.chpCallDisclaimer;
      TextView chpCallDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (chpCallDisclaimer == null) {
        break missingId;
      }

      id = R.id.consentTermsLayout;
      // Fetched as a plain View because only its presence is checked here; its type is checked by
      // the nested bind.
      View consentTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentTermsLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and looks up its three children. If
      // one of those is missing, it throws its own exception naming the inner id, and that
      // exception leaves this method instead of reaching the report below.
      ViewConsentsCheckboxBinding binding_consentTermsLayout = ViewConsentsCheckboxBinding.bind(consentTermsLayout);

      // The root is cast here, midway through the lookups, so a root that is not a
      // NestedScrollView fails with ClassCastException even when later children are missing.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currentPersoLayout;
      ConstraintLayout currentPersoLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPersoLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fakeQuestionLayout;
      ConstraintLayout fakeQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeQuestionLayout == null) {
        break missingId;
      }

      id = R.id.fakeQuestionTitle;
      TextView fakeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fakeQuestionTitle == null) {
        break missingId;
      }

      id = R.id.marketingCheckbox;
      CheckBox marketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckbox == null) {
        break missingId;
      }

      id = R.id.marketingCheckboxLayout;
      LinearLayout marketingCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.naughty;
      RadioChoiceOptionView naughty = ViewBindings.findChildViewById(rootView, id);
      if (naughty == null) {
        break missingId;
      }

      id = R.id.nice;
      RadioChoiceOptionView nice = ViewBindings.findChildViewById(rootView, id);
      if (nice == null) {
        break missingId;
      }

      id = R.id.persoTitle;
      TextView persoTitle = ViewBindings.findChildViewById(rootView, id);
      if (persoTitle == null) {
        break missingId;
      }

      id = R.id.redirectFromFreeBtn;
      Button redirectFromFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (redirectFromFreeBtn == null) {
        break missingId;
      }

      id = R.id.videoImageCard;
      MaterialCardView videoImageCard = ViewBindings.findChildViewById(rootView, id);
      if (videoImageCard == null) {
        break missingId;
      }

      id = R.id.videoPersoImage;
      ImageView videoPersoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPersoImage == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so getRoot() and
      // container always match.
      return new ViewCreatePersoPageBinding((NestedScrollView) rootView, almostNice, barrier,
          callImageCard, callPersoImage, chpCallDisclaimer, binding_consentTermsLayout, container,
          content, currentPersoLayout, dividerView, fakeQuestionLayout, fakeQuestionTitle,
          marketingCheckbox, marketingCheckboxLayout, naughty, nice, persoTitle, redirectFromFreeBtn,
          videoImageCard, videoPersoImage);
    }
    // id holds the last id assigned before the break, which is always the id of the view that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
