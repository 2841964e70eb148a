/*
 * Wires ChpBedtimeStoryCallScreen to ChpBedtimeCallViewModel, which Koin injects by default, and
 * to the caller's navigation callbacks. State from observeState is collected into Compose state.
 * Each scenario tap turns the current singleScenarioId or multiScenarioId into
 * NewPersoFromScenario args, logs the click, then opens the form. A null id makes the tap a no-op.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.ChpBedtimeCallViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.ChpBedtimeCallViewState
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChpBedtimeStoryCallScreenWrapper(
    navigationCallbacks: ChpBedtimeStoryCallNavigationCallbacks,
    model: ChpBedtimeCallViewModel = koinViewModel(),
) {
    // Until the first emission the screen renders a default ChpBedtimeCallViewState, and
    // collection pauses while the lifecycle is below STARTED.
    val viewStateHolder = model.observeState().collectAsStateWithLifecycle(ChpBedtimeCallViewState())

    // The scenario lambdas read viewStateHolder.value only when tapped, so they use the latest ids
    // rather than those present at composition.
    ChpBedtimeStoryCallScreen(
        viewState = viewStateHolder.value,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onNavigateToHowItWorks = navigationCallbacks.onNavigateToHowItWorks,
        onNavigateToScenario1 = {
            viewStateHolder.value.singleScenarioId?.let {
                val productType = StoreProductType.VIDEO
                CreatePersoViewModel.Args.NewPersoFromScenario(
                    it,
                    productType,
                    false,
                ).let {args ->
                    navigationCallbacks.onLogScenarioClicked(productType, args.scenario)
                    // Logging runs before the redirect, with the same product type and scenario
                    // carried in the args.
                    navigationCallbacks.onRedirectToForm(args)
                }
            }
        },
        onNavigateToScenario2 = {
            viewStateHolder.value.multiScenarioId?.let {
                val productType = StoreProductType.VIDEO
                CreatePersoViewModel.Args.NewPersoFromScenario(
                    it,
                    productType,
                    false,
                ).let {args ->
                    navigationCallbacks.onLogScenarioClicked(productType, args.scenario)
                    navigationCallbacks.onRedirectToForm(args)
                }
            }
        },
    )
}
