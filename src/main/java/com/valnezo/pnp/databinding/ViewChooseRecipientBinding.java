/*
 * Binds the views of the view_choose_recipient layout to typed fields: the chosen-language image,
 * its card and text, the change-language button and layout, a ShimmerFrameLayout, a description
 * text and the recipients RecyclerView. inflate adds these views directly to a required parent and
 * binds against that parent, which becomes the root. bind checks the nine views in a fixed order
 * and throws with the name of the first one absent, so every public field of a returned binding is
 * set.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;

public final class ViewChooseRecipientBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ChosenFormLanguageImg;

  @NonNull
  public final MaterialCardView ChosenFormLanguageImgLayout;

  @NonNull
  public final TextView ChosenFormLanguageTxt;

  @NonNull
  public final Button changeLanguageBtn;

  @NonNull
  public final ConstraintLayout changeLanguageLayout;

  @NonNull
  public final TextView chooseFormLanguageTxt;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextView recipientListDescTxt;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ViewChooseRecipientBinding(@NonNull View rootView, @NonNull ImageView ChosenFormLanguageImg,
      @NonNull MaterialCardView ChosenFormLanguageImgLayout,
      @NonNull TextView ChosenFormLanguageTxt, @NonNull Button changeLanguageBtn,
      @NonNull ConstraintLayout changeLanguageLayout,
      @NonNull TextView chooseFormLanguageTxt, @NonNull ShimmerFrameLayout loadingView,
      @NonNull TextView recipientListDescTxt, @NonNull RecyclerView recipientsList) {
    this.rootView = rootView;
    this.ChosenFormLanguageImg = ChosenFormLanguageImg;
    this.ChosenFormLanguageImgLayout = ChosenFormLanguageImgLayout;
    this.ChosenFormLanguageTxt = ChosenFormLanguageTxt;
    this.changeLanguageBtn = changeLanguageBtn;
    this.changeLanguageLayout = changeLanguageLayout;
    this.chooseFormLanguageTxt = chooseFormLanguageTxt;
    this.loadingView = loadingView;
    this.recipientListDescTxt = recipientListDescTxt;
    this.recipientsList = recipientsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Binding against parent means
    // lookups search all of its descendants, not only the views just added.
    inflater.inflate(R.layout.view_choose_recipient, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChooseRecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if every id except recipientsList is present, all eight earlier lookups succeed,
      // and the thrown message ends with the resource name of R.id.recipientsList.
      id = R.id.ChosenFormLanguageImg;
      ImageView ChosenFormLanguageImg = ViewBindings.findChildViewById(rootView, id);
      if (ChosenFormLanguageImg == null) {
        break missingId;
      }

      id = R.id.ChosenFormLanguageImgLayout;
      MaterialCardView ChosenFormLanguageImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChosenFormLanguageImgLayout == null) {
        break missingId;
      }

      id = R.id.ChosenFormLanguageTxt;
      TextView ChosenFormLanguageTxt = ViewBindings.findChildViewById(rootView, id);
      if (ChosenFormLanguageTxt == null) {
        break missingId;
      }

      id = R.id.changeLanguageBtn;
      Button changeLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageBtn == null) {
        break missingId;
      }

      id = R.id.changeLanguageLayout;
      ConstraintLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.chooseFormLanguageTxt;
      TextView chooseFormLanguageTxt = ViewBindings.findChildViewById(rootView, id);
      if (chooseFormLanguageTxt == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recipientListDescTxt;
      TextView recipientListDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (recipientListDescTxt == null) {
        break missingId;
      }

      id = R.id.recipientsList;
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      // No cast is needed, because rootView is stored as a plain View.
      return new ViewChooseRecipientBinding(rootView, ChosenFormLanguageImg,
          ChosenFormLanguageImgLayout, ChosenFormLanguageTxt, changeLanguageBtn,
          changeLanguageLayout, chooseFormLanguageTxt, loadingView, recipientListDescTxt,
          recipientsList);
    }
    // The id left by the break is turned into its resource name, so the exception names the
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
