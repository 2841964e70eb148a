/*
 * Streams the scheduled call row for a perso, emitting again whenever its tables change.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.persistence.perso.SelectScheduledCall
import kotlinx.coroutines.flow.Flow

class ObserveScheduledCall(
    private val database: Database,
) {
    operator fun invoke(id: PersoId): Flow<SelectScheduledCall> {
        // No dispatcher is passed to mapToOne, so the query runs on the library's default context.
        return database.persoQueries.selectScheduledCall(id)
            .asFlow()
            .mapToOne()
    }
}
