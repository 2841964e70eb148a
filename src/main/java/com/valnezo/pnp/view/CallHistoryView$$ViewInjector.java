/*
 * Looks up the seven views of a call history row by resource id, casts each to its widget type and
 * stores it in the matching public field of the row. reset sets those fields back to null. No
 * click handlers are attached.
 */
package com.valnezo.pnp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class CallHistoryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallHistoryView target, Object source) {
    View view;
    // Every lookup is required, so the inflated row layout must contain each of these ids; the
    // label passed along names the field when one is absent.
    view = finder.findRequiredView(source, R.id.badge_layout, "field 'mBadgeLayout'");
    target.mBadgeLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.badge_drawable, "field 'mBadge'");
    target.mBadge = (ImageView) view;
    view = finder.findRequiredView(source, R.id.badge_text, "field 'mBadgeText'");
    target.mBadgeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_attempt_count, "field 'mCallAttemptsCount'");
    target.mCallAttemptsCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_status, "field 'mCallStatus'");
    target.mCallStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_date, "field 'mCallDate'");
    target.mCallDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_phone_number, "field 'mCallPhoneNumber'");
    target.mCallPhoneNumber = (TextView) view;
  }

  public static void reset(CallHistoryView target) {
    target.mBadgeLayout = null;
    target.mBadge = null;
    target.mBadgeText = null;
    target.mCallAttemptsCount = null;
    target.mCallStatus = null;
    target.mCallDate = null;
    target.mCallPhoneNumber = null;
  }
}
