/*
 * Binds a screen made of a ViewPager2 with back, next and upgrade buttons, a title, an up-sell
 * block and an overlay progress bar, all under a ConstraintLayout root. inflate creates the view
 * from R.layout.view_create_perso and hands its root to bind; bind can also wrap a view built
 * elsewhere. bind resolves all eight children before it builds the binding, so a returned binding
 * never has a null field. A layout that lacks one of them raises a NullPointerException naming
 * that id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;

public final class ViewCreatePersoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * An app-defined view class; the generic lookup in bind casts on assignment, so a view with this
   * id of another type fails with ClassCastException.
   */
  @NonNull
  public final OverlayProgressBar submitProgressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout upSellLayout;

  @NonNull
  public final Button upgrade;

  private ViewCreatePersoBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull LinearLayout buttons, @NonNull Button nextButton, @NonNull ViewPager2 pager,
      @NonNull OverlayProgressBar submitProgressBar, @NonNull TextView title,
      @NonNull LinearLayout upSellLayout, @NonNull Button upgrade) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttons = buttons;
    this.nextButton = nextButton;
    this.pager = pager;
    this.submitProgressBar = submitProgressBar;
    this.title = title;
    this.upSellLayout = upSellLayout;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePersoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePersoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to the branch below so that
    // the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_create_perso, parent, false);
    // With attachToParent true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePersoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each lookup assigns id first, so when a view is missing the break leaves id naming that view
    // for the error below.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.submitProgressBar;
      OverlayProgressBar submitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upSellLayout;
      LinearLayout upSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (upSellLayout == null) {
        break missingId;
      }

      id = R.id.upgrade;
      Button upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id message.
      return new ViewCreatePersoBinding((ConstraintLayout) rootView, backButton, buttons,
          nextButton, pager, submitProgressBar, title, upSellLayout, upgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
