/*
 * Binds the ListView with the platform list id to BuyCallActivity.mListView, failing with a
 * message naming the field if the layout lacks it; reset clears the reference again.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class BuyCallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BuyCallActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
      target.mListView = (ListView) view;
  }

  public static void reset(BuyCallActivity target) {
      target.mListView = null;
  }
}
