/*
 * Releases the ExoPlayer when the Compose effect is disposed; a null player makes disposal do
 * nothing.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

// exoplayer release
internal class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer?
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer?.release()
    }
}
