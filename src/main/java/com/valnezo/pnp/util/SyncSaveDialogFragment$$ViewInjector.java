/*
 * Binds the dialog fragment's layout, title and button fields to views found in a source, and
 * routes the button's click to the fragment's handler; reset clears those fields again.
 */
package com.valnezo.pnp.util;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class SyncSaveDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SyncSaveDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // findRequiredView fails with this description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn, "field 'mButton' and method 'onButtonClick'");
    target.mButton = (Button) view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onButtonClick();
        }
      });
  }
  public static void reset(SyncSaveDialogFragment target) {
    target.mLayout = null;
    target.mTitle = null;
    target.mButton = null;
  }
}
