/*
 * Exposes the stored recipients with their details as a reactive list and, in the caller's scope,
 * starts a recipient refresh and a feature check alongside it. The returned flow re-runs the query
 * whenever the underlying tables are notified of a change, so anything the refresh writes there
 * reaches collectors through the database rather than through this call.
 */
package com.valnezo.pnp.data.recipient

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.persistence.SelectRecipientsWithDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ObserveRecipientsWithDetails(
    private val database: Database,
    fetchRecipients: FetchRecipients,
    private val isFeatureEnabled: IsFeatureEnabled,
) {

    // Fetch we be done asynchronously, and update db which notify this flow if change has occurred.
    private val getRecipients = GetRecipients(
        fetchRecipients = fetchRecipients,
        database = database,
    )

    operator fun invoke(
        scope: CoroutineScope,
    ): Flow<List<SelectRecipientsWithDetails>> {
        val flow = database.recipientQueries
            .selectRecipientsWithDetails()
            .asFlow()
            .mapToList()

        // Both coroutines are launched and not awaited, so the flow is returned at once and the
        // first emission comes straight from the database.
        scope.launch {
            getRecipients()
        }

        scope.launch {
            isFeatureEnabled { it.recipient_certificate }
        }

        return flow
    }
}
