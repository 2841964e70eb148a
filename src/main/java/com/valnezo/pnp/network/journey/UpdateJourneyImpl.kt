package com.valnezo.pnp.network.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.journey.UpdateJourney
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.journey.v1.UpdateJourneyRequest

internal class UpdateJourneyImpl(private val executor: WireGrpcExecutor) : UpdateJourney {
    override suspend fun invoke(
        recipientId: RecipientId,
        journeyId: Int,
        data: Map<String, String>,
    ): Result<Unit, UserError> {
        // The arguments are positional (recipient id, journey id, then data), so they must follow
        // UpdateJourneyRequest's field order. Passes shouldRetry = false, and the response is ignored.
        return executor.execute(
            { executor.serviceClients.journeyService.UpdateJourney() },
            UpdateJourneyRequest(
                recipientId.value.toInt(),
                journeyId,
                data,
            ),
            { },
            shouldRetry = false,
            name = "UpdateJourney",
        )
    }
}
