/*
 * Binds the fragment_record_pronunciation layout, a ConstraintLayout root with fourteen children
 * bound to fields. The children are five buttons, three text views, a name input and its
 * TextInputLayout, a checkbox, a plain ProgressBar, an OverlayProgressBar and a PnpToolbar.
 * inflate turns the layout into views and passes the root to bind, which checks the fourteen ids
 * in alphabetical order and builds the binding only if all are present. Callers therefore get
 * every field non-null, or a NullPointerException naming the first missing id in that order.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentRecordPronunciationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox confirmAudioCorrect;

  @NonNull
  public final TextView labelRecordName;

  @NonNull
  public final Button listen;

  /**
   * nameInput and nameInputLayout are bound as two separate views, each needing its own id in the
   * layout; nothing here checks that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Typed as OverlayProgressBar, while recordingProgress below is a plain ProgressBar, so each id
   * must carry the matching class for its lookup to succeed.
   */
  @NonNull
  public final OverlayProgressBar progressIndicator;

  @NonNull
  public final ProgressBar recordingProgress;

  @NonNull
  public final Button start;

  @NonNull
  public final Button startOver;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button stop;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Fifteen parameters: the root plus fourteen views. bind passes them in this order, and since
   * several share a type, reordering them would compile yet put views in the wrong fields.
   */
  private FragmentRecordPronunciationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox confirmAudioCorrect, @NonNull TextView labelRecordName,
      @NonNull Button listen, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull OverlayProgressBar progressIndicator,
      @NonNull ProgressBar recordingProgress, @NonNull Button start, @NonNull Button startOver,
      @NonNull TextView status, @NonNull Button stop, @NonNull Button submit,
      @NonNull TextView time, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.confirmAudioCorrect = confirmAudioCorrect;
    this.labelRecordName = labelRecordName;
    this.listen = listen;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.progressIndicator = progressIndicator;
    this.recordingProgress = recordingProgress;
    this.start = start;
    this.startOver = startOver;
    this.status = status;
    this.stop = stop;
    this.submit = submit;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordPronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only if attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordPronunciationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    missingId: {
      // findChildViewById searches below rootView and casts to the variable's type. A found view
      // of another class throws ClassCastException, while an absent one returns null and breaks
      // out.
      id = R.id.confirmAudioCorrect;
      CheckBox confirmAudioCorrect = ViewBindings.findChildViewById(rootView, id);
      if (confirmAudioCorrect == null) {
        break missingId;
      }

      id = R.id.labelRecordName;
      TextView labelRecordName = ViewBindings.findChildViewById(rootView, id);
      if (labelRecordName == null) {
        break missingId;
      }

      id = R.id.listen;
      Button listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      OverlayProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recordingProgress;
      ProgressBar recordingProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgress == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Ids are matched exactly, so startOver is found independently of start. If start is
      // missing, the block has already broken out and startOver is never searched.
      id = R.id.startOver;
      Button startOver = ViewBindings.findChildViewById(rootView, id);
      if (startOver == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Example: with stop and time both absent, the checks through status succeed and id becomes
      // R.id.stop. The break here skips submit, time and toolbar, so the message names only stop.
      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentRecordPronunciationBinding((ConstraintLayout) rootView,
          confirmAudioCorrect, labelRecordName, listen, nameInput, nameInputLayout, progressIndicator,
          recordingProgress, start, startOver, status, stop, submit, time, toolbar);
    }
    // This resolves the id to its full name, for example com.valnezo.pnp:id/status.
    // NullPointerException is the type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
