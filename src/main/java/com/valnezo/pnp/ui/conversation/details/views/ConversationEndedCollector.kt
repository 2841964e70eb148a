/*
 * Handles the main model's conversation-ended signal: each non-null value clears that signal and
 * reloads the perso in the details view model.
 */
package com.valnezo.pnp.ui.conversation.details.views

import com.valnezo.pnp.ui.conversation.details.ConversationDetailsViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

private class ConversationEndedCollector(
    private val mainModel: MainActivityViewModel,
    private val viewModel: ConversationDetailsViewModel
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null value carries no event and does nothing.
        value?.let {
            mainModel.onConversationEnded.clear()
            viewModel.refreshPerso()
        }
    }
}
