package com.valnezo.pnp.data.perso

import kotlinx.coroutines.flow.MutableStateFlow

class ToggledKidsCornerVisibilityEventBus {
    /**
     * A StateFlow always holds a current value, so a new collector receives Unit immediately.
     */
    private val channel = MutableStateFlow(Unit)

    fun onToggled() {
        channel.tryEmit(Unit)
    }

    fun observe() = channel
}
