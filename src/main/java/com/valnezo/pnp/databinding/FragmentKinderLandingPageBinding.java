/*
 * Inflates or wraps the fragment_kinder_landing_page layout and keeps direct references to
 * twenty-nine of its child views, rooted in a ConstraintLayout. The flow runs from either inflate
 * overload into bind, which looks up each child id beneath the root in a fixed order. Only if
 * every lookup succeeds and the root casts to ConstraintLayout is the private constructor called,
 * so a binding never holds a null view. Fields are public final and set once. A caller can
 * therefore read or change any of these views directly for as long as it holds the binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentKinderLandingPageBinding implements ViewBinding {
  /**
   * The view given to bind, held as ConstraintLayout after the cast in bind; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeContainer;

  /**
   * Here andLogo is declared as a TextView, so the landing-page layout must use a TextView under
   * this id; a view of another type fails at the cast in bind.
   */
  @NonNull
  public final TextView andLogo;

  @NonNull
  public final LinearLayout content;

  /**
   * Bound from R.id.content_card; errors for it name content_card, not contentCard.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView creatingTxt;

  @NonNull
  public final LinearLayout findOutMoreLayout;

  /**
   * Declared as NestedScrollView, so the view with id kinderContainer in this layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView kinderContainer;

  @NonNull
  public final Button kinderCta;

  @NonNull
  public final Button kinderCtaRedirect;

  @NonNull
  public final Button kinderDisabledCta;

  @NonNull
  public final TextView kinderFormTitle;

  @NonNull
  public final CheckBox kinderItalyMarketingCheckbox;

  @NonNull
  public final LinearLayout kinderItalyMarketingCheckboxLayout;

  @NonNull
  public final TextView kinderItalyMarketingText;

  @NonNull
  public final TextView kinderLandingPageTitle;

  @NonNull
  public final ImageView kinderLandingPageTopImg;

  @NonNull
  public final CheckBox kinderMarketingCheckbox;

  @NonNull
  public final LinearLayout kinderMarketingCheckboxLayout;

  @NonNull
  public final View magicMakingBackground;

  @NonNull
  public final LinearLayout magicMakingLayout;

  @NonNull
  public final ImageView otherLogo;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button redirectToStoreBtn;

  @NonNull
  public final TextView termsSingleForm;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final View topImgGradient;

  @NonNull
  public final MaterialCardView topImgLayout;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private and reached only from bind, so every field here is backed by a view that bind has
   * already confirmed present; the constructor itself does no checking.
   */
  private FragmentKinderLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeContainer, @NonNull TextView andLogo,
      @NonNull LinearLayout content, @NonNull MaterialCardView contentCard,
      @NonNull TextView creatingTxt, @NonNull LinearLayout findOutMoreLayout,
      @NonNull NestedScrollView kinderContainer, @NonNull Button kinderCta,
      @NonNull Button kinderCtaRedirect, @NonNull Button kinderDisabledCta,
      @NonNull TextView kinderFormTitle, @NonNull CheckBox kinderItalyMarketingCheckbox,
      @NonNull LinearLayout kinderItalyMarketingCheckboxLayout,
      @NonNull TextView kinderItalyMarketingText, @NonNull TextView kinderLandingPageTitle,
      @NonNull ImageView kinderLandingPageTopImg, @NonNull CheckBox kinderMarketingCheckbox,
      @NonNull LinearLayout kinderMarketingCheckboxLayout, @NonNull View magicMakingBackground,
      @NonNull LinearLayout magicMakingLayout, @NonNull ImageView otherLogo,
      @NonNull ImageView pnpLogo, @NonNull ProgressBar progressBar,
      @NonNull Button redirectToStoreBtn, @NonNull TextView termsSingleForm,
      @NonNull PnpToolbar toolbar, @NonNull View topImgGradient,
      @NonNull MaterialCardView topImgLayout, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.andLogo = andLogo;
    this.content = content;
    this.contentCard = contentCard;
    this.creatingTxt = creatingTxt;
    this.findOutMoreLayout = findOutMoreLayout;
    this.kinderContainer = kinderContainer;
    this.kinderCta = kinderCta;
    this.kinderCtaRedirect = kinderCtaRedirect;
    this.kinderDisabledCta = kinderDisabledCta;
    this.kinderFormTitle = kinderFormTitle;
    this.kinderItalyMarketingCheckbox = kinderItalyMarketingCheckbox;
    this.kinderItalyMarketingCheckboxLayout = kinderItalyMarketingCheckboxLayout;
    this.kinderItalyMarketingText = kinderItalyMarketingText;
    this.kinderLandingPageTitle = kinderLandingPageTitle;
    this.kinderLandingPageTopImg = kinderLandingPageTopImg;
    this.kinderMarketingCheckbox = kinderMarketingCheckbox;
    this.kinderMarketingCheckboxLayout = kinderMarketingCheckboxLayout;
    this.magicMakingBackground = magicMakingBackground;
    this.magicMakingLayout = magicMakingLayout;
    this.otherLogo = otherLogo;
    this.pnpLogo = pnpLogo;
    this.progressBar = progressBar;
    this.redirectToStoreBtn = redirectToStoreBtn;
    this.termsSingleForm = termsSingleForm;
    this.toolbar = toolbar;
    this.topImgGradient = topImgGradient;
    this.topImgLayout = topImgLayout;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, which is safe because bind
    // cast the root to that type before building this object.
    return rootView;
  }

  @NonNull
  public static FragmentKinderLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout_*
    // attributes are dropped until a caller attaches it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKinderLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while keeping
    // the returned view as the inflated root, which is what bind needs to search from.
    View root = inflater.inflate(R.layout.fragment_kinder_landing_page, parent, false);
    // Attaching by hand after inflation requires a non-null parent when attachToParent is true,
    // since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh view too, so a missing or retyped id fails here rather than later
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentKinderLandingPageBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id first, so that when a break leaves this block, id still names the
    // lookup that failed. The String declared after the block reuses the label's name missingId,
    // which Java permits because labels and variables are separate.
    missingId: {
      id = R.id.activeContainer;
      // The assignment casts the result to ConstraintLayout, so a view with this id but a
      // different class throws ClassCastException here rather than being reported as missing.
      ConstraintLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.andLogo;
      TextView andLogo = ViewBindings.findChildViewById(rootView, id);
      if (andLogo == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_card;
      MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.creatingTxt;
      TextView creatingTxt = ViewBindings.findChildViewById(rootView, id);
      if (creatingTxt == null) {
        break missingId;
      }

      id = R.id.findOutMoreLayout;
      LinearLayout findOutMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (findOutMoreLayout == null) {
        break missingId;
      }

      id = R.id.kinderContainer;
      NestedScrollView kinderContainer = ViewBindings.findChildViewById(rootView, id);
      if (kinderContainer == null) {
        break missingId;
      }

      // Three Button lookups follow in a row (kinderCta, kinderCtaRedirect, kinderDisabledCta); if
      // the first two exist and kinderDisabledCta does not, id holds R.id.kinderDisabledCta and no
      // later view is looked up.
      id = R.id.kinderCta;
      Button kinderCta = ViewBindings.findChildViewById(rootView, id);
      if (kinderCta == null) {
        break missingId;
      }

      id = R.id.kinderCtaRedirect;
      Button kinderCtaRedirect = ViewBindings.findChildViewById(rootView, id);
      if (kinderCtaRedirect == null) {
        break missingId;
      }

      id = R.id.kinderDisabledCta;
      Button kinderDisabledCta = ViewBindings.findChildViewById(rootView, id);
      if (kinderDisabledCta == null) {
        break missingId;
      }

      id = R.id.kinderFormTitle;
      TextView kinderFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (kinderFormTitle == null) {
        break missingId;
      }

      // The Italy checkbox, its layout and its text are three separate required ids; any one
      // missing makes bind throw even if the other two exist.
      id = R.id.kinderItalyMarketingCheckbox;
      CheckBox kinderItalyMarketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kinderItalyMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.kinderItalyMarketingCheckboxLayout;
      LinearLayout kinderItalyMarketingCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (kinderItalyMarketingCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.kinderItalyMarketingText;
      TextView kinderItalyMarketingText = ViewBindings.findChildViewById(rootView, id);
      if (kinderItalyMarketingText == null) {
        break missingId;
      }

      id = R.id.kinderLandingPageTitle;
      TextView kinderLandingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (kinderLandingPageTitle == null) {
        break missingId;
      }

      id = R.id.kinderLandingPageTopImg;
      ImageView kinderLandingPageTopImg = ViewBindings.findChildViewById(rootView, id);
      if (kinderLandingPageTopImg == null) {
        break missingId;
      }

      id = R.id.kinderMarketingCheckbox;
      CheckBox kinderMarketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kinderMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.kinderMarketingCheckboxLayout;
      LinearLayout kinderMarketingCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (kinderMarketingCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.magicMakingBackground;
      View magicMakingBackground = ViewBindings.findChildViewById(rootView, id);
      if (magicMakingBackground == null) {
        break missingId;
      }

      id = R.id.magicMakingLayout;
      LinearLayout magicMakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicMakingLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redirectToStoreBtn;
      Button redirectToStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (redirectToStoreBtn == null) {
        break missingId;
      }

      id = R.id.termsSingleForm;
      TextView termsSingleForm = ViewBindings.findChildViewById(rootView, id);
      if (termsSingleForm == null) {
        break missingId;
      }

      // PnpToolbar is the declared type, so the layout's toolbar id must resolve to that custom
      // view or a subclass of it.
      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topImgGradient;
      View topImgGradient = ViewBindings.findChildViewById(rootView, id);
      if (topImgGradient == null) {
        break missingId;
      }

      id = R.id.topImgLayout;
      MaterialCardView topImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topImgLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all twenty-nine ids were found
      // and cast.
      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new FragmentKinderLandingPageBinding((ConstraintLayout) rootView, activeContainer,
          andLogo, content, contentCard, creatingTxt, findOutMoreLayout, kinderContainer,
          kinderCta, kinderCtaRedirect, kinderDisabledCta, kinderFormTitle,
          kinderItalyMarketingCheckbox, kinderItalyMarketingCheckboxLayout,
          kinderItalyMarketingText, kinderLandingPageTitle, kinderLandingPageTopImg,
          kinderMarketingCheckbox, kinderMarketingCheckboxLayout, magicMakingBackground,
          magicMakingLayout, otherLogo, pnpLogo, progressBar, redirectToStoreBtn, termsSingleForm,
          toolbar, topImgGradient, topImgLayout, videoTitle);
    }
    // getResourceName turns the failing id into its full name, for example package:id/progressBar
    // when the progress bar is absent, and that text follows "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
