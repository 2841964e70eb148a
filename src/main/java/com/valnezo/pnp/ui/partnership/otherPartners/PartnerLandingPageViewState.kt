/*
 * Both fields default to null, so a new state carries neither asset URLs nor configuration.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.configuration.chp.ChpConfig

data class PartnerLandingPageViewState(
    val assetsUrls : AssetUrls? = null,
    val chpConfig: ChpConfig? = null
)
