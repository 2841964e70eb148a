/*
 * Saves and restores the activity's mVideoProductToBuy field in a Bundle for Icepick, so the
 * product picked for purchase survives the activity being recreated. Both directions use the same
 * key, made of the class-name prefix plus the field name. Both also chain to a no-op parent
 * helper.
 */
package com.valnezo.pnp.activity;

public class BuyVideoActivity$$Icicle implements icepick.StateHelper<android.os.Bundle> {
  private static final java.lang.String BASE_KEY = "com.valnezo.pnp.activity.BuyVideoActivity$$Icicle.";

  @Override public android.os.Bundle restoreInstanceState(java.lang.Object target, android.os.Bundle bundle) {
    // A null bundle means there is no saved state, so the target is left untouched.
    if (bundle == null) {
      return null;
    }
    com.valnezo.pnp.activity.BuyVideoActivity $target = (com.valnezo.pnp.activity.BuyVideoActivity) target;
    $target.mVideoProductToBuy = (com.valnezo.pnp.network.entity.VideoProduct) bundle.getParcelable("com.valnezo.pnp.activity.BuyVideoActivity$$Icicle.mVideoProductToBuy");
    return parent.restoreInstanceState($target, bundle);
  }

  private final icepick.StateHelper<android.os.Bundle> parent = (icepick.StateHelper<android.os.Bundle>) icepick.StateHelper.NO_OP;

  @Override public android.os.Bundle saveInstanceState(java.lang.Object target, android.os.Bundle bundle) {
    parent.saveInstanceState(target, bundle);
    com.valnezo.pnp.activity.BuyVideoActivity $target = (com.valnezo.pnp.activity.BuyVideoActivity) target;
    bundle.putParcelable("com.valnezo.pnp.activity.BuyVideoActivity$$Icicle.mVideoProductToBuy", $target.mVideoProductToBuy);
    return bundle;
  }
}
