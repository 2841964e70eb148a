/*
 * Registers the Advent Calendar route in a navigation graph. The route renders the screen wrapper
 * inside PnpTheme, and its up action goes to the nav controller held by the given scope.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Navigation destination for the Advent Calendar screen.
 */
fun NavGraphBuilder.adventCalendarDestination(
    scope: AppNavGraphScope
) {
    // Anything that navigates here must use this exact route string.
    composable(route = "adventCalendarFragment") {
        PnpTheme {
            AdventCalendarScreenWrapper(
                navigationCallbacks = AdventCalendarNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() },
                )
            )
        }
    }
}
