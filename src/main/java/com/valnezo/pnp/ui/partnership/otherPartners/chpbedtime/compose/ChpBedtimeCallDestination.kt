/*
 * Registers the bedtime-call screen under the route "chpBedtimeCallFragment". The screen also
 * opens from each deep link pattern in DeepLinks.chpBedtimeCallLinks. Its callbacks are wired to
 * the nav controller and to analytics logging.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

fun NavGraphBuilder.chpBedtimeCallDestination(scope: AppNavGraphScope) {

    // Each deep-link string becomes a uriPattern, so any matching URI opens this same route.
    val deepLinks = DeepLinks.chpBedtimeCallLinks.map { deepLink ->
        navDeepLink { uriPattern = deepLink }
    }

    composable("chpBedtimeCallFragment", deepLinks = deepLinks) {

        val koinScope: Scope = currentKoinScope()
        // Keyed on the Koin scope, remember resolves AnalyticsFacade once per scope rather than on
        // every recomposition.
        val koinViewModel: AnalyticsFacade = remember(null, koinScope) { koinScope.get() }

        // Navigating up pops the back stack, and how-it-works opens a bottom sheet through
        // navigateSafe. Form redirects pass their args to CreatePersoComposeFragment.navigate.
        // Scenario clicks go to the analytics facade.
        ChpBedtimeStoryCallScreenWrapper(
            navigationCallbacks = ChpBedtimeStoryCallNavigationCallbacks(
                onNavigateUp = { scope.navController.navigateUp() },
                onNavigateToHowItWorks = {
                    scope.navController.navigateSafe("howItWorksBottomSheet")
                },
                onRedirectToForm = { args ->
                    CreatePersoComposeFragment.navigate(
                        scope.navController,
                        args
                    )
                },
                onLogScenarioClicked = { storeProductType, scenarioId ->
                    koinViewModel.logScenarioClicked(storeProductType, scenarioId)
                }
            )
        )
    }
}
