package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.runtime.DisposableEffectResult
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer

class AudioPlayerDisposable(
    private val audioPlayer: AndroidAudioPlayer?
) : DisposableEffectResult {
    /**
     * Called when the effect leaves composition; the player is then released. A null player is
     * ignored.
     */
    override fun dispose() {
        audioPlayer?.reset()
        audioPlayer?.release()
    }
}
