/*
 * Binds five views of CallHistoryActivity to its fields and makes the retry_call view start a new
 * call attempt through call(). reset nulls those same five fields. Each lookup passes a
 * description naming the field or method that the view is bound to.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class CallHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.scenario, "field 'mScenarioView'");
    target.mScenarioView = (TextView) view;
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'mRecipientNameView'");
    target.mRecipientNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_history, "field 'mCallHistoryLayout'");
    target.mCallHistoryLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.start_call_layout, "field 'mCallButtonLayout'");
    target.mCallButtonLayout = (LinearLayout) view;
    // retry_call is kept in no field; only its click listener is set. Clicks are debounced, so a
    // second click that comes straight after the first does not start another CallActivity.
    view = finder.findRequiredView(source, R.id.retry_call, "method 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.call();
        }
      });
  }

  public static void reset(CallHistoryActivity target) {
    target.mTitle = null;
    target.mScenarioView = null;
    target.mRecipientNameView = null;
    target.mCallHistoryLayout = null;
    target.mCallButtonLayout = null;
  }
}
