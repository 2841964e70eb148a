/*
 * Registers the memory game screen under the "memoryGame" route and wraps it in the app theme. Its
 * navigation callbacks are backed by the scope's NavController.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.memoryGameDestination(
    scope: AppNavGraphScope,
) {
    composable("memoryGame") {
        PnpTheme {
            // Back and quit both pop to the previous destination.
            MemoryGameScreenWrapper(
                MemoryGameNavigationCallbacks(
                    onNavigateUp = { scope.navController.navigateUp() },
                    onQuit = { scope.navController.navigateUp() },
                ),
            )
        }
    }
}
