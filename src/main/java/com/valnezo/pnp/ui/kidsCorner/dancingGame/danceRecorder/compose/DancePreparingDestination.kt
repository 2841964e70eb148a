/*
 * Registers the preparing route in the navigation graph and turns its bundle into a typed args
 * object for the screen wrapper. The bundle is kept with rememberSaveable, so the same arguments
 * survive recomposition and restored state. An empty Bundle stands in when none was passed. Each
 * missing string becomes "", and a missing item id reads as 0 through Bundle.getInt's default.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

import android.os.Bundle

import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

fun NavGraphBuilder.dancePreparingDestination(scope: AppNavGraphScope) {
    // This route must match the string that DanceRecorderPreparingNavigation.navigate passes to
    // navigateSafe.
    composable("dancePreparingFragment") { entry ->
        val bundle = rememberSaveable { entry.getNavBundle() ?: Bundle() }
        // Up navigation goes through the graph scope's controller, so the screen never holds the
        // controller itself.
        DanceRecorderPreparingScreenWrapper(
            args = DanceRecorderPreparingArgs(
                videoUrl  = bundle.getString(DanceRecorderPreparingNavigation.VIDEO_URL)  ?: "",
                videoResized = bundle.getString(DanceRecorderPreparingNavigation.VIDEO_RESIZED) ?: "",
                ffmpegCmd = bundle.getString(DanceRecorderPreparingNavigation.FFMPEG_COMMAND) ?: "",
                itemId    = bundle.getInt(DanceRecorderPreparingNavigation.ITEM_ID),
                backgroundUrl = bundle.getString(DanceRecorderPreparingNavigation.BACKGROUND_URL) ?: "",
                filterUrl = bundle.getString(DanceRecorderPreparingNavigation.FILTER_URL) ?: "",
            ),
            callbacks = DanceRecorderPreparingNavigationCallbacks(
                onNavigateUp = { scope.navController.navigateUp() }
            )
        )
    }
}
