/*
 * Action that asks the view model to start a download each time it is invoked.
 */
package com.valnezo.pnp.ui.player

internal class DownloadAction(private val model: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() {
        model.download()
    }
}
