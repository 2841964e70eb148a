/*
 * Adapts a produceState scope into a FlowCollector, so collecting a ChooseRecipientViewState flow
 * writes each emission into produced Compose state.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.ProduceStateScope
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import kotlinx.coroutines.flow.FlowCollector

private class RecipientStateCollector(
    private val produceStateScope: ProduceStateScope<ChooseRecipientViewState>,
) : FlowCollector<ChooseRecipientViewState> {
    override suspend fun emit(value: ChooseRecipientViewState) {
        // Each emission replaces the previous state outright.
        produceStateScope.value = value
    }
}
