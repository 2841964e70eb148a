package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Relay for newly created recipients. [created] holds the most recently
 * submitted recipient until [consume] clears it.
 */
class JourneyRecipientCreationBus {
    /**
     * Only one id is held, so a second submit before consume replaces the first.
     */
    private val _created = MutableStateFlow<RecipientId?>(null)
    val created: StateFlow<RecipientId?> = _created.asStateFlow()

    fun submit(recipientId: RecipientId) {
        _created.value = recipientId
    }

    /**
     * Clearing stops new collectors from receiving the same id again.
     */
    fun consume() {
        _created.value = null
    }
}
