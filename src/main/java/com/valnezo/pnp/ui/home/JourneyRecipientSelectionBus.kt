/*
 * Holds at most one pending recipient choice in a StateFlow. submit publishes it and consume
 * resets it to null, so an equal id submitted later is emitted again rather than conflated.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class JourneyRecipientSelectionBus {
    private val _selection = MutableStateFlow<RecipientId?>(null)
    val selection: StateFlow<RecipientId?> = _selection.asStateFlow()

    fun submit(recipientId: RecipientId) {
        _selection.value = recipientId
    }

    fun consume() {
        _selection.value = null
    }
}
