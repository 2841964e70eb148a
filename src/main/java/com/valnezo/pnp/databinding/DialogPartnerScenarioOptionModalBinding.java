/*
 * Wraps an inflated dialog_partner_scenario_option_modal layout, exposing its ConstraintLayout
 * root, an ImageView, a TextView and a RecyclerView. inflate leads to bind, which finds the three
 * views by id in order and either builds the binding or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class DialogPartnerScenarioOptionModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeModal;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final RecyclerView scenarioList;

  private DialogPartnerScenarioOptionModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeModal, @NonNull TextView modalTitle,
      @NonNull RecyclerView scenarioList) {
    this.rootView = rootView;
    this.closeModal = closeModal;
    this.modalTitle = modalTitle;
    this.scenarioList = scenarioList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerScenarioOptionModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerScenarioOptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params; the attach is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_partner_scenario_option_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerScenarioOptionModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close_modal id is bound here as an ImageView, while the partner modal binds the same
      // id as a FloatingActionButton; each lookup searches only below its own root, so both hold.
      id = R.id.close_modal;
      ImageView closeModal = ViewBindings.findChildViewById(rootView, id);
      if (closeModal == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.scenarioList;
      RecyclerView scenarioList = ViewBindings.findChildViewById(rootView, id);
      if (scenarioList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three views
      // were found.
      return new DialogPartnerScenarioOptionModalBinding((ConstraintLayout) rootView, closeModal,
          modalTitle, scenarioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
