package com.valnezo.pnp.ui.helpers

import androidx.annotation.MainThread
import androidx.savedstate.SavedStateRegistry

/**
 * Registers the [provider] for [key], replacing any previously registered
 * [SavedStateRegistry.SavedStateProvider] for the same [key].
 */
@MainThread
fun SavedStateRegistry.registerOrReplaceSavedStateProvider(
    key: String,
    provider: SavedStateRegistry.SavedStateProvider,
) {
    // Registering a key that is already taken throws, so any existing provider is removed first.
    unregisterSavedStateProvider(key)
    registerSavedStateProvider(key, provider)
}
