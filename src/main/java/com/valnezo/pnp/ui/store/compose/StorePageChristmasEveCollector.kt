/*
 * Turns each non-null event from a flow into the "christmas_eve" store filter, then clears the
 * main view model's pending filter event.
 */
package com.valnezo.pnp.ui.store.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.store.StoreViewModel

import kotlinx.coroutines.flow.FlowCollector

class StorePageChristmasEveCollector(
    private val model: StoreViewModel,
    private val mainModel: MainActivityViewModel
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value?.let {
            model.applyFilter("christmas_eve")
            // The event is cleared only after the filter has been applied.
            mainModel.applyChristmasEveFilter.clear()
        }
    }
}
