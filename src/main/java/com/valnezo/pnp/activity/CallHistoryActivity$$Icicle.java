/*
 * Saves CallHistoryActivity's mCall Parcelable into a Bundle under BASE_KEY plus "mCall" and reads
 * it back from the same key. The NO_OP parent adds no further state.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;

import com.valnezo.pnp.network.entity.Call;

import icepick.StateHelper;

public class CallHistoryActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY
      = "com.valnezo.pnp.activity.CallHistoryActivity$$Icicle.";
  private final StateHelper<Bundle> parent = NO_OP;

  @Override
  public Bundle restoreInstanceState(Object target, Bundle inState) {
    CallHistoryActivity activity = (CallHistoryActivity) target;
    // With no saved bundle, mCall is left untouched and null is returned.
    if (inState == null) return null;
    Bundle bundle = (Bundle) inState;
    activity.mCall = (Call) bundle.getParcelable(BASE_KEY + "mCall");
    return parent.restoreInstanceState(target, bundle);
  }

  @Override
  public Bundle saveInstanceState(Object target, Bundle state) {
    CallHistoryActivity activity = (CallHistoryActivity) target;
    parent.saveInstanceState(target, (Bundle) state);
    Bundle bundle = (Bundle) state;
    bundle.putParcelable(BASE_KEY + "mCall", activity.mCall);
    return state;
  }
}
