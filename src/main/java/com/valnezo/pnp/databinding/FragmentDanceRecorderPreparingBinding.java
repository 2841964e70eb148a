/*
 * Holds direct references to six child views of the dance recorder preparing layout, plus its root
 * LinearLayout. Either inflate overload inflates the layout and hands the root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up the required ids in a fixed order
 * and builds the object only when every one is found; otherwise it throws, naming the first absent
 * id. The fields never change after construction.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentDanceRecorderPreparingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView downloadingProgressInfo;

  @NonNull
  public final TextView preparingInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView readyInfo;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Private, so bind is the only caller, and every view it passes in is non-null and found under
   * the same root.
   */
  private FragmentDanceRecorderPreparingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull TextView downloadingProgressInfo,
      @NonNull TextView preparingInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView readyInfo, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadingProgressInfo = downloadingProgressInfo;
    this.preparingInfo = preparingInfo;
    this.progressBar = progressBar;
    this.readyInfo = readyInfo;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDanceRecorderPreparingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanceRecorderPreparingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params while attaching is
    // left to attachToParent, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_dance_recorder_preparing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanceRecorderPreparingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the absent view. If cancel and
    // downloadingProgressInfo are found but preparingInfo is missing, id is R.id.preparingInfo and
    // the last three views are never searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.downloadingProgressInfo;
      TextView downloadingProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgressInfo == null) {
        break missingId;
      }

      id = R.id.preparingInfo;
      TextView preparingInfo = ViewBindings.findChildViewById(rootView, id);
      if (preparingInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readyInfo;
      TextView readyInfo = ViewBindings.findChildViewById(rootView, id);
      if (readyInfo == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentDanceRecorderPreparingBinding((LinearLayout) rootView, cancel,
          downloadingProgressInfo, preparingInfo, progressBar, readyInfo, topBar);
    }
    // getResourceName gives "package:type/entry", e.g. "com.valnezo.pnp:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
