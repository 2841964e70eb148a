/*
 * Adapts the home view model as a flow collector: each emitted map of recipient lists is reduced
 * by singleRecipients and handed to onRecipientsChanged.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.data.recipient.RecipientDto
import kotlinx.coroutines.flow.FlowCollector

/** Re-derives the recipients whenever the recipients flow emits. */
private class RecipientsCollector(private val model: HomeViewModel) :
    FlowCollector<Map<String, List<RecipientDto>>> {
    override suspend fun emit(value: Map<String, List<RecipientDto>>) {
        model.onRecipientsChanged(model.singleRecipients(value))
    }
}
