/*
 * Refreshes the creation list on each signal, then clears
 * mainModel.refreshAfterConversationClosed. Clearing consumes that event, so a single signal leads
 * to a single refresh.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen6Collector(
    private val viewModel: MyCreationsPageViewModel,
    private val mainModel: MainActivityViewModel
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (value != null) {
            viewModel.refreshPersoList()
            mainModel.refreshAfterConversationClosed.clear()
        }
    }
}
