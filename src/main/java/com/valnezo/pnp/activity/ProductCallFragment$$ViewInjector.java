/*
 * Stores the views with the platform ids list and empty in ProductCallFragment's mListView and
 * mEmptyView; reset sets both back to null.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ProductCallFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.valnezo.pnp.activity.ProductCallFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  public static void reset(com.valnezo.pnp.activity.ProductCallFragment target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
