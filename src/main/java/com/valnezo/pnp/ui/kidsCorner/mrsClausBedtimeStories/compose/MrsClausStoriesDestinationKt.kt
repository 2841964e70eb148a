/*
 * Registers the stories screen under the route "mrsClausStoriesFragment" in a navigation graph,
 * wraps it in the app theme, and sends the up action to the scope's nav controller.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.mrsClausStoriesDestination(scope: AppNavGraphScope) =
    composable(route = "mrsClausStoriesFragment") {
        PnpTheme {
            MrsClausStoriesScreenWrapper(
                callbacks = MrsClausStoriesNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() }
                )
            )
        }
    }
