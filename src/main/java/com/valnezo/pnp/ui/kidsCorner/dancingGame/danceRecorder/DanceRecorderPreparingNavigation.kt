/*
 * Sends the app to the dance preparing screen by packing the recording inputs into a bundle under
 * the keys declared here. The destination reads them back by the same keys and route.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import com.valnezo.pnp.ui.helpers.navigateSafe

object DanceRecorderPreparingNavigation {
    /**
     * These keys are shared by the writer and the destination's reader, so renaming one constant
     * changes both sides together.
     */
    const val VIDEO_URL = "videoUrl"
    const val VIDEO_RESIZED = "videoResized"
    const val FFMPEG_COMMAND = "ffmpeg_command"
    const val ITEM_ID = "item_id"
    const val BACKGROUND_URL = "background_url"
    const val FILTER_URL = "filter_url"

    fun navigate(
        navHostController: NavHostController,
        videoUrl: String,
        videoResized: String,
        id: Int,
        ffmpegCommand: String,
        backgroundUrl: String,
        filterUrl: String
    ) {
        // ITEM_ID is stored as an Int, so the reader must use getInt for it.
        navHostController.navigateSafe(
            "dancePreparingFragment",
            bundleOf(
                VIDEO_URL to videoUrl,
                VIDEO_RESIZED to videoResized,
                FFMPEG_COMMAND to ffmpegCommand,
                ITEM_ID to id,
                FILTER_URL to filterUrl,
                BACKGROUND_URL to backgroundUrl
            )
        )
    }
}
