package com.valnezo.pnp.network.journey

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.journey.GetJourneysState
import com.valnezo.pnp.data.journey.JourneyStateDto
import com.valnezo.pnp.network.journey.JourneyHelper.toDto
import com.valnezo.pnp.network.wire.WireGrpcExecutor

internal class GetJourneysStateImpl(private val executor: WireGrpcExecutor) : GetJourneysState {
    override suspend fun invoke(): Result<JourneyStateDto, UserError> {
        // This call takes no parameters, so Unit is the request. Like GetJourney, this read passes
        // shouldRetry = true.
        return executor.execute(
            { executor.serviceClients.journeyService.GetJourneysState() },
            Unit,
            { it.toDto() },
            shouldRetry = true,
            name = "GetJourneysState",
        )
    }
}
