/*
 * Click callback that hands the download permission flow to the player fragment.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

class DownloadAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.handleDownloadPermission()
    }
}
