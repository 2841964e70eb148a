/*
 * Registers the find-out-more screen as a Compose destination, reachable by its route name or by
 * deep link, themed and wired to navigate up.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.kinderFindOutMoreDestination(scope: AppNavGraphScope) {
    // Each pattern string becomes its own deep link, so an empty list leaves the screen reachable
    // by route only.
    val deepLinks = DeepLinks.kinderFindOutMoreLinks.map { navDeepLink { uriPattern = it } }
    
    composable(
        route = "KinderFindOutMoreFragment",
        deepLinks = deepLinks
    ) {
        PnpTheme {
            // Up navigation goes through the shared controller held by scope.
            KinderFindOutMoreScreenWrapper(
                navigationCallbacks = KinderFindOutMoreNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() }
                )
            )
        }
    }
}
