/*
 * Registers the help screen under the route that ReactionRecorderHelpNavigation opens, themes it,
 * and supplies callbacks for navigating up and opening the help center.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.openHelpCenter
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.reactionRecorderHelpDestination(scope: AppNavGraphScope) {
    composable("reactionRecorderHelp") {
        val context = LocalContext.current
        PnpTheme {
            // Keying remember on scope and context keeps the same lambdas across recompositions,
            // rebuilding them only when those keys change.
            val onNavigateUp = remember<() -> Unit>(scope) { { scope.navController.navigateUp() } }
            val onShowHelpCenter = remember<() -> Unit>(context) { { context.openHelpCenter() } }
            ReactionRecorderHelpScreenWrapper(ReactionRecorderHelpNavigationCallbacks(onNavigateUp, onShowHelpCenter))
        }
    }
}
