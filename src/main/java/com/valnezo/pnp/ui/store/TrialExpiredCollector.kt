/*
 * Posts an event on the view model's trial state each time the source flow emits, ignoring the
 * Unit value.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.state.postEvent

import kotlinx.coroutines.flow.FlowCollector

class TrialExpiredCollector(
    private val viewModel: StoreViewModel

) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.trialState.postEvent()
    }
}
