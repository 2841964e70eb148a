/*
 * Adds the blocking back screen as a navigation graph destination, with its callbacks wired to
 * objects held by the shared scope.
 */
package com.valnezo.pnp.ui.blockingback.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope

fun NavGraphBuilder.blockingBackStreamDestination(scope: AppNavGraphScope) {
    composable(route = "blockingBackStream") {
        // Navigating up pops the nav controller; finishing closes the scope's activity.
        BlockingBackScreenWrapper(
                BlockingStreamBackNavigationCallbacks(
                        onNavigateUp = {
                            scope.navController.navigateUp()
                        },
                        onFinishActivity = {
                            scope.activity.finish()
                        }
                )
        )
    }
}
