/*
 * Holds the title, content text and image of one item_preseason_bonuses_list row, rooted in a
 * LinearLayout. inflate builds the row and bind resolves the three children by ID. bind returns a
 * filled holder or throws a NullPointerException that names the first ID not found.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ItemPreseasonBonusesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusContent;

  @NonNull
  public final ImageView bonusImg;

  @NonNull
  public final TextView bonusTitle;

  /**
   * Only bind calls this, after each argument was checked non-null.
   */
  private ItemPreseasonBonusesListBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusContent, @NonNull ImageView bonusImg, @NonNull TextView bonusTitle) {
    this.rootView = rootView;
    this.bonusContent = bonusContent;
    this.bonusImg = bonusImg;
    this.bonusTitle = bonusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreseasonBonusesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreseasonBonusesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_preseason_bonuses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreseasonBonusesListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run bonusContent, bonusImg, bonusTitle. If bonusImg is missing, id equals
    // R.id.bonusImg when control reaches the throw.
    missingId: {
      id = R.id.bonusContent;
      TextView bonusContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusContent == null) {
        break missingId;
      }

      id = R.id.bonusImg;
      ImageView bonusImg = ViewBindings.findChildViewById(rootView, id);
      if (bonusImg == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      // The root cast must match the layout's top element, a LinearLayout, or it throws
      // ClassCastException.
      return new ItemPreseasonBonusesListBinding((LinearLayout) rootView, bonusContent, bonusImg, bonusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
