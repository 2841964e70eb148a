/*
 * Binds the form_ai_story_text layout into a caller-supplied container rather than giving it a
 * root of its own. inflate adds the layout's content straight into parent and then binds parent
 * itself. The four exposed views are two LinearLayouts, a TextView and a MaterialButton, each
 * found by ID beneath whatever root is given.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnezo.pnp.R;

public final class FormAiStoryTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout generatingLayout;

  @NonNull
  public final LinearLayout generationFailedLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton tryRegenerating;

  private FormAiStoryTextBinding(@NonNull View rootView, @NonNull LinearLayout generatingLayout,
      @NonNull LinearLayout generationFailedLayout, @NonNull TextView textView,
      @NonNull MaterialButton tryRegenerating) {
    // rootView is the container that was passed in, so getRoot returns a view this binding did not
    // create.
    this.rootView = rootView;
    this.generatingLayout = generatingLayout;
    this.generationFailedLayout = generationFailedLayout;
    this.textView = textView;
    this.tryRegenerating = tryRegenerating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormAiStoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check turns a null parent into an immediate NullPointerException with the message
    // "parent", because the layout is always inflated into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because the root argument
    // is non-null, so no addView call is needed.
    inflater.inflate(R.layout.form_ai_story_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FormAiStoryTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.generatingLayout;
      LinearLayout generatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (generatingLayout == null) {
        break missingId;
      }

      id = R.id.generationFailedLayout;
      LinearLayout generationFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (generationFailedLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tryRegenerating;
      MaterialButton tryRegenerating = ViewBindings.findChildViewById(rootView, id);
      if (tryRegenerating == null) {
        break missingId;
      }

      return new FormAiStoryTextBinding(rootView, generatingLayout, generationFailedLayout,
          textView, tryRegenerating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
