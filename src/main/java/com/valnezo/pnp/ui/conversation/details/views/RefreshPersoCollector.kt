/*
 * Reloads the perso in the details view model each time a Unit is emitted.
 */
package com.valnezo.pnp.ui.conversation.details.views

import com.valnezo.pnp.ui.conversation.details.ConversationDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

private class RefreshPersoCollector(
    private val viewModel: ConversationDetailsViewModel,
) : FlowCollector<Unit> {
    /**
     * Unlike the nullable collectors, it has no value to check and nothing to clear.
     */
    override suspend fun emit(value: Unit) {
        viewModel.refreshPerso()
    }
}
