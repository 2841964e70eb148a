/*
 * Removes a compose disposable effect's registrations by detaching a lifecycle observer and
 * clearing the video player's cast listener.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.valnezo.pnp.video.VideoPlayerFacade

private class PlayerCastListenerDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val videoPlayerFacade: VideoPlayerFacade,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, so neither registration outlives
     * the effect.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        videoPlayerFacade.removeCastListener()
    }
}
