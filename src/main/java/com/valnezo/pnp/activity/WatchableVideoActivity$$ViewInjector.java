/*
 * Binds the platform list and empty views of a WatchableVideoActivity into its two fields; reset
 * sets both back to null.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class WatchableVideoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.activity.WatchableVideoActivity target, Object source) {
    View view;
    // The platform ids android.R.id.list and android.R.id.empty are looked up in the source, and
    // either one missing makes injection fail.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  public static void reset(com.valnezo.pnp.activity.WatchableVideoActivity target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
