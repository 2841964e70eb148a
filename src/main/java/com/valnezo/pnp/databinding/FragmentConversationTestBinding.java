/*
 * Inflates or wraps the fragment_conversation_test layout and exposes its ConstraintLayout root
 * and the startConversation MaterialButton as typed references. Both inflate overloads build the
 * view tree and end in bind, and bind can also wrap a tree inflated elsewhere. bind resolves the
 * button once, and the binding keeps that reference from then on.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class FragmentConversationTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startConversation;

  private FragmentConversationTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton startConversation) {
    this.rootView = rootView;
    this.startConversation = startConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent, which is what bind needs. Attaching happens only below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.startConversation;
      MaterialButton startConversation = ViewBindings.findChildViewById(rootView, id);
      if (startConversation == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. Any other root type fails
      // with ClassCastException, not with the missing-view error below.
      return new FragmentConversationTestBinding((ConstraintLayout) rootView, startConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
