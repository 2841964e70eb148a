/*
 * Triggers one viewModel.refreshPersoList call for each emitted signal; the Unit value itself
 * carries no data and is not read.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen5Collector1(
    private val viewModel: MyCreationsPageViewModel
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (value != null) {
            viewModel.refreshPersoList()
        }
    }
}
