/*
 * Binds the fragment_dialog_firebase_consent layout, whose root is a FrameLayout, to an object
 * exposing its twenty-one required child views. These are two MaterialButtons, a ConstraintLayout,
 * and a set of TextViews and ImageViews that includes the numbered groups dot, info and more.
 * inflate creates the tree from the layout, optionally adds it to a parent, and hands it to bind.
 * bind alone runs the lookups and constructs the object. If any id is absent the call throws
 * before an object exists, so a caller never receives a partly filled binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

/**
 * Views are public final fields, so callers read them directly and cannot reassign them.
 */
public final class FragmentDialogFirebaseConsentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton acceptConsentCta;

  @NonNull
  public final TextView adStorageConsent;

  @NonNull
  public final ImageView consentImg;

  @NonNull
  public final TextView consentTitle;

  @NonNull
  public final ConstraintLayout consentsLayout;

  @NonNull
  public final MaterialButton denyConsentCta;

  /**
   * dot1 to dot4, info1 to info4 and more1 to more4 are each looked up on their own, like every
   * other field. None is optional, so a layout that has only three members of a group fails in
   * bind.
   */
  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView dot4;

  @NonNull
  public final ImageView info1;

  @NonNull
  public final ImageView info2;

  @NonNull
  public final ImageView info3;

  @NonNull
  public final ImageView info4;

  @NonNull
  public final TextView more1;

  @NonNull
  public final TextView more2;

  @NonNull
  public final TextView more3;

  @NonNull
  public final TextView more4;

  @NonNull
  public final TextView personalizationConsent;

  @NonNull
  public final TextView storageConsent;

  @NonNull
  public final TextView userDataConsent;

  /**
   * Called only from bind, with every argument already checked for null. It stores the arguments
   * without further checks.
   */
  private FragmentDialogFirebaseConsentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton acceptConsentCta, @NonNull TextView adStorageConsent,
      @NonNull ImageView consentImg, @NonNull TextView consentTitle,
      @NonNull ConstraintLayout consentsLayout, @NonNull MaterialButton denyConsentCta,
      @NonNull TextView dot1, @NonNull TextView dot2, @NonNull TextView dot3, @NonNull TextView dot4,
      @NonNull ImageView info1, @NonNull ImageView info2, @NonNull ImageView info3,
      @NonNull ImageView info4, @NonNull TextView more1, @NonNull TextView more2,
      @NonNull TextView more3, @NonNull TextView more4, @NonNull TextView personalizationConsent,
      @NonNull TextView storageConsent, @NonNull TextView userDataConsent) {
    this.rootView = rootView;
    this.acceptConsentCta = acceptConsentCta;
    this.adStorageConsent = adStorageConsent;
    this.consentImg = consentImg;
    this.consentTitle = consentTitle;
    this.consentsLayout = consentsLayout;
    this.denyConsentCta = denyConsentCta;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.personalizationConsent = personalizationConsent;
    this.storageConsent = storageConsent;
    this.userDataConsent = userDataConsent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFirebaseConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFirebaseConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created for the root. Adding it to the
    // parent is left to the step below.
    View root = inflater.inflate(R.layout.fragment_dialog_firebase_consent, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFirebaseConsentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id is still known after a break.
    int id;
    // Any break leaves this block before the return, which sends control to the throw below.
    missingId: {
      // Lookups run in the order written here, and the first null one stops the rest.
      id = R.id.acceptConsentCta;
      MaterialButton acceptConsentCta = ViewBindings.findChildViewById(rootView, id);
      if (acceptConsentCta == null) {
        break missingId;
      }

      id = R.id.adStorageConsent;
      TextView adStorageConsent = ViewBindings.findChildViewById(rootView, id);
      if (adStorageConsent == null) {
        break missingId;
      }

      id = R.id.consentImg;
      ImageView consentImg = ViewBindings.findChildViewById(rootView, id);
      if (consentImg == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.consentsLayout;
      ConstraintLayout consentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentsLayout == null) {
        break missingId;
      }

      id = R.id.denyConsentCta;
      MaterialButton denyConsentCta = ViewBindings.findChildViewById(rootView, id);
      if (denyConsentCta == null) {
        break missingId;
      }

      // The numbered groups are checked in order: dot1 to dot4, then info1 to info4, then more1 to
      // more4. If dot3 and info2 are both missing, only dot3 is reported.
      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      TextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.info1;
      ImageView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      ImageView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      ImageView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      ImageView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.more1;
      TextView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.more2;
      TextView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.more3;
      TextView more3 = ViewBindings.findChildViewById(rootView, id);
      if (more3 == null) {
        break missingId;
      }

      id = R.id.more4;
      TextView more4 = ViewBindings.findChildViewById(rootView, id);
      if (more4 == null) {
        break missingId;
      }

      id = R.id.personalizationConsent;
      TextView personalizationConsent = ViewBindings.findChildViewById(rootView, id);
      if (personalizationConsent == null) {
        break missingId;
      }

      id = R.id.storageConsent;
      TextView storageConsent = ViewBindings.findChildViewById(rootView, id);
      if (storageConsent == null) {
        break missingId;
      }

      id = R.id.userDataConsent;
      TextView userDataConsent = ViewBindings.findChildViewById(rootView, id);
      if (userDataConsent == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentDialogFirebaseConsentBinding((FrameLayout) rootView, acceptConsentCta,
          adStorageConsent, consentImg, consentTitle, consentsLayout, denyConsentCta, dot1, dot2,
          dot3, dot4, info1, info2, info3, info4, more1, more2, more3, more4, personalizationConsent,
          storageConsent, userDataConsent);
    }
    // The int id becomes a package:type/entry name, so a missing more2 yields "Missing required
    // view with ID: package:id/more2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
