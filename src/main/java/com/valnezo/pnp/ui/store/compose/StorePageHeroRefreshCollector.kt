/*
 * On each non-null event from a flow, reloads the store's hero widgets and then clears the main
 * view model's widget-update event.
 */
package com.valnezo.pnp.ui.store.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.store.StoreViewModel

import kotlinx.coroutines.flow.FlowCollector

class StorePageHeroRefreshCollector(
    private val model: StoreViewModel,
    private val mainModel: MainActivityViewModel
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value?.let {
            model.refreshHeroWidgets()
            mainModel.updateWidgets.clear()
        }
    }
}
