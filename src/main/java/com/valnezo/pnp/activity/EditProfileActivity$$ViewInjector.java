/*
 * Binds the edit-profile views to an EditProfileActivity. inject looks up each required view in
 * source and casts three of them into the EditText fields. It also attaches debounced click
 * listeners that call onClickModify and deleteAccount. reset nulls only those three fields and
 * leaves the listeners on their views.
 */
package com.valnezo.pnp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valnezo.pnp.R;

public class EditProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProfileActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstName, "field 'mFirstName'");
    target.mFirstName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.lastName, "field 'mLastName'");
    target.mLastName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
    target.mEmail = (android.widget.EditText) view;
    // This view is looked up only to attach a listener and no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.modify, "method 'onClickModify'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickModify();
        }
      });
    view = finder.findRequiredView(source, R.id.delete_account, "method 'deleteAccount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteAccount();
        }
      });
  }

  public static void reset(EditProfileActivity target) {
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
  }
}
