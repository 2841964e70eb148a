/*
 * Binds the nine views of the fragment_reaction_recorder_preparing layout to public final fields:
 * buttons, text fields, a progress bar and a top bar under a LinearLayout root. inflate creates
 * the view tree and hands it to bind. bind checks each id in turn and either returns a binding
 * with all nine views set or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentReactionRecorderPreparingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView downloadingProgressInfo;

  @NonNull
  public final Button help;

  @NonNull
  public final Button playVideoButton;

  @NonNull
  public final TextView preparingInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView readyInfo;

  @NonNull
  public final TextView timeEstimationInfo;

  /**
   * topBar is a LinearLayout like the root, but it is a separate child found by id, not the value
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout topBar;

  /**
   * Arguments are assigned in the same order bind passes them. Several share the types Button and
   * TextView, so swapping two of them in either place would still compile but bind the wrong
   * views.
   */
  private FragmentReactionRecorderPreparingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull TextView downloadingProgressInfo, @NonNull Button help,
      @NonNull Button playVideoButton, @NonNull TextView preparingInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView readyInfo,
      @NonNull TextView timeEstimationInfo, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadingProgressInfo = downloadingProgressInfo;
    this.help = help;
    this.playVideoButton = playVideoButton;
    this.preparingInfo = preparingInfo;
    this.progressBar = progressBar;
    this.readyInfo = readyInfo;
    this.timeEstimationInfo = timeEstimationInfo;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionRecorderPreparingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionRecorderPreparingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params.
    // addView then attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reaction_recorder_preparing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionRecorderPreparingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    missingId: {
      // Ids are checked alphabetically, not by position in the layout. If help and readyInfo are
      // both absent, the exception names help and readyInfo is never looked up.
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

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.playVideoButton;
      Button playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.preparingInfo;
      TextView preparingInfo = ViewBindings.findChildViewById(rootView, id);
      if (preparingInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // R.id.progressBar is a single app-wide constant, but the search covers only rootView's
      // descendants, so only this layout's progress bar can match.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readyInfo;
      TextView readyInfo = ViewBindings.findChildViewById(rootView, id);
      if (readyInfo == null) {
        break missingId;
      }

      id = R.id.timeEstimationInfo;
      TextView timeEstimationInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimationInfo == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a LinearLayout, matching the type
      // getRoot returns.
      return new FragmentReactionRecorderPreparingBinding((LinearLayout) rootView, cancel,
          downloadingProgressInfo, help, playVideoButton, preparingInfo, progressBar, readyInfo,
          timeEstimationInfo, topBar);
    }
    // getResourceName gives the full name, such as com.valnezo.pnp:id/help, so the message
    // identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
