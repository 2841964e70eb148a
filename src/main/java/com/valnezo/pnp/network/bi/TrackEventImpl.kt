/*
 * Sends one analytics event to the tracking service through WireGrpcExecutor and drops the reply:
 * success gives Unit, failure a UserError.
 */
package com.valnezo.pnp.network.bi

import com.natpryce.Result
import com.valnezo.pnp.analytics.TrackEvent
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.time.Instant
import ugm.sdk.pnp.business_intelligence.v1.TrackEventRequest

class TrackEventImpl(
    private val executor: WireGrpcExecutor,
) : TrackEvent {

    override suspend operator fun invoke(
        userId: Int,
        eventName: String,
        uuID: String,
        data: Map<String, String?>,
        date: Instant,
    ): Result<Unit, UserError> {
        // Arguments go positionally in TrackEventRequest's parameter order. The timestamp is a new
        // Instant with date's seconds and nanos, and null map values become empty strings, e.g.
        // {"k": null} sends {"k": ""}.
        return executor.execute(
            grpcCallFactory = { executor.serviceClients.trackingService.TrackEvent() },
            request = TrackEventRequest(
                uuID,
                eventName,
                userId,
                Instant.ofEpochSecond(date.epochSecond, date.nano.toLong()),
                data.mapValues { it.value.orEmpty() }
            ),
            mapper = { /* No transformation needed for this operation */ },
            name = "trackEvent"
        )
    }
}
