/*
 * Copies the five @Icicle fields of VideoPreviewActivity into and out of a Bundle, each under
 * BASE_KEY followed by the field's name, so saving and restoring must build identical key strings.
 * The activity reaches these methods through Icepick from onSaveInstanceState and onCreate. The
 * parent is the no-op helper, so only these five fields are handled.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;

import icepick.StateHelper;

public class VideoPreviewActivity$$Icicle implements StateHelper<Bundle> {
  private static final String BASE_KEY = "com.valnezo.pnp.activity.VideoPreviewActivity$$Icicle.";
  private final StateHelper<Bundle> parent = (StateHelper<Bundle>) StateHelper.NO_OP;

  @Override
  public Bundle restoreInstanceState(Object obj, Bundle inState) {
    VideoPreviewActivity target = (VideoPreviewActivity) obj;
    // With no saved state nothing is read, and the target keeps its current values, such as the
    // default false of mIsUpsalePurchase.
    if (inState == null) {
      return null;
    }
    target.mVideo = inState.getParcelable(BASE_KEY + "mVideo");
    target.mPurchasedVideoProduct = inState.getParcelable(BASE_KEY + "mPurchasedVideoProduct");
    target.mUpsalePremiumVideoProduct = inState.getParcelable(BASE_KEY + "mUpsalePremiumVideoProduct");
    target.mUpsalePassVideoProduct = inState.getParcelable(BASE_KEY + "mUpsalePassVideoProduct");
    // Bundle.getBoolean yields false when the key is absent, so an older bundle without this key
    // restores a direct purchase mode.
    target.mIsUpsalePurchase = inState.getBoolean(BASE_KEY + "mIsUpsalePurchase");
    return parent.restoreInstanceState(target, inState);
  }

  @Override
  public Bundle saveInstanceState(Object obj, Bundle outState) {
    VideoPreviewActivity target = (VideoPreviewActivity) obj;
    // The parent is written first so its keys come before this class's keys, matching the order
    // used when restoring.
    parent.saveInstanceState(target, outState);
    outState.putParcelable(BASE_KEY + "mVideo", target.mVideo);
    outState.putParcelable(BASE_KEY + "mPurchasedVideoProduct", target.mPurchasedVideoProduct);
    outState.putParcelable(BASE_KEY + "mUpsalePremiumVideoProduct", target.mUpsalePremiumVideoProduct);
    outState.putParcelable(BASE_KEY + "mUpsalePassVideoProduct", target.mUpsalePassVideoProduct);
    outState.putBoolean(BASE_KEY + "mIsUpsalePurchase", target.mIsUpsalePurchase);
    return outState;
  }
}
