/*
 * Exposes the recipient query as a Flow that emits the whole mapped list again each time the
 * SQLDelight query is notified of changes. The onlyGroup flag is passed to the query.
 */
package com.valnezo.pnp.data.recipient

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.valnezo.pnp.Database
import kotlinx.coroutines.flow.Flow

class ObserveRecipients(private val database: Database) {
    operator fun invoke(onlyGroup: Boolean): Flow<List<RecipientDto>> =
        database.recipientQueries.selectRecipients(onlyGroup, ::RecipientDto)
            .asFlow()
            .mapToList()
}
