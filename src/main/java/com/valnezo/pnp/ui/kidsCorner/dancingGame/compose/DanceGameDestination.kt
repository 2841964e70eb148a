/*
 * Registers the "danceGame" route in the navigation graph and gives its screen a set of navigation
 * callbacks. Going up and popping the back stack both call navigateUp on the shared controller.
 * The recorder route receives the selected store item's fields, and a recorded dance opens in a
 * separate full-screen activity rather than a graph route.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.video.FullScreenMyDanceDetails

/**
 * Uses the scope's navController for moves within the graph and its activity to build the explicit
 * Intent.
 */
fun NavGraphBuilder.danceGameDestination(
    scope: AppNavGraphScope
) {
    composable("danceGame") {
        // Read during composition and captured by the details callback, which uses it to start the
        // activity.
        val context = LocalContext.current

        // A null background or filter is replaced with an empty string before being passed to the
        // recorder navigation.
        DanceGameScreenWrapper(
            DanceGameNavigationCallbacks(
                onNavigateUp = { scope.navController.navigateUp() },
                onNavigateToRecorder = { selectedItem ->
                    DanceRecorderPreparingNavigation.navigate(
                        scope.navController,
                        selectedItem.videoUrl,
                        selectedItem.videoResized,
                        selectedItem.id,
                        selectedItem.ffmpegCommand,
                        selectedItem.itemBackground ?: "",
                        selectedItem.danceFilter ?: ""
                    )
                },
                onNavigateToDisableDnd = {
                    scope.navController.navigateSafe("disableDoNotDisturbMode")
                },
                onNavigateToMyDanceDetails = { playInfoMyDance ->
                    val intent = Intent(
                        scope.activity,
                        FullScreenMyDanceDetails::class.java,
                    )
                    intent.putExtra(
                        "SINGLE_FULL_SCREEN_PLAYER_ARGS",
                        FullScreenMyDanceDetails.Companion.Args(VideoUrl(playInfoMyDance))
                    )
                    context.startActivity(intent)
                },
                onPopBackStack = { scope.navController.navigateUp() }
            )
        )
    }
}
