/*
 * Passes each non-null error from a flow to the caller's display callback, then clears the view
 * model's error event.
 */
package com.valnezo.pnp.ui.store.compose

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.store.StoreViewModel

import kotlinx.coroutines.flow.FlowCollector

class StorePageErrorCollector(
    private val onShowError: (UserError) -> Unit,
    private val model: StoreViewModel
) : FlowCollector<UserError?> {
    override suspend fun emit(value: UserError?) {
        value?.let { error ->
            onShowError(error)
            // The event is cleared only after the callback has run, and a null value does nothing.
            model.errorEvent.clear()
        }
    }
}
