/*
 * Binds the fragment_parent_main layout, a drawer-layout root. It holds the main content (toolbar,
 * pager, bottom navigation, message banner, error text and a shimmering premium button) and a
 * navigation drawer with a scrollable menu, header and version footer. inflate hands the new tree
 * to bind, which resolves each child by id in order, throws on the first one missing, and builds
 * one binding whose fields all point into that tree. Two children are included sub-layouts, and
 * bind wraps each in its own binding class, so callers reach their inner views through
 * headerLayout and drawerMenuLayout.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.MessageBanner;

public final class FragmentParentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as the root: bind casts rootView rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding over the included menu layout, not a view; the menu's own views are reached
   * through it.
   */
  @NonNull
  public final DrawerMenuLayoutBinding drawerMenuLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView goPremiumBtn;

  @NonNull
  public final ShimmerFrameLayout goPremiumShimmer;

  @NonNull
  public final DrawerHeaderBinding headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView menuDrawer;

  @NonNull
  public final MessageBanner messageBanner;

  @NonNull
  public final NavigationView navigationDrawer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionNameFooter;

  private FragmentParentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull DrawerMenuLayoutBinding drawerMenuLayout, @NonNull TextView error,
      @NonNull TextView goPremiumBtn, @NonNull ShimmerFrameLayout goPremiumShimmer,
      @NonNull DrawerHeaderBinding headerLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull NestedScrollView menuDrawer, @NonNull MessageBanner messageBanner,
      @NonNull NavigationView navigationDrawer, @NonNull ViewPager2 pager, @NonNull Toolbar toolbar,
      @NonNull TextView versionNameFooter) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.drawerMenuLayout = drawerMenuLayout;
    this.error = error;
    this.goPremiumBtn = goPremiumBtn;
    this.goPremiumShimmer = goPremiumShimmer;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.menuDrawer = menuDrawer;
    this.messageBanner = messageBanner;
    this.navigationDrawer = navigationDrawer;
    this.pager = pager;
    this.toolbar = toolbar;
    this.versionNameFooter = versionNameFooter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the drawer layout, the same object as the public drawerLayout field.
    return rootView;
  }

  @NonNull
  public static FragmentParentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and id is updated before each one. A break that reports
    // R.id.pager, say, happens only after bottomNavigation through navigationDrawer were all
    // found.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The drawer layout is the root view itself, which a search of the root's children cannot
      // return, so it is taken by cast. This cast and the one in the return both require a
      // DrawerLayout root.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerMenuLayout;
      View drawerMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuLayout == null) {
        break missingId;
      }
      // The found view is handed to DrawerMenuLayoutBinding.bind; anything that call throws is not
      // caught here and bypasses the missing-id message.
      DrawerMenuLayoutBinding binding_drawerMenuLayout = DrawerMenuLayoutBinding.bind(drawerMenuLayout);

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.goPremiumBtn;
      TextView goPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumBtn == null) {
        break missingId;
      }

      id = R.id.goPremiumShimmer;
      ShimmerFrameLayout goPremiumShimmer = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumShimmer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Same pattern as the menu: the header's found view becomes a DrawerHeaderBinding.
      DrawerHeaderBinding binding_headerLayout = DrawerHeaderBinding.bind(headerLayout);

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.menuDrawer;
      NestedScrollView menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.messageBanner;
      MessageBanner messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }

      id = R.id.navigationDrawer;
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionNameFooter;
      TextView versionNameFooter = ViewBindings.findChildViewById(rootView, id);
      if (versionNameFooter == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; the root is passed both as
      // rootView and as drawerLayout.
      return new FragmentParentMainBinding((DrawerLayout) rootView, bottomNavigation, drawerLayout,
          binding_drawerMenuLayout, error, goPremiumBtn, goPremiumShimmer, binding_headerLayout,
          mainLayout, menuDrawer, messageBanner, navigationDrawer, pager, toolbar, versionNameFooter);
    }
    // The message carries the full package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
