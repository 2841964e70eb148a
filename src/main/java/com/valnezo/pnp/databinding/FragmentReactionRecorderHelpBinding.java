/*
 * Binds the views of the fragment_reaction_recorder_help layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up the close image, the dots indicator and
 * the pager by id, and builds the binding only once all three are found. A caller therefore gets
 * either a complete binding or a NullPointerException naming the first missing id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.valnezo.pnp.R;

public final class FragmentReactionRecorderHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so an instance can only come from bind, which has already checked each view for null.
   */
  private FragmentReactionRecorderHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull DotsIndicator dots, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.close = close;
    this.dots = dots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionRecorderHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionRecorderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_reaction_recorder_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionRecorderHelpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentReactionRecorderHelpBinding((ConstraintLayout) rootView, close, dots,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
