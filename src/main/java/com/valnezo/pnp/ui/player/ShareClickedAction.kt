/*
 * Zero-argument callback that starts sharing through the fragment's sharing delegate, passing
 * true.
 */
package com.valnezo.pnp.ui.player

internal class ShareClickedAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.sharingDelegate.onShareClicked(true)
    }
}
