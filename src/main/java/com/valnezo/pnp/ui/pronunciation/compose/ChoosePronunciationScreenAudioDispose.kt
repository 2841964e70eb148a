package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.runtime.DisposableEffectResult
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer

class ChoosePronunciationScreenAudioDispose(private val audioPlayer: AndroidAudioPlayer) :
    DisposableEffectResult {
    public override fun dispose(): Unit {
        // Resets and releases the player when this effect leaves composition.
        audioPlayer.reset()
        audioPlayer.release()
    }
}
