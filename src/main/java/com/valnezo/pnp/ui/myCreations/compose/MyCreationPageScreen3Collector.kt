/*
 * Calls viewModel.onPurchaseSuccess for every emitted signal; the Unit value carries no data and
 * is not read.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MyCreationPageScreen3Collector(
    private val viewModel: MyCreationsPageViewModel
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.onPurchaseSuccess()
    }
}
