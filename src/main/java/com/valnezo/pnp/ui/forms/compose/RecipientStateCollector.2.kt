/*
 * Forwards every emitted recipient view state into a produceState scope, so the latest emission
 * becomes the produced Compose value.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.ProduceStateScope
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientStateCollector(
    private val scope: ProduceStateScope<ChooseRecipientViewState>
) : FlowCollector<ChooseRecipientViewState> {
    override suspend fun emit(value: ChooseRecipientViewState) {
        scope.value = value
    }
}
