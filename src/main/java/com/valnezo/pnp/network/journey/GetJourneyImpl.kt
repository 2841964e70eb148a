package com.valnezo.pnp.network.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.journey.GetJourney
import com.valnezo.pnp.data.journey.JourneyDto
import com.valnezo.pnp.network.journey.JourneyHelper.toDto
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.journey.v1.GetJourneyRequest

internal class GetJourneyImpl(private val executor: WireGrpcExecutor) : GetJourney {
    override suspend fun invoke(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<JourneyDto, UserError> {
        // This read passes shouldRetry = true, unlike the journey writes. Long.toInt keeps only the low
        // 32 bits, so recipient ids beyond Int range change.
        return executor.execute(
            { executor.serviceClients.journeyService.GetJourney() },
            GetJourneyRequest(recipient_id = recipientId.value.toInt(), journey_id = journeyId),
            { it.toDto() },
            shouldRetry = true,
            name = "GetJourney",
        )
    }
}
