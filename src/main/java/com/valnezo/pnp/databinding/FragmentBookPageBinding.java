/*
 * Gives typed references to the views of the fragment_book_page layout so callers can skip
 * repeated lookups by ID. Both inflate overloads build the view tree and pass its root to bind,
 * which finds each of the twenty-one child views in a fixed order and hands them to the private
 * constructor. bind can also be called on its own when the tree already exists. Every reference is
 * final and set once, so a binding stays tied to the one tree it was made from. If any required
 * view is absent, bind throws instead of returning a partial binding.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * child views this layout has.
 */
public final class FragmentBookPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled by bind from the view with the matching R.id. None can be null on
   * a built instance, because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final ImageView bookImage1;

  @NonNull
  public final MaterialCardView bookImage1card;

  @NonNull
  public final ImageView bookImage2;

  @NonNull
  public final MaterialCardView bookImage2Card;

  @NonNull
  public final ImageView bookImage3;

  @NonNull
  public final MaterialCardView bookImage3Card;

  @NonNull
  public final ImageView bookImage4;

  @NonNull
  public final MaterialCardView bookImage4Card;

  @NonNull
  public final TextView bookVideoDescription;

  @NonNull
  public final ImageView bookVideoPreview;

  @NonNull
  public final MaterialCardView bookVideoPreviewCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button personalizeBtn;

  @NonNull
  public final Button personalizeBtnDown;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView redirectionTxt;

  @NonNull
  public final TextView redirectionTxtDown;

  @NonNull
  public final ImageView spriteBookPage;

  @NonNull
  public final Chip statePage;

  @NonNull
  public final TextView title;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance and every instance has passed all
   * twenty-one null checks. The arguments must follow the same order bind passes them in, because
   * many share a type and a swap would still compile.
   */
  private FragmentBookPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage1,
      @NonNull MaterialCardView bookImage1card, @NonNull ImageView bookImage2,
      @NonNull MaterialCardView bookImage2Card, @NonNull ImageView bookImage3,
      @NonNull MaterialCardView bookImage3Card, @NonNull ImageView bookImage4,
      @NonNull MaterialCardView bookImage4Card, @NonNull TextView bookVideoDescription,
      @NonNull ImageView bookVideoPreview, @NonNull MaterialCardView bookVideoPreviewCard,
      @NonNull TextView description, @NonNull Button personalizeBtn,
      @NonNull Button personalizeBtnDown, @NonNull ImageView play,
      @NonNull TextView redirectionTxt, @NonNull TextView redirectionTxtDown,
      @NonNull ImageView spriteBookPage, @NonNull Chip statePage, @NonNull TextView title,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.bookImage1 = bookImage1;
    this.bookImage1card = bookImage1card;
    this.bookImage2 = bookImage2;
    this.bookImage2Card = bookImage2Card;
    this.bookImage3 = bookImage3;
    this.bookImage3Card = bookImage3Card;
    this.bookImage4 = bookImage4;
    this.bookImage4Card = bookImage4Card;
    this.bookVideoDescription = bookVideoDescription;
    this.bookVideoPreview = bookVideoPreview;
    this.bookVideoPreviewCard = bookVideoPreviewCard;
    this.description = description;
    this.personalizeBtn = personalizeBtn;
    this.personalizeBtnDown = personalizeBtnDown;
    this.play = play;
    this.redirectionTxt = redirectionTxt;
    this.redirectionTxtDown = redirectionTxtDown;
    this.spriteBookPage = spriteBookPage;
    this.statePage = statePage;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout on every call. This is the view to attach to a fragment or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has no container to build layout params from, so the XML
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // next step because inflating with attach set to true returns the parent rather than the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_book_page, parent, false);
    // Callers passing true must also supply a non-null parent, since addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated. Views are checked in declaration order, and
   * the first one not found ends the search.
   */
  @NonNull
  public static FragmentBookPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and success returns from
    // inside it, so reaching the code after the block always means a view is missing. For example,
    // if bookImage1 and bookImage1card are found but bookImage2 is not, id still holds
    // R.id.bookImage2 and that name is reported; later views are never looked up.
    missingId: {
      id = R.id.bookImage1;
      ImageView bookImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bookImage1 == null) {
        break missingId;
      }

      id = R.id.bookImage1card;
      MaterialCardView bookImage1card = ViewBindings.findChildViewById(rootView, id);
      if (bookImage1card == null) {
        break missingId;
      }

      id = R.id.bookImage2;
      ImageView bookImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bookImage2 == null) {
        break missingId;
      }

      id = R.id.bookImage2Card;
      MaterialCardView bookImage2Card = ViewBindings.findChildViewById(rootView, id);
      if (bookImage2Card == null) {
        break missingId;
      }

      id = R.id.bookImage3;
      ImageView bookImage3 = ViewBindings.findChildViewById(rootView, id);
      if (bookImage3 == null) {
        break missingId;
      }

      id = R.id.bookImage3Card;
      MaterialCardView bookImage3Card = ViewBindings.findChildViewById(rootView, id);
      if (bookImage3Card == null) {
        break missingId;
      }

      id = R.id.bookImage4;
      ImageView bookImage4 = ViewBindings.findChildViewById(rootView, id);
      if (bookImage4 == null) {
        break missingId;
      }

      id = R.id.bookImage4Card;
      MaterialCardView bookImage4Card = ViewBindings.findChildViewById(rootView, id);
      if (bookImage4Card == null) {
        break missingId;
      }

      id = R.id.bookVideoDescription;
      TextView bookVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookVideoDescription == null) {
        break missingId;
      }

      id = R.id.bookVideoPreview;
      ImageView bookVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (bookVideoPreview == null) {
        break missingId;
      }

      id = R.id.bookVideoPreviewCard;
      MaterialCardView bookVideoPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (bookVideoPreviewCard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.personalizeBtn;
      Button personalizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalizeBtn == null) {
        break missingId;
      }

      id = R.id.personalizeBtnDown;
      Button personalizeBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (personalizeBtnDown == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.redirectionTxt;
      TextView redirectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (redirectionTxt == null) {
        break missingId;
      }

      id = R.id.redirectionTxtDown;
      TextView redirectionTxtDown = ViewBindings.findChildViewById(rootView, id);
      if (redirectionTxtDown == null) {
        break missingId;
      }

      id = R.id.spriteBookPage;
      ImageView spriteBookPage = ViewBindings.findChildViewById(rootView, id);
      if (spriteBookPage == null) {
        break missingId;
      }

      id = R.id.statePage;
      Chip statePage = ViewBindings.findChildViewById(rootView, id);
      if (statePage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another class fails here
      // with ClassCastException, not with the missing-view error.
      return new FragmentBookPageBinding((LinearLayout) rootView, bookImage1, bookImage1card,
          bookImage2, bookImage2Card, bookImage3, bookImage3Card, bookImage4, bookImage4Card,
          bookVideoDescription, bookVideoPreview, bookVideoPreviewCard, description, personalizeBtn,
          personalizeBtnDown, play, redirectionTxt, redirectionTxtDown, spriteBookPage, statePage,
          title, toolbar);
    }
    // Resources.getResourceName turns the numeric ID into its full package:type/entry name, so the
    // message points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise made to callers of bind
    // and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
