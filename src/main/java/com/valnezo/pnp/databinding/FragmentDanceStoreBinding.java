/*
 * Binds the dance store layout: a FrameLayout root holding two RecyclerViews, a NestedScrollView,
 * a ProgressBar and a Button, each exposed as a final field. inflate creates the tree and defers
 * to bind. bind finds the five ids in order and constructs the binding only when all exist,
 * throwing a NullPointerException for the first one missing. getRoot returns the FrameLayout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class FragmentDanceStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allDances;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final RecyclerView freeDances;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button unlockAllDances;

  /**
   * Only bind calls this constructor, and only after confirming that each view is non-null.
   */
  private FragmentDanceStoreBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView allDances,
      @NonNull NestedScrollView contentView, @NonNull RecyclerView freeDances,
      @NonNull ProgressBar loadingView, @NonNull Button unlockAllDances) {
    this.rootView = rootView;
    this.allDances = allDances;
    this.contentView = contentView;
    this.freeDances = freeDances;
    this.loadingView = loadingView;
    this.unlockAllDances = unlockAllDances;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root view is inflated detached and without layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDanceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; when attachToParent is true the next step
    // adds it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dance_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanceStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id of the failed lookup. If allDances and contentView exist
    // but freeDances does not, id is R.id.freeDances and loadingView and unlockAllDances are
    // skipped.
    missingId: {
      id = R.id.allDances;
      RecyclerView allDances = ViewBindings.findChildViewById(rootView, id);
      if (allDances == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.freeDances;
      RecyclerView freeDances = ViewBindings.findChildViewById(rootView, id);
      if (freeDances == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.unlockAllDances;
      Button unlockAllDances = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllDances == null) {
        break missingId;
      }

      // A layout whose root element is not a FrameLayout throws a ClassCastException at this cast.
      return new FragmentDanceStoreBinding((FrameLayout) rootView, allDances, contentView,
          freeDances, loadingView, unlockAllDances);
    }
    // Example message: "Missing required view with ID: com.valnezo.pnp:id/allDances".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
