/*
 * Runs the download-permission step only through the fragment's anonymity check.
 */
package com.valnezo.pnp.ui.player

class DownloadShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkIfAnonymous(DownloadPermissionAction(fragment))
    }
}
