/*
 * Pairs AssetUrls with a KinderFullXp that may be absent, as private state for the create-account
 * screen.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXp

private data class KinderCreateAccountState(
    val assets: AssetUrls,
    val fullXp: KinderFullXp?,
)
