/*
 * Writes each flow emission into a Compose MutableState, so composables reading that state see the
 * latest value.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class CollectStateCollector(
    private val state: MutableState<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
