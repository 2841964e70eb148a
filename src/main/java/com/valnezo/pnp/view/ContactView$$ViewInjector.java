/*
 * Finds a ContactView's thumbnail, name, number and number-type views by id in the source, casts
 * each one to its widget class and stores it in the target, and reset nulls those four fields. The
 * row layout must already be inflated, because each lookup is required and fails on a missing id.
 */
package com.valnezo.pnp.view;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class ContactView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valnezo.pnp.view.ContactView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_image, "field 'mThumbnail'");
    target.mThumbnail = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.phone_number_type, "field 'mPhoneType'");
    target.mPhoneType = (android.widget.TextView) view;
  }

  public static void reset(com.valnezo.pnp.view.ContactView target) {
    target.mThumbnail = null;
    target.mName = null;
    target.mPhoneNumber = null;
    target.mPhoneType = null;
  }
}
