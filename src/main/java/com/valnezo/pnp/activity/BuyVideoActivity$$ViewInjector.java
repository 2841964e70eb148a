/*
 * Binds the layout's android.R.id.list view to mListView for ButterKnife, failing when it is
 * absent, and sets the field back to null on reset.
 */
package com.valnezo.pnp.activity;

import android.view.View;

public class BuyVideoActivity$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.valnezo.pnp.activity.BuyVideoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
  }

  public static void reset(com.valnezo.pnp.activity.BuyVideoActivity target) {
    target.mListView = null;
  }
}
