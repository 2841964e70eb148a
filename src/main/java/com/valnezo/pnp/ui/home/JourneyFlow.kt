/*
 * Emits the journey of the selected recipient, reading the selection from the view model each time
 * the source emits a map.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.journey.JourneyDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyFlow(
    private val source: Flow<Map<RecipientId?, JourneyDto>>,
    private val viewModel: HomeViewModel
) : Flow<JourneyDto?> {

    override suspend fun collect(collector: FlowCollector<JourneyDto?>) {
        source.collect(JourneyMapper(collector, viewModel))
    }
}
