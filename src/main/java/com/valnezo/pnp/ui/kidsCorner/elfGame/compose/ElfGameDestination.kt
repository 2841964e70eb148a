/*
 * Registers the "elfGame" route, rendering the themed screen wrapper and turning its quit callback
 * into navigateUp on the shared nav controller.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.elfGameDestination(scope: AppNavGraphScope) {
    composable("elfGame") {
        PnpTheme {
            ElfGameScreenWrapper(
                callbacks = ElfGameNavigationCallbacks(
                    onQuit = { scope.navController.navigateUp() },
                ),
            )
        }
    }
}
