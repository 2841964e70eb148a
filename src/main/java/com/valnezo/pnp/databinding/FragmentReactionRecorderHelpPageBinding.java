/*
 * Binds the four views of the fragment_reaction_recorder_help_page layout to typed fields: two
 * TextViews for headline and primary text, an ImageView and a third TextView. Both inflate
 * overloads end in bind, which looks the views up in alphabetical order of their ids. It builds
 * the binding only if every view is present, and otherwise throws for the first id missing in that
 * order.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentReactionRecorderHelpPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private FragmentReactionRecorderHelpPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline, @NonNull ImageView picture, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.headline = headline;
    this.picture = picture;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionRecorderHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a parent and is
    // left for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionRecorderHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reaction_recorder_help_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionRecorderHelpPageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.headline;
      // findChildViewById searches rootView's descendants and takes its type from this variable. A
      // view with this id that is not a TextView therefore fails with ClassCastException rather
      // than breaking out.
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // Example: if both picture and secondaryText are missing, the break at picture ends the
      // search, so secondaryText is never looked up and only picture is reported.
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentReactionRecorderHelpPageBinding((ConstraintLayout) rootView, headline,
          picture, primaryText, secondaryText);
    }
    // This is only reached through a break, so id holds the first lookup that failed, reported as
    // a name like com.valnezo.pnp:id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
