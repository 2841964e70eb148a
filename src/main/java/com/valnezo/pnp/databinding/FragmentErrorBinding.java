/*
 * Binds the error screen layout, exposing a ConstraintLayout root and six children: an image, two
 * buttons, a text view, an OverlayProgressBar and a PnpToolbar. Inflating creates the tree and
 * calls bind. bind resolves the ids in order and either returns a complete binding or throws,
 * naming the first absent id.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.OverlayProgressBar;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button helpCenter;

  @NonNull
  public final TextView message;

  @NonNull
  public final OverlayProgressBar progress;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Private; instances come only from bind, after every view has passed its null check.
   */
  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull Button helpCenter, @NonNull TextView message, @NonNull OverlayProgressBar progress,
      @NonNull Button retryButton, @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.helpCenter = helpCenter;
    this.message = message;
    this.progress = progress;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent triggers the addView that follows, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failed lookup. If banner, helpCenter and message are found but
    // progress is missing, id is R.id.progress and retryButton and toolbar are not searched.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      Button helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The element with this id must be an OverlayProgressBar or a subclass, or the assignment
      // fails with a ClassCastException.
      id = R.id.progress;
      OverlayProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentErrorBinding((ConstraintLayout) rootView, banner, helpCenter, message,
          progress, retryButton, toolbar);
    }
    // Example message when progress is absent: "Missing required view with ID:
    // com.valnezo.pnp:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
