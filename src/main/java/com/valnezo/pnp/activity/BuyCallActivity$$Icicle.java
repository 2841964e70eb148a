/*
 * Saves and restores the mCallProductToBuy field of BuyCallActivity in a Bundle under a key built
 * from the class name, so the product chosen for purchase survives activity recreation; the parent
 * is the no-op helper, so nothing else is chained.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;

import com.valnezo.pnp.network.entity.CallProduct;

import icepick.StateHelper;

public class BuyCallActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.valnezo.pnp.activity.BuyCallActivity$$Icicle.";
  private final StateHelper<Bundle> parent;

  public BuyCallActivity$$Icicle() {
    parent = (StateHelper<Bundle>) StateHelper.NO_OP;
  }

  @Override public Bundle restoreInstanceState(Object target, Bundle savedInstanceState) {
    // With no saved state nothing is restored and null is returned, leaving the field as it was.
    if (savedInstanceState == null) {
      return null;
    }
    BuyCallActivity finder = (BuyCallActivity) target;
    Bundle state = savedInstanceState;
    finder.mCallProductToBuy = (CallProduct) state.getParcelable("com.valnezo.pnp.activity.BuyCallActivity$$Icicle.mCallProductToBuy");
    return parent.restoreInstanceState(finder, savedInstanceState);
  }

  @Override
  public Bundle saveInstanceState(Object target, Bundle outState) {
    BuyCallActivity finder = (BuyCallActivity) target;
    // The parent writes first, then this class's field is added under its own key.
    parent.saveInstanceState(finder, outState);
    Bundle state = outState;
    state.putParcelable("com.valnezo.pnp.activity.BuyCallActivity$$Icicle.mCallProductToBuy", finder.mCallProductToBuy);

    return outState;
  }

}
