/*
 * Streams the stored app ID, re-running the query on the IO dispatcher after each table change and
 * emitting null while no row exists.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveOneSignalAppId(
    private val database: Database
) {
    operator fun invoke(): Flow<String?> {
        return database.configQueries.selectOneSignalAppId()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
    }

}
