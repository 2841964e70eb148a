/*
 * Turns a flow of per-language recipient maps into a flow of one language's list, emitting once
 * for each upstream map.
 */
package com.valnezo.pnp.repositories

import com.valnezo.pnp.data.recipient.RecipientDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageRecipientsFlow(
    private val source: Flow<Map<String, List<RecipientDto>>>,
    private val language: String,
) : Flow<List<RecipientDto>> {

    override suspend fun collect(collector: FlowCollector<List<RecipientDto>>) {
        source.collect {
            // A language absent from the map emits an empty list rather than skipping that
            // emission.
            collector.emit(it[language] ?: emptyList())
        }
    }
}
