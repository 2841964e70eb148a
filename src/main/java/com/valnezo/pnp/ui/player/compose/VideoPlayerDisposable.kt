/*
 * Cleanup for the player when its disposable effect is disposed. It pauses playback, detaches the
 * player from the view and shuts down the controls, unless an exit was already prepared.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.valnezo.pnp.ui.player.VideoControlsDelegate
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.VideoPlayerView

internal class VideoPlayerDisposable(
    private val exitPrepared: MutableState<Boolean>,
    private val videoPlayerFacade: VideoPlayerFacade,
    private val videoPlayerView: VideoPlayerView,
    private val controlsDelegate: VideoControlsDelegate,
) : DisposableEffectResult {
    override fun dispose() {
        // When exitPrepared is true, none of these steps run here.
        if (!exitPrepared.value) {
            videoPlayerFacade.pause()
            // Clearing the player after pausing leaves the view without a player attached.
            videoPlayerView.playerView.player = null
            controlsDelegate.onDestroyView()
            controlsDelegate.onDetach()
        }
    }
}
