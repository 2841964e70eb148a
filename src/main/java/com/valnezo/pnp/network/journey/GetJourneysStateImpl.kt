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
        // retry = true.
        return executor.execute(
            { com.valnezo.pnp.data.journey.GetJourneysState() },
            Unit,
            { toDto() },
            retry = true,
            callName = "GetJourneysState",
        )
    }
}
