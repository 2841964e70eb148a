/*
 * Holds one preview lambda that renders the partner landing page for "chp" as video content, with
 * an empty asset url map and callbacks that do nothing.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.compose.runtime.Composable

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation.ChpPageType

/**
 * The two-argument and zero-argument empty lambdas fill the screen's two callback parameters in
 * order.
 */
internal object ComposableSingletons_PartnerLandingPageScreenWrapperKt {
  // Preview content with empty asset urls and no-op callbacks.
  internal val PartnerLandingPageScreenPreview: @Composable () -> Unit = {
    PartnerLandingPageScreen(
      "chp",
      StoreProductType.VIDEO,
      ChpPageType.CHP_VIDEO,
      AssetUrls(emptyMap()),
      { _, _ -> },
      {}
    )
  }
}
