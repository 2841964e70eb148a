/*
 * Wraps a lifecycle owner and observer so that disposing this Compose effect result unregisters
 * that observer from the owner's lifecycle.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
