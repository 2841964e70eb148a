package com.valnezo.pnp.data.perso

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ToggledKidsCornerVisibilityEventBus {
    /**
     * The flow replays its latest value, so a new collector receives Unit immediately.
     */
    private val channel = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(Unit) }

    fun onToggled() {
        channel.tryEmit(Unit)
    }

    fun observe() = channel
}
