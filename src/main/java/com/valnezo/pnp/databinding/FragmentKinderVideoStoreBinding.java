/*
 * Binds the views of the fragment_kinder_video_store layout into one object with a typed field per
 * view. Callers either inflate the layout through one of the two inflate methods, which hand the
 * new tree to bind, or call bind directly on a tree they already hold. bind looks up eleven
 * required ids below the root in a fixed order and builds the object only when every one is found;
 * otherwise it throws, naming the first id that was absent. All fields are final and set once in
 * the private constructor, so a binding never changes which views it points to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentKinderVideoStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView andLogo;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final TextView createVideoLabel;

  @NonNull
  public final TextView description;

  /**
   * Guidelines only position other views, yet bind still treats this id as required like any
   * other.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ImageView otherLogo;

  @NonNull
  public final ImageView pnpLogo;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentKinderVideoStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView andLogo, @NonNull TextView congratulations,
      @NonNull TextView createVideoLabel, @NonNull TextView description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView howItWorks, @NonNull ImageView otherLogo, @NonNull ImageView pnpLogo,
      @NonNull PnpToolbar toolbar, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.andLogo = andLogo;
    this.congratulations = congratulations;
    this.createVideoLabel = createVideoLabel;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.howItWorks = howItWorks;
    this.otherLogo = otherLogo;
    this.pnpLogo = pnpLogo;
    this.toolbar = toolbar;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKinderVideoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKinderVideoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching is always false here and done by hand below, so the inflater returns the new root
    // rather than the parent. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kinder_video_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKinderVideoStoreBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it; the block
    // itself ends in a return, so control reaches that code only through a break.
    missingId: {
      id = R.id.andLogo;
      ImageView andLogo = ViewBindings.findChildViewById(rootView, id);
      if (andLogo == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.createVideoLabel;
      TextView createVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (createVideoLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root of the given tree is not a LinearLayout, even
      // when every child was found.
      return new FragmentKinderVideoStoreBinding((LinearLayout) rootView, andLogo, congratulations,
          createVideoLabel, description, guidelineEnd, guidelineStart, howItWorks, otherLogo,
          pnpLogo, toolbar, videoList);
    }
    // Turns the numeric id into its resource name; a failed videoList check, for example, yields a
    // name of the form package:id/videoList in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
