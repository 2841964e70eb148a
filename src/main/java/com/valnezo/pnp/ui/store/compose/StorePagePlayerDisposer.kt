/*
 * Tears down the store page's media when its composition effect is disposed: the audio player gets
 * a pause hook that stops all call previews and is then released.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

import com.valnezo.pnp.audioplayer.AndroidAudioPlayer

import com.valnezo.pnp.ui.store.StoreViewModel

class StorePagePlayerDisposer(
    private val audioPlayer: AndroidAudioPlayer,
    private val model: StoreViewModel,
    private val playerItemList: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        audioPlayer.doOnPause(model::stopAllCallPreviews)
        audioPlayer.release()
        // The ExoPlayer's playback is stopped by setting playWhenReady to false before the player
        // is released.
        if (playerItemList.isPlaying) {
            playerItemList.playWhenReady = false
        }
        playerItemList.release()
    }
}
