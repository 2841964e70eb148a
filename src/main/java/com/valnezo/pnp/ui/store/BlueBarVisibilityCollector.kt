/*
 * Reacts to a visibility flag. True fetches live stream info and then follows the blue bar flow.
 * False resets the bar and clears the live stream state.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.data.store.ObserveBlueBar

import kotlinx.coroutines.flow.FlowCollector

class BlueBarVisibilityCollector(
    private val viewModel: StoreViewModel,
    private val observeBlueBar: ObserveBlueBar,

    ) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.fetchLiveStreamInfo()
            // collect suspends until the bar flow completes, so this emit does not return until
            // then, and later visibility values wait.
            observeBlueBar().collect(BlueBarStateCollector(viewModel))
        } else {
            viewModel.blueBarState.setState(ResetBlueBar)
            viewModel.liveStreamState.setState(ClearLiveStreamState)
        }
    }
}
