package com.valnezo.pnp.network.journey

import com.natpryce.Result
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.journey.RegisterJourney
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.journey.v1.RegisterJourneyRequest

internal class RegisterJourneyImpl(private val executor: WireGrpcExecutor) : RegisterJourney {
    override suspend fun invoke(
        recipientId: RecipientId,
        journeyId: Int,
    ): Result<Unit, UserError> {
        // Passes shouldRetry = false, like the other journey writes. The response is ignored, so success
        // yields Unit. Recipient ids beyond Int range lose their high bits.
        return executor.execute(
            { executor.serviceClients.journeyService.RegisterJourney() },
            RegisterJourneyRequest(recipient_id = recipientId.value.toInt(), journey_id = journeyId),
            { },
            shouldRetry = false,
            name = "RegisterJourney",
        )
    }
}
