/*
 * Adds an OnPlayListener to the player and removes it when the given lifecycle owner is destroyed.
 * Each setListener call therefore adds another listener whose lifetime follows that owner.
 */
package com.valnezo.pnp.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class OnPlayListenerOwner(private val player: ExoPlayer) {
    fun setListener(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
        val listener = OnPlayListener(action)
        player.addListener(listener)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                player.removeListener(listener)
            }
        })
    }
}
