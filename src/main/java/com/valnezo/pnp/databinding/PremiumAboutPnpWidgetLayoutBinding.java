/*
 * Exposes the twenty-two required views of the premium_about_pnp_widget_layout layout as typed
 * final fields of one binding. inflate inflates that layout, optionally adds it to a parent, and
 * delegates to bind; bind also works on a view inflated elsewhere. bind resolves each id in a
 * fixed order, always searching from the root view. It constructs the binding only after every
 * lookup succeeds, so a caller gets either a complete binding or a NullPointerException naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class PremiumAboutPnpWidgetLayoutBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutPnpCommentList;

  @NonNull
  public final TextView aboutPnpFeaturedIn;

  @NonNull
  public final TextView aboutPnpSubtitle;

  @NonNull
  public final TextView aboutPnpTitle;

  /**
   * Each of the four featuredIn ImageViews is resolved and checked on its own, so a layout that
   * lacks any one of them fails bind.
   */
  @NonNull
  public final ImageView featuredIn1;

  @NonNull
  public final ImageView featuredIn2;

  @NonNull
  public final ImageView featuredIn3;

  @NonNull
  public final ImageView featuredIn4;

  /**
   * This and the other ConstraintLayout fields are bound like any other view: bind finds each by
   * id from the root, regardless of how they are nested in the layout.
   */
  @NonNull
  public final ConstraintLayout featuredInLayout;

  @NonNull
  public final ConstraintLayout topItemsLayout;

  @NonNull
  public final ImageView topLeftIcon;

  @NonNull
  public final ConstraintLayout topLeftItemLayout;

  @NonNull
  public final TextView topLeftSubtitle;

  @NonNull
  public final TextView topLeftTitle;

  @NonNull
  public final ImageView topMiddleIcon;

  @NonNull
  public final ConstraintLayout topMiddleItemLayout;

  @NonNull
  public final TextView topMiddleSubtitle;

  @NonNull
  public final TextView topMiddleTitle;

  @NonNull
  public final ImageView topRightIcon;

  @NonNull
  public final ConstraintLayout topRightItemLayout;

  @NonNull
  public final TextView topRightSubtitle;

  @NonNull
  public final TextView topRightTitle;

  private PremiumAboutPnpWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutPnpCommentList, @NonNull TextView aboutPnpFeaturedIn,
      @NonNull TextView aboutPnpSubtitle, @NonNull TextView aboutPnpTitle,
      @NonNull ImageView featuredIn1, @NonNull ImageView featuredIn2,
      @NonNull ImageView featuredIn3, @NonNull ImageView featuredIn4,
      @NonNull ConstraintLayout featuredInLayout, @NonNull ConstraintLayout topItemsLayout,
      @NonNull ImageView topLeftIcon, @NonNull ConstraintLayout topLeftItemLayout,
      @NonNull TextView topLeftSubtitle, @NonNull TextView topLeftTitle,
      @NonNull ImageView topMiddleIcon, @NonNull ConstraintLayout topMiddleItemLayout,
      @NonNull TextView topMiddleSubtitle, @NonNull TextView topMiddleTitle,
      @NonNull ImageView topRightIcon, @NonNull ConstraintLayout topRightItemLayout,
      @NonNull TextView topRightSubtitle, @NonNull TextView topRightTitle) {
    this.rootView = rootView;
    this.aboutPnpCommentList = aboutPnpCommentList;
    this.aboutPnpFeaturedIn = aboutPnpFeaturedIn;
    this.aboutPnpSubtitle = aboutPnpSubtitle;
    this.aboutPnpTitle = aboutPnpTitle;
    this.featuredIn1 = featuredIn1;
    this.featuredIn2 = featuredIn2;
    this.featuredIn3 = featuredIn3;
    this.featuredIn4 = featuredIn4;
    this.featuredInLayout = featuredInLayout;
    this.topItemsLayout = topItemsLayout;
    this.topLeftIcon = topLeftIcon;
    this.topLeftItemLayout = topLeftItemLayout;
    this.topLeftSubtitle = topLeftSubtitle;
    this.topLeftTitle = topLeftTitle;
    this.topMiddleIcon = topMiddleIcon;
    this.topMiddleItemLayout = topMiddleItemLayout;
    this.topMiddleSubtitle = topMiddleSubtitle;
    this.topMiddleTitle = topMiddleTitle;
    this.topRightIcon = topRightIcon;
    this.topRightItemLayout = topRightItemLayout;
    this.topRightSubtitle = topRightSubtitle;
    this.topRightTitle = topRightTitle;
  }

  /**
   * Returns the same view that bind was given, narrowed to ConstraintLayout as a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumAboutPnpWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root takes no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumAboutPnpWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a non-null parent only provides layout params
    // here. Passing attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.premium_about_pnp_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is bound the same way as an externally inflated view, so a layout
    // lacking any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static PremiumAboutPnpWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The generic lookup is cast to the declared type at this assignment. A view that has the id
      // but another class throws ClassCastException instead of taking the missing-view path.
      id = R.id.aboutPnpCommentList;
      RecyclerView aboutPnpCommentList = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpCommentList == null) {
        break missingId;
      }

      id = R.id.aboutPnpFeaturedIn;
      TextView aboutPnpFeaturedIn = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpFeaturedIn == null) {
        break missingId;
      }

      id = R.id.aboutPnpSubtitle;
      TextView aboutPnpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpSubtitle == null) {
        break missingId;
      }

      id = R.id.aboutPnpTitle;
      TextView aboutPnpTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutPnpTitle == null) {
        break missingId;
      }

      id = R.id.featuredIn1;
      ImageView featuredIn1 = ViewBindings.findChildViewById(rootView, id);
      if (featuredIn1 == null) {
        break missingId;
      }

      id = R.id.featuredIn2;
      ImageView featuredIn2 = ViewBindings.findChildViewById(rootView, id);
      if (featuredIn2 == null) {
        break missingId;
      }

      id = R.id.featuredIn3;
      ImageView featuredIn3 = ViewBindings.findChildViewById(rootView, id);
      if (featuredIn3 == null) {
        break missingId;
      }

      id = R.id.featuredIn4;
      ImageView featuredIn4 = ViewBindings.findChildViewById(rootView, id);
      if (featuredIn4 == null) {
        break missingId;
      }

      // Container layouts are looked up from rootView just like leaf views. Moving a view between
      // containers in the XML therefore needs no change here, as long as it stays under the root.
      id = R.id.featuredInLayout;
      ConstraintLayout featuredInLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredInLayout == null) {
        break missingId;
      }

      id = R.id.topItemsLayout;
      ConstraintLayout topItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topItemsLayout == null) {
        break missingId;
      }

      // The left, middle and right slots are each checked as icon, item layout, subtitle, then
      // title. When several views are absent, only the first in this sequence is named, so
      // reordering these blocks changes which id the error reports.
      id = R.id.topLeftIcon;
      ImageView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIcon == null) {
        break missingId;
      }

      id = R.id.topLeftItemLayout;
      ConstraintLayout topLeftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLeftItemLayout == null) {
        break missingId;
      }

      id = R.id.topLeftSubtitle;
      TextView topLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.topLeftTitle;
      TextView topLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTitle == null) {
        break missingId;
      }

      id = R.id.topMiddleIcon;
      ImageView topMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleIcon == null) {
        break missingId;
      }

      id = R.id.topMiddleItemLayout;
      ConstraintLayout topMiddleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleItemLayout == null) {
        break missingId;
      }

      id = R.id.topMiddleSubtitle;
      TextView topMiddleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleSubtitle == null) {
        break missingId;
      }

      id = R.id.topMiddleTitle;
      TextView topMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleTitle == null) {
        break missingId;
      }

      id = R.id.topRightIcon;
      ImageView topRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      id = R.id.topRightItemLayout;
      ConstraintLayout topRightItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightItemLayout == null) {
        break missingId;
      }

      id = R.id.topRightSubtitle;
      TextView topRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topRightSubtitle == null) {
        break missingId;
      }

      id = R.id.topRightTitle;
      TextView topRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (topRightTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException after all twenty-two lookups have succeeded.
      return new PremiumAboutPnpWidgetLayoutBinding((ConstraintLayout) rootView,
          aboutPnpCommentList, aboutPnpFeaturedIn, aboutPnpSubtitle, aboutPnpTitle, featuredIn1,
          featuredIn2, featuredIn3, featuredIn4, featuredInLayout, topItemsLayout, topLeftIcon,
          topLeftItemLayout, topLeftSubtitle, topLeftTitle, topMiddleIcon, topMiddleItemLayout,
          topMiddleSubtitle, topMiddleTitle, topRightIcon, topRightItemLayout, topRightSubtitle,
          topRightTitle);
    }
    // Only a break reaches here, leaving id at the lookup that failed. If the first nine lookups
    // succeed but topItemsLayout is absent, id is R.id.topItemsLayout, and getResourceName gives
    // its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind, so callers never receive a partly bound or null
    // binding; the failure surfaces where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
