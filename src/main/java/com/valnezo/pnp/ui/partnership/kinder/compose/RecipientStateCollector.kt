/*
 * Flow collector that writes each emitted recipient view state into a produceState scope, so the
 * composable sees the newest state.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.ProduceStateScope
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import kotlinx.coroutines.flow.FlowCollector

class RecipientStateCollector(
    private val scope: ProduceStateScope<ChooseRecipientViewState?>,
) : FlowCollector<ChooseRecipientViewState> {
    override suspend fun emit(value: ChooseRecipientViewState) {
        // The scope's type allows null, but emitted values are never null.
        scope.value = value
    }
}
