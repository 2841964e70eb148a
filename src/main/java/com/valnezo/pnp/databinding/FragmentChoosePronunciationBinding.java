/*
 * Binds the fragment_choose_pronunciation layout to typed fields: a name text field with its
 * wrapping layout, a progress bar, a list, a toolbar, a text view and a divider. The inflate
 * overloads create the tree and delegate to bind, which finds all seven views in a fixed order and
 * passes them to the private constructor. A missing view makes bind throw with the resource name
 * of the first ID not found, so no instance exists with a null field.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentChoosePronunciationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * This field and nameInputLayout are looked up separately by their own IDs, so each must keep
   * its ID in the layout.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView pronunciationItems;

  @NonNull
  public final PnpToolbar toolbar;

  @NonNull
  public final TextView whatYouHear;

  /**
   * The parameter order must match the call in bind. Reordering them still compiles whenever two
   * neighbours share a type, and would silently swap fields.
   */
  private FragmentChoosePronunciationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView pronunciationItems, @NonNull PnpToolbar toolbar,
      @NonNull TextView whatYouHear) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.progressBar = progressBar;
    this.pronunciationItems = pronunciationItems;
    this.toolbar = toolbar;
    this.whatYouHear = whatYouHear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used only for layout params; addView below attaches it when asked. Passing
    // true for attachToRoot with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_choose_pronunciation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePronunciationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from divider to whatYouHear. The first null breaks out with id naming that view,
    // for example R.id.progressBar when the first three are present, and no later view is checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pronunciationItems;
      RecyclerView pronunciationItems = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatYouHear;
      TextView whatYouHear = ViewBindings.findChildViewById(rootView, id);
      if (whatYouHear == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChoosePronunciationBinding((ConstraintLayout) rootView, divider, nameInput,
          nameInputLayout, progressBar, pronunciationItems, toolbar, whatYouHear);
    }
    // The numeric ID becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
