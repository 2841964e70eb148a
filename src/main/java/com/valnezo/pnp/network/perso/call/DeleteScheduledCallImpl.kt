/*
 * Deletes a scheduled phone call through the PhoneCall gRPC service. In the executor's mapper, it
 * then clears the phone-call status stored for the perso item in the local database.
 */
package com.valnezo.pnp.network.perso.call

import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.network.AuthenticatedExecutor
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto
import ugm.sdk.pnp.phone_call.v1.PhoneCallServiceGrpc

class DeleteScheduledCallImpl(private val executor: AuthenticatedExecutor, private val database: Database): DeleteScheduledCall{
    override suspend fun invoke(scheduledCallId: ScheduledCallId, persoId: PersoId): Result<Unit, UserError> {
        // The request carries only the scheduled call id. persoId is used only for the local
        // database update.
        return executor.execute({ channel ->
            PhoneCallServiceGrpc.newFutureStub(channel).deletePhoneCall(
                PhoneCallProto.DeletePhoneCallRequest.newBuilder()
                    .setId(scheduledCallId.value)
                    .build()
            )
        }, mapper = {
            removeScheduleFromPersoItem(persoId)
        }, name = "DeletePhoneCall")
    }

    /**
     * All five status values passed to updatePersoPhoneCallStatus are null for persoId's row. This
     * function's Unit result is what invoke returns on success.
     */
    private fun removeScheduleFromPersoItem(persoId: PersoId) {
        database.persoQueries.updatePersoPhoneCallStatus(
            null,
            null,
            null,
            null,
            null,
            persoId
        )
    }

}
