/*
 * A parameterless callback that calls the fragment's onStoragePermissionGranted when invoked.
 */
package com.valnezo.pnp.ui.player

class StoragePermissionGrantedAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() = fragment.onStoragePermissionGranted()
}
