/*
 * Callback that forwards to the fragment's download permission handling.
 */
package com.valnezo.pnp.ui.player

class DownloadPermissionAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleDownloadPermission()
    }
}
