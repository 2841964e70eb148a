package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.runtime.DisposableEffectResult

import com.valnezo.pnp.audioplayer.AndroidAudioPlayer

/** Disposable effect that stops an AndroidAudioPlayer if it is still playing, then releases it.*/
internal class AudioPlayerDisposable(
    private val audioPlayer: AndroidAudioPlayer
) : DisposableEffectResult {
    /**
     * Stops only while audio is playing; the player is released either way.
     */
    override fun dispose() {
        if(audioPlayer.isAudioPlaying()) audioPlayer.stop()
        audioPlayer.release()
    }
}
