/*
 * Opens the navigation destination whose route is "videoPlayerDialog" and hands it the video,
 * preview image, video type, title and autoplay flag in one bundle keyed by the constants below.
 * Both overloads build the same bundle and go through navigateSafe; one starts from a Fragment's
 * nav controller, the other from a NavHostController.
 */
package com.valnezo.pnp.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.navigateSafe

object VideoPlayerDialogNavigation {
    /**
     * The receiving destination must read its arguments with these same strings, so a key changed
     * here has to change on the reading side too.
     */
    const val KEY_VIDEO = "ItemVideo"
    const val KEY_PREVIEW = "ItemPreview"
    const val KEY_VIDEO_TYPE = "VideoType"
    const val KEY_TITLE = "VideoTitle"
    const val KEY_PLAY_WHEN_READY = "PlayWhenReady"

    fun navigate(
        source: Fragment,
        video: VideoUrl?,
        preview: ImageUrl?,
        videoType: VideoType?,
        title: String?,
        playWhenReady: Boolean = true
    ) {
        // Null arguments are still stored as null entries, so every key is present in the bundle
        // even when its value is absent.
        source.findNavController()
            .navigateSafe(
                "videoPlayerDialog", bundleOf(
                    KEY_VIDEO to video,
                    KEY_PREVIEW to preview,
                    KEY_VIDEO_TYPE to videoType,
                    KEY_TITLE to title,
                    KEY_PLAY_WHEN_READY to playWhenReady
                )
            )
    }

    @Suppress("unused")
    fun navigate(
        navHostController: NavHostController,
        video: VideoUrl?,
        preview: ImageUrl?,
        videoType: VideoType?,
        title: String?,
        playWhenReady: Boolean = true
    ) {
        navHostController.navigateSafe(
            "videoPlayerDialog", bundleOf(
                KEY_VIDEO to video,
                KEY_PREVIEW to preview,
                KEY_VIDEO_TYPE to videoType,
                KEY_TITLE to title,
                KEY_PLAY_WHEN_READY to playWhenReady
            )
        )
    }
}
