/*
 * Streams the cached bar message from the database and treats an invalid row as absent. When
 * nothing valid is cached, it fetches a new message and stores it, so the query emits again with
 * the stored value. Storing the message also writes its product expiration into the profile table.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Success
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectBarMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.catalog.v1.BarMessage

class ObserveBlueBar(
    private val getBlueBarMessage: GetBlueBarMessage,
    private val database: Database,
) {

    operator fun invoke(): Flow<BarMessage?> =
        database.barMessageQueries.selectBarMessage()
            .asFlow()
            .mapToOneOrNull()
            .map { cache -> cache?.takeIf { it.isValid } }
            .onEach { refreshIfNeeded(it) }
            .map { it?.data_ }

    suspend fun refreshIfNeeded(cache: SelectBarMessage?) {
        if (cache != null) return
        val freshData = getBlueBarMessage()

        // Only a successful fetch replaces the stored message
        if (freshData is Success) {
            store(freshData.value)
        }
    }

    private suspend fun store(data: BarMessage?) = withContext(Dispatchers.IO) {
        val profileQueries = database.profileQueries
        profileQueries.updateTrialExpires(data?.product_expiration)
        database.barMessageQueries.insertBarMessage(data)
    }
}
