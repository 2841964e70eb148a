/*
 * Registers the composable for the reactionRecorderFragment route. It reads serialized Args from
 * the back-stack entry's bundle and draws the preparing screen in PnpTheme, with callbacks bound
 * to the app's nav controller. A missing bundle or missing Args leaves the entry empty.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.compose

import android.os.Build

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingNavigation
import com.valnezo.pnp.ui.myCreations.reactionRecorder.help.ReactionRecorderHelpNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.reactionRecorderDestination(scope: AppNavGraphScope) {
    composable(route = "reactionRecorderFragment") { navBackStack ->
        val navBundle = navBackStack.getNavBundle() ?: return@composable
        // API 33 added the typed getSerializable overload. Older versions use the deprecated
        // untyped call with a safe cast, so a value of the wrong type yields null and nothing is
        // drawn.
        val args = (if (Build.VERSION.SDK_INT >= 33) {
            navBundle.getSerializable("ARGS", ReactionRecorderPreparingNavigation.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            navBundle.getSerializable("ARGS") as? ReactionRecorderPreparingNavigation.Args
        }) ?: return@composable
        PnpTheme {
            ReactionRecorderPreparingScreenWrapper(
                args.persoId,
                args.playerType,
                ReactionRecorderPreparingNavigationCallbacks(
                    onNavigateUp = remember(scope) {
                        { scope.navController.navigateUp() }
                    },
                    onNavigateToHelp = remember(scope, args) {
                        { ReactionRecorderHelpNavigation.navigate(scope.navController, args) }
                    },
                )
            )
        }
    }
}
