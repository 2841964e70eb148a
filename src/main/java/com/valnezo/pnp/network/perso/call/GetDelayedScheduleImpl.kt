/*
 * Fetches the delayed call schedule for one perso item over gRPC and hands the caller the raw
 * response or a UserError.
 */
package com.valnezo.pnp.network.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.GetDelayedSchedule
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.phone_call.v1.GetDelayedScheduleRequest
import ugm.sdk.pnp.phone_call.v1.GetDelayedScheduleResponse

class GetDelayedScheduleImpl(private val executor: WireGrpcExecutor) : GetDelayedSchedule {
    override suspend fun invoke(persoId: Int): Result<GetDelayedScheduleResponse, UserError> {
                // The call is passed as a factory lambda, so the executor creates it. The identity
                // mapper returns the GetDelayedScheduleResponse unchanged.
                return executor.execute(
                    grpcCallFactory = { executor.serviceClients.phoneCallService.GetDelayedSchedule() },
                    request = GetDelayedScheduleRequest(perso_item_id = persoId),
                    mapper = { it },
                    name = "GetDelayedSchedule"
                )
    }
}
