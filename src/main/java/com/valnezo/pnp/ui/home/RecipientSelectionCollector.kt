/*
 * Adds each non-null recipient to the journey, then calls consume on the selection bus, without
 * changing the view model's selected recipient.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientSelectionCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<RecipientId?> {
    
    override suspend fun emit(value: RecipientId?) {
        if (value != null) {
            viewModel.addRecipientToJourney(value)
            viewModel.selectionBus.consume()
        }
    }
}
