/*
 * Binds the nine child views of view_request_new_pronunciation, among them a check box, a button,
 * a ConstraintLayout Group and an OverlayProgressBar from the app's own views package. inflate
 * adds the layout to a parent the caller must supply and binds that parent as the root. bind
 * resolves the nine ids in declaration order and returns only when all are found; otherwise it
 * throws, naming the first absent id. A binding therefore never has a null field, and the views it
 * holds are the ones present at bind time.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;

public final class ViewRequestNewPronunciationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox confirmNoneMatch;

  @NonNull
  public final TextView labelNotHappy;

  @NonNull
  public final TextView labelWeCanAddNew;

  @NonNull
  public final ImageView magicIcon;

  @NonNull
  public final TextView magicText;

  /**
   * Assigning the lookup result to this type inserts a cast, so a view of another class under the
   * overlayProgress id fails in bind with ClassCastException.
   */
  @NonNull
  public final OverlayProgressBar overlayProgress;

  /**
   * A Group: toggling its visibility affects the views it references, not children it contains.
   */
  @NonNull
  public final Group requestNameLayout;

  @NonNull
  public final Button requestNewName;

  @NonNull
  public final TextView submitDeadlineMessage;

  /**
   * Private; reachable only through bind, which has already checked every argument.
   */
  private ViewRequestNewPronunciationBinding(@NonNull View rootView,
      @NonNull CheckBox confirmNoneMatch, @NonNull TextView labelNotHappy,
      @NonNull TextView labelWeCanAddNew, @NonNull ImageView magicIcon,
      @NonNull TextView magicText, @NonNull OverlayProgressBar overlayProgress,
      @NonNull Group requestNameLayout, @NonNull Button requestNewName,
      @NonNull TextView submitDeadlineMessage) {
    this.rootView = rootView;
    this.confirmNoneMatch = confirmNoneMatch;
    this.labelNotHappy = labelNotHappy;
    this.labelWeCanAddNew = labelWeCanAddNew;
    this.magicIcon = magicIcon;
    this.magicText = magicText;
    this.overlayProgress = overlayProgress;
    this.requestNameLayout = requestNameLayout;
    this.requestNewName = requestNewName;
    this.submitDeadlineMessage = submitDeadlineMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestNewPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching overload; the result is unused because the lookups run against parent.
    inflater.inflate(R.layout.view_request_new_pronunciation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRequestNewPronunciationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirmNoneMatch;
      CheckBox confirmNoneMatch = ViewBindings.findChildViewById(rootView, id);
      if (confirmNoneMatch == null) {
        break missingId;
      }

      id = R.id.labelNotHappy;
      TextView labelNotHappy = ViewBindings.findChildViewById(rootView, id);
      if (labelNotHappy == null) {
        break missingId;
      }

      id = R.id.labelWeCanAddNew;
      TextView labelWeCanAddNew = ViewBindings.findChildViewById(rootView, id);
      if (labelWeCanAddNew == null) {
        break missingId;
      }

      // These underscore ids map to camel-case fields, so the two names must be renamed together.
      id = R.id.magic_icon;
      ImageView magicIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicIcon == null) {
        break missingId;
      }

      id = R.id.magic_text;
      TextView magicText = ViewBindings.findChildViewById(rootView, id);
      if (magicText == null) {
        break missingId;
      }

      id = R.id.overlayProgress;
      OverlayProgressBar overlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgress == null) {
        break missingId;
      }

      id = R.id.requestNameLayout;
      Group requestNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestNameLayout == null) {
        break missingId;
      }

      id = R.id.requestNewName;
      Button requestNewName = ViewBindings.findChildViewById(rootView, id);
      if (requestNewName == null) {
        break missingId;
      }

      id = R.id.submitDeadlineMessage;
      TextView submitDeadlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (submitDeadlineMessage == null) {
        break missingId;
      }

      // All nine lookups passed, so every argument here is non-null.
      return new ViewRequestNewPronunciationBinding(rootView, confirmNoneMatch, labelNotHappy,
          labelWeCanAddNew, magicIcon, magicText, overlayProgress, requestNameLayout,
          requestNewName, submitDeadlineMessage);
    }
    // Example: if requestNewName is missing, the seven earlier lookups succeed, id stays
    // R.id.requestNewName, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
