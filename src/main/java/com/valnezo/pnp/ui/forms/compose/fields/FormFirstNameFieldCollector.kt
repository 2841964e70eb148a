package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for the first name field flow.
 * Forwards received values to the name change callback.
 */
class FormFirstNameFieldCollector(
    private val onNameTextChange: (String) -> Unit,
    private val initialCheckDone: MutableState<Boolean>
) : FlowCollector<String> {
    /**
     * Values emitted before initialCheckDone turns true are dropped, not kept for later. Empty
     * strings never reach the callback.
     */
    override suspend fun emit(value: String) {
        // Only forward once the initial check is done and the value is not empty
        if (initialCheckDone.value && value.isNotEmpty()) {
            onNameTextChange(value)
        }
    }
}
