/*
 * Binds the disclaimer dialog layout: a LinearLayout root containing one button,
 * ctaDisclaimerModale. inflate builds the view tree and hands it to bind, which checks that the
 * button exists and only then builds the holder through the private constructor.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class DialogDisclaimerModaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ctaDisclaimerModale;

  private DialogDisclaimerModaleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ctaDisclaimerModale) {
    this.rootView = rootView;
    this.ctaDisclaimerModale = ctaDisclaimerModale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerModaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerModaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which is what bind
    // expects; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_disclaimer_modale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerModaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctaDisclaimerModale;
      MaterialButton ctaDisclaimerModale = ViewBindings.findChildViewById(rootView, id);
      if (ctaDisclaimerModale == null) {
        break missingId;
      }

      return new DialogDisclaimerModaleBinding((LinearLayout) rootView, ctaDisclaimerModale);
    }
    // The single lookup means the message can only name ctaDisclaimerModale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
