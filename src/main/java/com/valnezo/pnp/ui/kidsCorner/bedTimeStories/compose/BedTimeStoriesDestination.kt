/*
 * Registers the bedtime stories screen under the route "bedTimeStoriesFragment", wrapped in the
 * app theme, with up-navigation handed to the shared nav controller.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.bedTimeStoriesDestination(scope: AppNavGraphScope) {
    // Other destinations must navigate with this exact route string to reach the screen.
    composable("bedTimeStoriesFragment") {
        PnpTheme {
            BedTimeStoriesScreenWrapper(
                navigationCallbacks = BedTimeStoriesNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() }
                )
            )
        }
    }
}
