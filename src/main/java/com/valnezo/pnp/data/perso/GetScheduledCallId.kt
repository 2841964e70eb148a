/*
 * Watches the scheduled call id stored for one perso as a flow. It emits again whenever the
 * underlying query's tables change, and unwraps each row to its nullable id.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.persistence.perso.SelectScheduledCallId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetScheduledCallId(
    private val database: Database,
) {
    operator fun invoke(persoId: PersoId): Flow<ScheduledCallId?> {
        return database.persoQueries.selectScheduledCallId(persoId)
            .asFlow()
            .mapToOne(Dispatchers.IO)
            .map {
                receiveScheduleCallId(it)
            }
    }

    internal fun receiveScheduleCallId(row: SelectScheduledCallId): ScheduledCallId? {
        return row.scheduledCallId
    }
}
