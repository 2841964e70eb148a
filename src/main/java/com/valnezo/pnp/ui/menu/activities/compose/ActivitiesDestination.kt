/*
 * Registers the activities screen in the navigation graph, reachable by its route or by any
 * activities deep link, and wires its callbacks: up navigates back, while upsell opens the upsell
 * bottom sheet for one video product.
 */
package com.valnezo.pnp.ui.menu.activities.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.activitiesDestination(scope: AppNavGraphScope) {
    // Each URI pattern becomes one deep link, so an empty list leaves the screen reachable only
    // through its route.
    val deepLinks = DeepLinks.activitiesLinks.map { uri ->
        navDeepLink {
            uriPattern = uri
        }
    }
    composable("activities", deepLinks = deepLinks) {
        PnpTheme {
            // Both lambdas capture scope.navController and only read it when invoked.
            ActivitiesScreenWrapper(
                navigationCallbacks = ActivitiesNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() },
                    onNavigateToUpsell = {
                        UpsellBottomSheetDialogNavigation.navigate(
                            scope.navController,
                            listOf(PnpProductId("SUB03")),
                            StoreProductType.VIDEO,
                            "getMyMagicPass"
                        )
                    }
                )
            )
        }
    }
}
