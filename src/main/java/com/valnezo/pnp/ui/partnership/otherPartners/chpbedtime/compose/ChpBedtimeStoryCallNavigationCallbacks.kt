/*
 * Groups the bedtime-call screen's outward actions as lambdas, each defaulting to a no-op, so
 * callers need supply only those they handle.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel

data class ChpBedtimeStoryCallNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onNavigateToHowItWorks: () -> Unit = {},
    val onRedirectToForm: (CreatePersoViewModel.Args.NewPersoFromScenario) -> Unit = {},
    val onLogScenarioClicked: (StoreProductType, ScenarioId) -> Unit = { _, _ -> },
)
