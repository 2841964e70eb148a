/*
 * Streams the call details of one perso, querying again whenever the database changes.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.persistence.perso.SelectCallPersoDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObserveCallPerso(
    private val database: Database,
) {
    operator fun invoke(id: PersoId): Flow<SelectCallPersoDetails> {
        // Missing rows map to null and are filtered out, so nothing is emitted until a row exists.
        return database.persoQueries.selectCallPersoDetails(id)
            .asFlow()
            .mapToOneOrNull()
            .filterNotNull()
    }
}
