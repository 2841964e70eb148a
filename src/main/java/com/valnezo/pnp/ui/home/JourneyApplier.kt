/*
 * Applies each non-null journey to the recipient that is selected in the view model at the moment
 * it arrives.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.journey.JourneyDto
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyApplier(
    private val viewModel: HomeViewModel
) : FlowCollector<JourneyDto?> {
    
    override suspend fun emit(journey: JourneyDto?) {
        // If no recipient is selected, the journey is dropped; null journeys are also ignored.
        val recipientId = viewModel.selectedRecipientId ?: return
        
        if (journey != null) {
            viewModel.applyJourney(recipientId, journey)
        }
    }
}
