/*
 * Binds the fragment's list view and empty view from its layout using the platform list and empty
 * IDs.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ProductVideoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductVideoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  /**
   * Nulls both view references so the fragment releases a destroyed view hierarchy.
   */
  public static void reset(ProductVideoFragment target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
