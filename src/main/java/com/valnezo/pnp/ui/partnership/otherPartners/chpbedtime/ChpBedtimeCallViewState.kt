/*
 * Holds the screen's assets and the single and multi scenario ids, all nullable.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId

data class ChpBedtimeCallViewState(
    val assetsUrls: AssetUrls? = null,
    val singleScenarioId: ScenarioId? = null,
    val multiScenarioId: ScenarioId? = null
)
