/*
 * Registers the singing lessons screen under its route string, wrapped in the app theme, and wires
 * its up navigation to the shared nav controller.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons.compose

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.singingLessonsDestination(scope: AppNavGraphScope) {
    composable("singingLessonsFragment") {
        PnpTheme {
            // Remembered per scope so the callbacks object keeps a stable lambda across
            // recompositions.
            val onNavigateUp: () -> Unit = remember(scope) { { scope.navController.navigateUp() } }
            SingingLessonsScreenWrapper(
                callbacks = SingingLessonsNavigationCallbacks(
                    onNavigateUp = onNavigateUp,
                ),
            )
        }
    }
}
