/*
 * Makes a newly created recipient the selection, adds it to the journey, then calls consume on the
 * creation bus.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientCreationCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<RecipientId?> {
    
    override suspend fun emit(newRecipientId: RecipientId?) {
        // A null ID does nothing.
        if (newRecipientId != null) {
            viewModel.selectedRecipientId = newRecipientId
            viewModel.addRecipientToJourney(newRecipientId)
            viewModel.creationBus.consume()
        }
    }
}
