/*
 * Binds CallActivity's layout views to its public fields and wires click listeners to its handler
 * methods, so it must run after the content view is set. reset clears those field references
 * again. Each findRequiredView call also gets a description naming the field or method that view
 * feeds. Clicks go through DebouncingOnClickListener, which drops a second click that comes
 * straight after the first.
 */
package com.valnezo.pnp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnezo.pnp.R;

public class CallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = (EditText) view;
    // The country view is both kept in mCountryPicker and made to call selectCountry when clicked.
    view = finder.findRequiredView(source, R.id.country, "field 'mCountryPicker' and method 'selectCountry'");
    target.mCountryPicker = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCountry();
        }
      });
    target.mAreaCode = (TextView) finder.findRequiredView(source, R.id.area_code, "field 'mAreaCode'");
    view = finder.findRequiredView(source, R.id.call_later_btn, "field 'mCallLaterButton' and method 'callLater'");
    target.mCallLaterButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callLater();
        }
      });
    // The contacts and call buttons get only click handlers; no field holds them.
    view = finder.findRequiredView(source, R.id.from_contacts, "method 'selectContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectContact();
        }
      });
    view = finder.findRequiredView(source, R.id.call_btn, "method 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.call();
        }
      });
  }

  /**
   * Only the four field references are cleared; the click listeners stay attached to the views.
   */
  public static void reset(CallActivity target) {
    target.mPhoneNumber = null;
    target.mCountryPicker = null;
    target.mAreaCode = null;
    target.mCallLaterButton = null;
  }
}
