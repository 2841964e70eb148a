/*
 * Observes the stored show-churn modal setting as a flow of the single config row's value.
 */
package com.valnezo.pnp.data.configuration

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveShowChurn(private val database: Database) {
    /**
     * Each query notification re-reads the row on Dispatchers.IO, and an absent row emits null
     * rather than failing.
     */
    operator fun invoke() : Flow<Boolean?> =
        database
            .configQueries
            .selectShowChurnModale()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
}
