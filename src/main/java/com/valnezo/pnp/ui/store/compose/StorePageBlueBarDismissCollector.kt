/*
 * Handles blue-bar dismissal events from a flow by running the caller's callback and then the view
 * model's handler.
 */
package com.valnezo.pnp.ui.store.compose

import com.valnezo.pnp.ui.store.StoreViewModel

import kotlinx.coroutines.flow.FlowCollector

class StorePageBlueBarDismissCollector(
    private val onBlueBarDismissed: () -> Unit,
    private val model: StoreViewModel
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // Null emissions are ignored, so only a pending event triggers both calls.
        value?.let {
            onBlueBarDismissed()
            model.onBlueBarDismissed()
        }
    }
}
