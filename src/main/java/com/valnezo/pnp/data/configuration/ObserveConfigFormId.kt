/*
 * Streams the configured form ID, re-querying on the IO dispatcher whenever the table changes.
 * Because mapToOne needs a row, an empty table makes the flow fail instead of emitting.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.FormId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveConfigFormId(
    private val database: Database,
) {
    @Suppress("OPT_IN_USAGE")
    operator fun invoke(): Flow<FormId> {
        return database.configQueries
            .selectFormId()
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }
}
