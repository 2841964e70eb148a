/*
 * Declares a suspendable, callable event-tracking contract that returns either Unit or a
 * UserError.
 */
package com.valnezo.pnp.analytics

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import java.time.Instant

interface TrackEvent {
    suspend operator fun invoke(
        userId: Int,
        eventName: String,
        uuID: String,
        data: Map<String, String?>,
        date: Instant,
    ): Result<Unit, UserError>
}
