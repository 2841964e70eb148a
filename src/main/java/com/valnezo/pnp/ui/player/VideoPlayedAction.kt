/*
 * Zero-argument callback telling the fragment that its video has played.
 */
package com.valnezo.pnp.ui.player

internal class VideoPlayedAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.onVideoPlayed()
    }
}
