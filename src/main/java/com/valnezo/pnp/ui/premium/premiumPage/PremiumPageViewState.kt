/*
 * Immutable screen state: widgets, products, asset URLs and video URL. The defaults give an empty
 * list or null for each field.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.persistence.EcomProduct

data class PremiumPageViewState(
    val widgetList: List<WidgetDto> = emptyList(),
    val products: List<EcomProduct> = emptyList(),
    val assetsUrls: AssetUrls? = null,
    val videoUrl: VideoUrl? = null,
)
