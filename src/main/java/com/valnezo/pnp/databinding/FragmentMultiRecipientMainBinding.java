/*
 * Binds the fragment_multi_recipient_main layout, a FrameLayout root containing a ViewPager2, back
 * and next buttons, a button row, a close image, a title and a divider. Both inflate methods hand
 * the new tree to bind, which checks the seven child ids in order and either returns a binding
 * holding all of them or throws, naming the first one absent. getRoot returns the FrameLayout
 * itself, not one of the bound children.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valnezo.pnp.R;

public final class FragmentMultiRecipientMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Bound by its own id; backButton and nextButton are looked up from the root independently, so
   * finding them does not depend on their being inside this row.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView closeMulti;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View topDivider;

  private FragmentMultiRecipientMainBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton, @NonNull LinearLayout buttons, @NonNull ImageView closeMulti,
      @NonNull Button nextButton, @NonNull ViewPager2 pager, @NonNull TextView title,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttons = buttons;
    this.closeMulti = closeMulti;
    this.nextButton = nextButton;
    this.pager = pager;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiRecipientMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiRecipientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams; the view is attached below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_recipient_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiRecipientMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; the error path reads it to name the view that was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.closeMulti;
      ImageView closeMulti = ViewBindings.findChildViewById(rootView, id);
      if (closeMulti == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The pager is only located here; this class sets no adapter on it.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout's root to be a FrameLayout.
      return new FragmentMultiRecipientMainBinding((FrameLayout) rootView, backButton, buttons,
          closeMulti, nextButton, pager, title, topDivider);
    }
    // Turns the failed id into its resource name for the exception message, such as one ending in
    // id/pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
