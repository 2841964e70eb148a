/*
 * Wraps ViewPurchaseBannerBinding.bind in a singleton function object, so it can be passed
 * wherever a (View) -> binding is expected.
 */
package com.valnezo.pnp.ui.parent.store

import android.view.View
import com.valnezo.pnp.databinding.ViewPurchaseBannerBinding

object BindPurchaseBanner : (View) -> ViewPurchaseBannerBinding {
    override operator fun invoke(view: View): ViewPurchaseBannerBinding {
        return ViewPurchaseBannerBinding.bind(view)
    }
}
