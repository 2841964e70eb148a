/*
 * Screen state whose assets stay null until the view model's load sets them.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

import com.valnezo.pnp.AssetUrls

data class HowItWorksViewState(
    val assets: AssetUrls? = null,
)
