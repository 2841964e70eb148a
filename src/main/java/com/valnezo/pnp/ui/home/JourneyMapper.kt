/*
 * For each journeys map, forwards the entry keyed by whatever the view model has selected at that
 * moment.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.journey.JourneyDto
import kotlinx.coroutines.flow.FlowCollector

class JourneyMapper(
    private val collector: FlowCollector<JourneyDto?>,
    private val viewModel: HomeViewModel
) : FlowCollector<Map<RecipientId?, JourneyDto>> {
    
    // Picks the journey of the currently selected recipient
    override suspend fun emit(journeysMap: Map<RecipientId?, JourneyDto>) {
        val recipientId = viewModel.selectedRecipientId
        // A null selection matches a null key; a key not in the map emits null.
        val journey = journeysMap[recipientId]
        collector.emit(journey)
    }
}
