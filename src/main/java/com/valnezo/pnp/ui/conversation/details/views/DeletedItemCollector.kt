/*
 * Handles the details view model's deleted-item signal: each non-null value clears it and then
 * runs the callback that posts the delete and navigates back.
 */
package com.valnezo.pnp.ui.conversation.details.views

import com.valnezo.pnp.ui.conversation.details.ConversationDetailsNavigationCallbacks
import com.valnezo.pnp.ui.conversation.details.ConversationDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

private class DeletedItemCollector(
    private val viewModel: ConversationDetailsViewModel,
    private val navigationCallbacks: ConversationDetailsNavigationCallbacks,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // Null means no pending deletion; the event is cleared before the navigation callback
        // runs.
        value?.let {
            viewModel.deletedItemEvent.clear()
            navigationCallbacks.onDeleteItemAndNavigateBack()
        }
    }
}
