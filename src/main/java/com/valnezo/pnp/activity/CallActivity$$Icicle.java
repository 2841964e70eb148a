/*
 * Copies CallActivity's four state fields into a Bundle and back again. Each field is stored under
 * BASE_KEY plus its field name, so the keys that saveInstanceState writes are the same ones
 * restoreInstanceState reads. The parent is NO_OP, so no other helper adds or reads state here.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;

import com.valnezo.pnp.util.Country;

import icepick.StateHelper;

public class CallActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY
      = "com.valnezo.pnp.activity.CallActivity$$Icicle.";
  private final StateHelper<Bundle> parent = NO_OP;

  @Override
  public Bundle restoreInstanceState(Object target, Bundle inState) {
    CallActivity activity = (CallActivity) target;
    // A null bundle means there is no saved state: the activity's fields are left as they are and
    // null is returned.
    if (inState == null) return null;
    Bundle bundle = (Bundle) inState;
    activity.mCallId = (Integer) bundle.getInt(BASE_KEY + "mCallId");
    activity.mName = (String) bundle.getString(BASE_KEY + "mName");
    activity.mCountry = (Country) bundle.getParcelable(BASE_KEY + "mCountry");
    activity.mHideCallLater = (Boolean) bundle.getBoolean(BASE_KEY + "mHideCallLater");
    return parent.restoreInstanceState(target, bundle);
  }

  @Override
  public Bundle saveInstanceState(Object target, Bundle state) {
    CallActivity activity = (CallActivity) target;
    parent.saveInstanceState(target, (Bundle) state);
    Bundle bundle = (Bundle) state;
    bundle.putInt(BASE_KEY + "mCallId", activity.mCallId);
    bundle.putString(BASE_KEY + "mName", activity.mName);
    bundle.putParcelable(BASE_KEY + "mCountry", activity.mCountry);
    bundle.putBoolean(BASE_KEY + "mHideCallLater", activity.mHideCallLater);
    return state;
  }
}
