/*
 * Applies each bar message from a flow to the view model's blue bar state through a
 * SetBlueBarState update.
 */
package com.valnezo.pnp.ui.store

import kotlinx.coroutines.flow.FlowCollector
import ugm.sdk.pnp.catalog.v1.BarMessage

class BlueBarStateCollector(
    private val viewModel: StoreViewModel

) : FlowCollector<BarMessage> {
    override suspend fun emit(value: BarMessage) {
        viewModel.blueBarState.setState(SetBlueBarState(value))
    }
}
