/*
 * Zero-argument callback telling the fragment that gift storage permission was granted.
 */
package com.valnezo.pnp.ui.player

internal class GiftStoragePermissionGrantedAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.onGiftStoragePermissionGranted()
    }
}
