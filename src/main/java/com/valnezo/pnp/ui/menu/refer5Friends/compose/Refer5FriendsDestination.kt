/*
 * Adds the "refer5friends" route to the app navigation graph, showing the themed screen whose back
 * and login actions drive the shared nav controller.
 */
package com.valnezo.pnp.ui.menu.refer5Friends.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.refer5FriendsDestination(scope: AppNavGraphScope) {
    composable(route = "refer5friends") {
        PnpTheme {
            // Callbacks are rebuilt each time this content recomposes; login goes through
            // navigateSafe, while back calls navigateUp directly.
            val callbacks = Refer5FriendsNavigationCallbacks(
                onNavigateUp = {
                    scope.navController.navigateUp()
                },
                onNavigateToLogin = {
                    scope.navController.navigateSafe("loginMethod")
                }
            )
            Refer5FriendsScreenWrapper(
                callbacks = callbacks
            )

        }
    }
}
