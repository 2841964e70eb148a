/*
 * Registers the gift-tag find-out-more screen in the navigation graph, reachable by route or deep
 * link, and wraps it in PnpTheme. Navigation callbacks are bound to the scope's NavController
 * here, so the screen only requests navigation through them.
 */
package com.valnezo.pnp.ui.giftTag.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.giftTagFindOutMoreDestination(scope: AppNavGraphScope) {
    // Each URI pattern becomes one NavDeepLink, and an empty list leaves the screen reachable by
    // route alone.
    val deepLinks = DeepLinks.giftTagFindOutMoreLinks.map {
        navDeepLink {
            uriPattern = it
        }
    }
    // Other screens must navigate with exactly this route string to reach this destination.
    composable("giftTagFindOutMoreFragment", deepLinks = deepLinks) {
        PnpTheme {
            // Every lambda reads scope.navController when it is invoked, not when it is created.
            val navigationCallbacks = GiftTagFindOutMoreNavigationCallbacks(
                onNavigateUp = {
                    scope.navController.navigateUp()
                },
                onNavigateToCreatePerso = { newPerso: CreatePersoViewModel.Args.NewPersoFromScenario ->
                    CreatePersoComposeFragment.navigate(
                        scope.navController, newPerso
                    )
                },
                onNavigateToUpsell = { products, storeType, buttonName ->
                    UpsellBottomSheetDialogNavigation.navigate(
                        scope.navController, products, storeType, buttonName
                    )
                },
            )
            GiftTagFindOutMoreScreenWrapper(
                navigationCallbacks,
            )
        }
    }
}
