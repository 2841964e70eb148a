/*
 * A flow collector that sets the main model's fake question flow flag to false on every Unit
 * emission.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class FakeQuestionFlowCollector(private val mainModel: MainActivityViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        mainModel.setInFakeQuestionFlow(false)
    }
}
