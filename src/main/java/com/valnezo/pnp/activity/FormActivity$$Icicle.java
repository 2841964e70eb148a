/*
 * Copies seven FormActivity fields into a Bundle and back, each under a fixed class-name prefix
 * plus the field name, so the save and restore sides must build identical key strings. The parent
 * helper is the no-op one, so nothing else is chained before saving or after restoring.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;

import icepick.StateHelper;

public class FormActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.valnezo.pnp.activity.FormActivity$$Icicle.";
  private final StateHelper<Bundle> parent = StateHelper.NO_OP;

  public Bundle restoreInstanceState(Object target, Bundle savedInstanceState) {
    // A null bundle means a first creation, so no field is touched and the activity's own defaults
    // stay in place.
    if (savedInstanceState == null) {
      return null;
    }
    Bundle inState = savedInstanceState;
    FormActivity typedTarget = (FormActivity) target;
    // Bundle.getBoolean gives false for an absent key, so after a restore this Boolean field holds
    // a value, not null.
    typedTarget.mIsBirthdayOptIn = (java.lang.Boolean) inState.getBoolean(BASE_KEY + "mIsBirthdayOptIn");
    typedTarget.mItemId = (java.lang.String) inState.getString(BASE_KEY + "mItemId");
    typedTarget.mFormId = (java.lang.String) inState.getString(BASE_KEY + "mFormId");
    typedTarget.mCurrentPhotoFormId = (java.lang.String) inState.getString(BASE_KEY + "mCurrentPhotoFormId");
    typedTarget.mCurrentPhotoUrl = (java.lang.String) inState.getString(BASE_KEY + "mCurrentPhotoUrl");
    typedTarget.mTitle = (java.lang.String) inState.getString(BASE_KEY + "mTitle");
    typedTarget.mType = (java.lang.String) inState.getString(BASE_KEY + "mType");
    return parent.restoreInstanceState(target, savedInstanceState);
  }

  public Bundle saveInstanceState(Object target, Bundle outState) {
    parent.saveInstanceState(target, outState);
    FormActivity typedTarget = (FormActivity) target;
    Bundle outBundle = outState;
    // The Boolean field is unboxed for the Bundle and boxed again on restore.
    outBundle.putBoolean(BASE_KEY + "mIsBirthdayOptIn", (boolean) typedTarget.mIsBirthdayOptIn);
    outBundle.putString(BASE_KEY + "mItemId", typedTarget.mItemId);
    outBundle.putString(BASE_KEY + "mFormId", typedTarget.mFormId);
    outBundle.putString(BASE_KEY + "mCurrentPhotoFormId", typedTarget.mCurrentPhotoFormId);
    outBundle.putString(BASE_KEY + "mCurrentPhotoUrl", typedTarget.mCurrentPhotoUrl);
    outBundle.putString(BASE_KEY + "mTitle", typedTarget.mTitle);
    outBundle.putString(BASE_KEY + "mType", typedTarget.mType);
    return outState;
  }
}
