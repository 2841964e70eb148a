/*
 * Holds the arguments that the args overloads of the navigation object copy into the dialog's
 * bundle.
 */
package com.valnezo.pnp.ui.premium.passModal

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId

data class UpsellBottomSheetViewArgs(
    val productCodes: List<PnpProductId>,
    val scenarioId: ScenarioId? = null,
    val showTitle: Boolean = false,
    val scenarioRedirectionId: ScenarioId? = null,
    val origin: String? = null
)
