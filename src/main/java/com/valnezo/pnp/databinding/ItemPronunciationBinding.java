/*
 * Inflates the pronunciation item layout and holds typed references to its four required child
 * views, with the LinearLayout root returned by getRoot. Both inflate overloads lead to bind. bind
 * looks up each child by id in a fixed order and builds the object only when all four are found;
 * otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class ItemPronunciationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextInputEditText pronunciation;

  @NonNull
  public final TextInputLayout pronunciationLayout;

  @NonNull
  public final Button useThis;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPronunciationBinding(@NonNull LinearLayout rootView, @NonNull ImageView play,
      @NonNull TextInputEditText pronunciation, @NonNull TextInputLayout pronunciationLayout,
      @NonNull Button useThis) {
    this.rootView = rootView;
    this.play = play;
    this.pronunciation = pronunciation;
    this.pronunciationLayout = pronunciationLayout;
    this.useThis = useThis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than parent,
    // and bind gets the tree it expects; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPronunciationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextInputEditText pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.pronunciationLayout;
      TextInputLayout pronunciationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationLayout == null) {
        break missingId;
      }

      id = R.id.useThis;
      Button useThis = ViewBindings.findChildViewById(rootView, id);
      if (useThis == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all four children were found.
      return new ItemPronunciationBinding((LinearLayout) rootView, play, pronunciation,
          pronunciationLayout, useThis);
    }
    // Reached only through break, so id holds the first lookup that failed; for example, if play
    // is found but pronunciation is not, the message names R.id.pronunciation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
