/*
 * Streams the latest phone number row for a perso, read again on IO whenever its tables change.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.persistence.perso.SelectLatestPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveLatestPhoneNumber(
    private val database: Database,
) {
    operator fun invoke(id: PersoId): Flow<SelectLatestPhoneNumber> {
        // mapToOne expects exactly one result row each time the query runs, and no row fails the
        // flow.
        return database.persoQueries.selectLatestPhoneNumber(id)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }
}
