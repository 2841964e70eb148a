/*
 * Suspending lookup of the delayed schedule for an Int perso id, failing with UserError.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.phone_call.v1.GetDelayedScheduleResponse

interface GetDelayedSchedule {
    suspend fun invoke(persoId: Int): Result<GetDelayedScheduleResponse, UserError>
}
