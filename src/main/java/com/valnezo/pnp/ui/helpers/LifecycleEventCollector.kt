package com.valnezo.pnp.ui.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the action each time the owner reaches the STARTED state and cancels it when it falls below.
 */
suspend fun LifecycleOwner.collectLifecycleEvents(action: suspend () -> Unit) {
    // Suspends until the owner is destroyed; each new STARTED state runs action again.
    return this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        action()
    }
}
